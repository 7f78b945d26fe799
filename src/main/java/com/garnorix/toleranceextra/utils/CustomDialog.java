/*
 * Shows a titled "Selected item" alert built from the custom_layout view. Its three text views are
 * filled from the fragment's argument bundle under the keys "menet", "collumn" and "data", which
 * are the keys WebInterface.javaMethod writes before showing it.
 */
package com.garnorix.toleranceextra.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.garnorix.toleranceextra.R;

import java.util.Objects;

public class CustomDialog extends DialogFragment {
    private TextView menet, collumn, data;
    private Bundle incomingBundle;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // requireNonNull throws if the fragment is not attached to an activity when the dialog is
        // created.
        LayoutInflater inflater = Objects.requireNonNull(getActivity()).getLayoutInflater();
        @SuppressLint("InflateParams") View view = Objects.requireNonNull(inflater).inflate(R.layout.custom_layout, null);

        builder.setView(view).setTitle("Selected item");

        menet = view.findViewById(R.id.txt_menet);
        collumn = view.findViewById(R.id.txt_collumn);
        data = view.findViewById(R.id.txt_data);

        // Without arguments, the three text views keep whatever the layout defines.
        incomingBundle = getArguments();
        if (incomingBundle != null) {
            menet.setText(incomingBundle.getString("menet"));
            String collumnText = incomingBundle.getString("collumn");
            // When arguments exist, a "collumn" string must be present, because replace is called
            // on it directly. Each platform line separator becomes " - ", so "Size\n10" displays
            // as "Size - 10".
            collumnText = collumnText.replace(System.getProperty("line.separator"), " - ");
            collumn.setText(collumnText);
            data.setText(incomingBundle.getString("data"));
        }

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
