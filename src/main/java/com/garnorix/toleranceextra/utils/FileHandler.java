/*
 * Loads JSON tables and images from the app's bundled assets and turns them into model objects.
 * Every JSON read goes through loadJsonFile, which fetches "<folder>/<name>.json" whole. getScrew,
 * readData and getTolerance then expect a top-level object whose array is keyed by that same name.
 * A failed read yields an empty string, so parsing falls into the JSONException handlers and
 * callers get empty lists or a blank Tolerance. getAssetImage and readData cast the stored context
 * to Activity, and readData writes its error messages into that Activity's atv_tolerance and
 * ed_dimension fields.
 */
package com.garnorix.toleranceextra.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;

import com.garnorix.toleranceextra.R;
import com.garnorix.toleranceextra.models.Screw;
import com.garnorix.toleranceextra.models.Tolerance;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileHandler {

    /**
     * Used for asset access, and cast to Activity by getAssetImage and readData, so those two need
     * an Activity-backed handler.
     */
    private final Context context;

    public FileHandler(Context context) {
        this.context = context;
    }

    /**
     * Uses the context passed in rather than the field. Asset names come back with a trailing
     * ".json" stripped, e.g. "DIN 912.json" becomes "DIN 912", the name getScrew and the other
     * loaders expect; other names pass through unchanged.
     */
    public List<String> getAsset(Context context, String folder) {
        List<String> listFiles = new ArrayList<>();
        String[] files = null;
        try {
            files = context.getAssets().list(folder);
            if (files.length > 0) {
                for (String file : files) {
                    file = file.replaceAll(".json$", "");
                    listFiles.add(file);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return listFiles;
    }

    public Bitmap getAssetImage(String location) {
        AssetManager am = ((Activity) context).getAssets();
        InputStream is = null;
        try {
            is = am.open(location);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If opening failed, is is still null here; the close below is then skipped.
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        try {
            if (is != null) is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Each norm file names its columns differently, and the switch maps them onto the same Screw
     * fields. For example, DIN 7984 takes the counterbore from "dh" and the fine hole from "d1",
     * while DIN 912 and DIN 84 read "D1" and "d1 fine". Only DIN 963 also sets
     * counterboreDiameterM.
     */
    public List<Screw> getScrew(String normFolder, String jsonFileName) {
        List<Screw> listScrew = new ArrayList<>();
        String json = loadJsonFile(normFolder, jsonFileName);
        try {
            JSONArray jArray = new JSONObject(json).getJSONArray(jsonFileName);
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObject = jArray.getJSONObject(i);
                Screw screw = new Screw();
                switch (jsonFileName) {
                    case "DIN 912":
                    case "DIN 84":
                        screw.setSize(jObject.getString("d"));
                        screw.setCounterboreDiameter(jObject.getString("D1"));
                        screw.setHoleFine(jObject.getString("d1 fine"));
                        screw.setHoleMidle(jObject.getString("d1 midle"));
                        screw.setDeepNormal(jObject.getString("t1"));
                        screw.setDeepLong(jObject.getString("t2"));
                        break;
                    case "DIN 7984":
                        screw.setSize(jObject.getString("d"));
                        screw.setCounterboreDiameter(jObject.getString("dh"));
                        screw.setHoleFine(jObject.getString("d1"));
                        screw.setHoleMidle(jObject.getString("d2"));
                        screw.setDeepNormal(jObject.getString("t1"));
                        screw.setDeepLong(jObject.getString("t2"));
                        break;
                    case "DIN 963":
                        screw.setSize(jObject.getString("d"));
                        screw.setCounterboreDiameter(jObject.getString("D1 f"));
                        screw.setCounterboreDiameterM(jObject.getString("D1 m"));
                        screw.setHoleFine(jObject.getString("d1 fine"));
                        screw.setHoleMidle(jObject.getString("d1 midle"));
                        screw.setDeepNormal(jObject.getString("t1"));
                        screw.setDeepLong(jObject.getString("t2"));
                        break;
                }
                // Any unlisted file name still adds one Screw per entry, with no fields set.
                listScrew.add(screw);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return listScrew;
    }

    /**
     * Returns the entry whose "lower-upper" range holds number, with lower exclusive and upper
     * inclusive. With "3-6" and "6-10", 6 picks "3-6" and 7 picks "6-10". Out-of-range numbers
     * only set an error on ed_dimension, and the blank Tolerance is returned.
     */
    public Tolerance readData(String toleranceFolder, String jsonFileName, int number) {
        List<Tolerance> listTolerance = new ArrayList<>();
        String json = loadJsonFile(toleranceFolder, jsonFileName);
        Tolerance tolerance = new Tolerance();
        try {
            JSONArray jArray = new JSONObject(json).getJSONArray(jsonFileName);
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObject = jArray.getJSONObject(i);
                Tolerance toleranceTemp = new Tolerance();
                toleranceTemp.setDimension(jObject.getString("Dimension"));
                toleranceTemp.setMax(jObject.getString("Max"));
                toleranceTemp.setMin(jObject.getString("Min"));
                listTolerance.add(toleranceTemp);
            }
        } catch (JSONException e) {
            // Entries parsed before the bad one stay in the list and are still searched below.
            e.printStackTrace();
            ((EditText) ((Activity) context)
                    .findViewById(R.id.atv_tolerance))
                    .setError("The format is not valid");
        }

        if (!listTolerance.isEmpty()) {
            // dimensions are stored as "lower-upper"
            String lastRange = listTolerance.get(listTolerance.size() - 1).getDimension();
            // Bounds must be whole numbers. A value like "0.5-1" throws NumberFormatException,
            // which nothing here catches.
            int max = Integer.parseInt(lastRange.split("-")[1]);
            String firstRange = listTolerance.get(0).getDimension();
            int min = Integer.parseInt(firstRange.split("-")[0]);
            /** additional check */
            if (number < min) {
                ((EditText) ((Activity) context)
                        .findViewById(R.id.ed_dimension))
                        .setError("The number must bigger: " + min);
            }
            if (number > max) {
                ((EditText) ((Activity) context)
                        .findViewById(R.id.ed_dimension))
                        .setError("The number must less: " + max);
            }

            for (int i = 0; i < listTolerance.size(); i++) {
                String range = listTolerance.get(i).getDimension();
                String[] bounds = range.split("-");
                int lower = Integer.parseInt(bounds[0]);
                int upper = Integer.parseInt(bounds[1]);

                /** compare between */
                if (number > lower && number <= upper) {
                    // The loop does not stop at a match, so with overlapping ranges the last
                    // matching entry wins.
                    tolerance = listTolerance.get(i);
                }
            }
        }
        return tolerance;
    }

    private String loadJsonFile(String toleranceFolder, String jsonFileName) {
        String json = "";
        try {
            // An IOException leaves json as the empty string, which the JSONObject constructor
            // rejects with a JSONException.
            InputStream is = context.getAssets().open(toleranceFolder + "/" + jsonFileName + ".json");
            // The buffer is sized from available() and filled by a single read, so the whole file
            // is taken to arrive in one call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return json;
    }

    public String getTolerance(String toleranceFolder, String jsonFileName) {
        List<Tolerance> listTolerance = new ArrayList<>();
        String json = loadJsonFile(toleranceFolder, jsonFileName);
        try {
            JSONArray jArray = new JSONObject(json).getJSONArray(jsonFileName);
            for (int i = 0; i < jArray.length(); i++) {
                Tolerance toleranceTemp = new Tolerance();
                JSONObject jObject = jArray.getJSONObject(i);
                toleranceTemp.setDimension(jObject.getString("Dimension"));
                toleranceTemp.setMax(jObject.getString("Max"));
                toleranceTemp.setMin(jObject.getString("Min"));
                listTolerance.add(toleranceTemp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Returns the first entry's Dimension string, such as "3-6". The file must yield at least
        // one entry, or get(0) throws.
        return listTolerance.get(0).getDimension();
    }
}
