/*
 * Looks up fit tolerances for a chosen hole or shaft class and a nominal size, then shows the
 * deviations and the resulting limit sizes. The spinner picks the type, and the type decides which
 * asset list feeds the autocomplete field of tolerance classes. Changing the type clears and
 * reloads that field. Pressing the show button checks the class and the size, asks
 * FileHandler.readData for a Tolerance, and passes its min and max strings through
 * calculateValues. The navigation drawer opens other screens, and each one replaces this one.
 */
package com.garnorix.toleranceextra.views;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garnorix.toleranceextra.R;
import com.garnorix.toleranceextra.models.Tolerance;
import com.garnorix.toleranceextra.utils.FileHandler;
import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private TextView maxTolerance, minTolerance;

    private DrawerLayout drawerLayout;

    private ImageView menuIcon;

    private TextView title;

    private NavigationView navigationView;

    private Spinner spinner;

    private AutoCompleteTextView toleranceList;

    /**
     * Shared by the spinner and the autocomplete field: each setup call replaces it, and each view
     * keeps the adapter it was given.
     */
    private ArrayAdapter<String> arrayAdapter;

    private TextView txtMin, txtMax, txtSelected;

    private EditText edDimension;

    private FileHandler fileHandler;

    //returns the tolerance type ("hole" or "shaft") selected in the spinner
    private String getToleranceType() {
        String toleranceSelection;
        // Only the exact label "Hole" maps to "hole"; any other selected label maps to "shaft".
        // getSelectedItem must return an item, so the spinner needs its adapter first.
        if(spinner.getSelectedItem().toString().equals("Hole")){
            toleranceSelection="hole";
        }else toleranceSelection="shaft";
        return toleranceSelection;
    }

    //load tolerance list into autocompletetl

    private void loadDirectory() {

        // The suggestions come from the asset list for the current type, so this must run after
        // setSpinner. A threshold of 1 makes suggestions appear after one typed character.
        arrayAdapter=new ArrayAdapter<>(this, R.layout.custom_autocomp,
                fileHandler.getAsset(this,getToleranceType()));
        toleranceList.setThreshold(1);
        toleranceList.setAdapter(arrayAdapter);
    }
    //Change the spinner
    private void setSpinner() {
        arrayAdapter=new ArrayAdapter<>(this,R.layout.custom_autocomp
                ,getResources().getStringArray(R.array.tabla));

        arrayAdapter.setDropDownViewResource(R.layout.custom_autocomp);
        spinner.setAdapter(arrayAdapter);
    }
    //calculate values for tolerances
    private void calculateValues(String min, String max, int dimension) {

        // Spaces are stripped so strings such as "+ 25" still parse. The parsed values are divided
        // by 1000 and then added to the size. For min "-20", max "+10" and dimension 50, this
        // gives 50 − 0.02 = 49.98 and 50 + 0.01 = 50.01. A value that still does not parse throws
        // NumberFormatException, which is not caught here.
        String mins=min.replace(" ","");
        String maxs=max.replace(" ","");
        double minConvert=Double.parseDouble(mins)/1000;
        double maxConvert=Double.parseDouble(maxs)/1000;
        String entryMin= String.valueOf(minConvert+dimension);
        String entryMax= String.valueOf(maxConvert+dimension);
        txtMin.setText(entryMin);
        txtMax.setText(entryMax);
    }

    //Oncreate========
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        navigationView=findViewById(R.id.nav_view); //Creates the reference to the navigation view object
        drawerLayout=findViewById(R.id.draw_tolerance); //Creates the reference to the drawer object
        menuIcon=findViewById(R.id.menu_tolerance); //Creates the reference to the menu_tolerance object
        navigationView.bringToFront();

        title=findViewById(R.id.txt_title_tolerance);  //Label title
        maxTolerance=findViewById(R.id.txt_maxtolerance); //Label max
        minTolerance=findViewById(R.id.txt_mintolerance); //Label min
        txtMin=findViewById(R.id.txt_min); //Label result min
        txtMax=findViewById(R.id.txt_max); //Label result max
        txtSelected=findViewById(R.id.txt_selected); //Label tolerance
        edDimension=findViewById(R.id.ed_dimension); //entry
        title.setText(R.string.tolerance_page);  //Sets the title
        spinner=findViewById(R.id.sp_type); //Creates an spinner instance
        toleranceList=findViewById(R.id.atv_tolerance); //Creates an autocomplete instance
        fileHandler=new FileHandler(this);


        // The spinner adapter must be set before loadDirectory, which reads the spinner's selected
        // item. The listener is attached last.
        setSpinner();
        loadDirectory();


        spinner.setOnItemSelectedListener(this);

    }

    //All button definitions
    public void btn_onClick(View view) {

        switch(view.getId()){
            case R.id.menu_tolerance:{
                if(drawerLayout.isDrawerVisible(GravityCompat.START)){
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else
                    drawerLayout.openDrawer(GravityCompat.START);

                break;
            }

            case R.id.bt_show:{
                edDimension.clearFocus();
            // The checks run in order: class text present, size present, size an integer, size
            // above zero. Each failure sets an error on the field at fault and shows no result.
            if(!toleranceList.getText().toString().isEmpty()){
                String toleranceClass=toleranceList.getText().toString();
                String toleranceType=getToleranceType();
                int dimension;
                if(!TextUtils.isEmpty(edDimension.getText().toString())){
                    String dimensionText=edDimension.getText().toString();
                    try
                    {
                        dimension=Integer.parseInt(edDimension.getText().toString());
                    }
                    catch (NumberFormatException e)
                    {
                        // The break leaves this error shown and skips the lookup below.
                        e.printStackTrace();
                        edDimension.setError("Not valid value!");
                        break;
                    }
                    if(dimension>0){
                        Tolerance tolerance=fileHandler.readData(toleranceType,toleranceClass,dimension);
                        // When getMax returns null, the result fields keep their previous values
                        // and no error is set.
                        if(tolerance.getMax()!=null){
                            maxTolerance.setText(tolerance.getMax());
                            minTolerance.setText(tolerance.getMin());
                            calculateValues(tolerance.getMin(),tolerance.getMax(),dimension);
                            // The label repeats the size as typed, then the class, separated by
                            // one space.
                            String output=dimensionText+" "+toleranceClass;
                            txtSelected.setText(output);
                        }
                    }
                    else edDimension.setError("Must be positive!");
                }else edDimension.setError("Empty field not allowed!");
            }else toleranceList.setError("Tolerace not selected!");
                break;
            }

        }
    }



    /**
     * Each entry starts its screen and finishes this one, so screens replace each other rather
     * than stack. Choosing home restarts this activity from scratch.
     */
    public void nav_onClick(MenuItem item) {
        switch (item.getItemId()){
            case R.id.nav_tolerance:{
                startActivity(new Intent(this, ToleranceActivity.class));
                finish();
                break;
            }
            case R.id.nav_home:{
                drawerLayout.isDrawerVisible(GravityCompat.START);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            }
            case R.id.nav_thread:{
                startActivity(new Intent(this, ScrewActivity.class));
                finish();
                break;
            }
            case R.id.nav_about:{
                startActivity(new Intent(this, AboutActivity.class));
                finish();
                break;
            }
        }
    }
    //Reload the tolerance list when the type changes
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Clearing first stops a class picked for the old type from staying in the field after the
        // list switches.
        toleranceList.setText("");
        loadDirectory();

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

}
