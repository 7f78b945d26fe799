/*
 * Shows counterbore and hole dimensions for a few screw standards. Choosing a standard in the name
 * spinner, or tapping its image in the horizontal list, maps the position to a standard name,
 * loads its Screw records through FileHandler.getScrew and fills the size spinner with their
 * sizes. Choosing a size then writes that record's values into the six result fields, with labels
 * that depend on the standard. fileName and screwList carry the current standard and its records
 * between these steps, and the size position is used as an index into screwList, so both must come
 * from the same load. Tapping a filled result field repeats its text in a toast.
 */
package com.garnorix.toleranceextra.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnorix.toleranceextra.R;
import com.garnorix.toleranceextra.models.Screw;
import com.garnorix.toleranceextra.utils.FileHandler;
import com.garnorix.toleranceextra.utils.ImageAdapter;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ScrewActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, ImageAdapter.OnTypeSelectListener{

    private TextView diameterD;
    private TextView diameterDM;
    private TextView diameterFine;
    private TextView diameterMidle;
    private TextView deepNormal;
    private TextView deepLong;
    private Spinner screwSize, spinnerName;
    private ArrayAdapter<String> arrayAdapter;
    private ImageAdapter imageAdapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private DrawerLayout drawerLayout;
    private ImageView menuIcon;
    private NavigationView navigationView;
    private FileHandler fileHandler;
    /**
     * Holds the current standard name, set by nameSelect and read by setView. It stays null until
     * a standard has been chosen.
     */
    private String fileName;
    /**
     * Records for the current standard, in the same order as the size spinner items built from
     * them.
     */
    private List<Screw> screwList;
    /**
     * Backing list for the name spinner. The field is final and is filled by loadSpinner during
     * init.
     */
    private final List<String> names=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screw);
        init();
    }

    //init========================
    private void init() {
        navigationView=findViewById(R.id.nav_view);
        drawerLayout=findViewById(R.id.draw_screw);
        menuIcon=findViewById(R.id.menu_screw);
        navigationView.bringToFront();

        screwSize=findViewById(R.id.sp_screw);
        spinnerName=findViewById(R.id.sp_name);
        diameterD=findViewById(R.id.txt_counterboreDiam);
        diameterDM=findViewById(R.id.txt_counterboreDiamM);
        diameterFine=findViewById(R.id.txt_d1fine);
        diameterMidle=findViewById(R.id.txt_d1midle);
        deepNormal=findViewById(R.id.txt_t1);
        deepLong=findViewById(R.id.txt_t2);
        recyclerView=findViewById(R.id.rc_image);

        // Horizontal and not reversed, so image positions run left to right in the order of the
        // image_list array.
        layoutManager=new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
        fileHandler=new FileHandler(this);

        // The name spinner is filled before the listeners are attached. The size spinner stays
        // empty until a standard is selected.
        loadSpinner();
        screwSize.setOnItemSelectedListener(this);
        spinnerName.setOnItemSelectedListener(this);
        loadImageList();

    }
    //load image list==========================
    private void loadImageList() {
        // Copied into an ArrayList, so the adapter gets a modifiable list. This activity is passed
        // twice and implements ImageAdapter.OnTypeSelectListener, whose OnTypeClick handles image
        // taps.
        List<String> imageList= new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.image_list)));
        imageAdapter=new ImageAdapter(imageList,this,this);
        recyclerView=findViewById(R.id.rc_image);
        recyclerView.setAdapter(imageAdapter);
    }
    //load spinner list===========================
    private void loadSpinner(){
        List<String> listName= new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.name_list)));
        names.addAll(listName);
        setSpinners(spinnerName,names);
    }
    //set spinner===================================
    private void setSpinners(Spinner spinner,List<String> list) {
        // Each call creates a new adapter and overwrites the field. Each spinner keeps its own
        // reference, so an earlier spinner keeps its items.
        arrayAdapter=new ArrayAdapter<>(this,R.layout.custom_autocomp,list);
        arrayAdapter.setDropDownViewResource(R.layout.custom_autocomp);
        spinner.setAdapter(arrayAdapter);
    }

    //onclick========================================================================
    public void btn_onClick(View view) {
        switch (view.getId()){
            case R.id.menu_screw:{
                if(drawerLayout.isDrawerVisible(GravityCompat.START)){
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else
                    drawerLayout.openDrawer(GravityCompat.START);

                break;
            }

            case R.id.txt_counterboreDiam:{
                writeData(diameterD);
                break;
            }

            case R.id.txt_counterboreDiamM:{
                writeData(diameterDM);
                break;
            }
            case R.id.txt_d1fine:{
                writeData(diameterFine);
                break;
            }
            case R.id.txt_d1midle:{
                writeData(diameterMidle);
                break;
            }
            case R.id.txt_t1:{
                writeData(deepNormal);
                break;
            }
            case R.id.txt_t2:{
                writeData(deepLong);
                break;
            }

        }
    }
    //write data=============================================
    private void writeData(TextView textView) {
        // Empty fields show no toast, such as the cleared Dm field for any standard other than DIN
        // 963.
        if(!textView.getText().toString().isEmpty()){
            Toast.makeText(this,textView.getText().toString(),Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Each entry starts its screen and finishes this one. Choosing the thread entry restarts this
     * screen, which drops the chosen standard and size.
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
    //Handle selections in the size and name spinners
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
        parent.getItemAtPosition(position);
        // The size position indexes screwList for the standard held in fileName.
        if(parent==screwSize){
            setView(fileName,position);

        }
        // Besides loading the standard, this scrolls the image list to the same position, so
        // name_list and image_list entries are matched by position. requireNonNull throws if no
        // layout manager is set, and the catch only logs it.
        if(parent==spinnerName){
            nameSelect(position);
            try{
                Objects.requireNonNull(recyclerView.getLayoutManager()).scrollToPosition(position);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }
    //select name
    private void nameSelect(int position) {
        // Positions 0 to 3 map to the four standards. Any other position leaves fileName as it was
        // and reloads that standard.
        switch (position){
            case 0:{
                fileName="DIN 912";
                break;
            }
            case 1:{
                fileName="DIN 7984";
                break;
            }
            case 2:{
                fileName="DIN 84";
                break;
            }
            case 3:{
                fileName="DIN 963";
                break;
            }
        }
        // setScrewList replaces screwList as a side effect, and the sizes it returns become the
        // size spinner items.
        setScrewList(fileName);
        setSpinners(screwSize,setScrewList(fileName));

    }
    //set/get screw list
    private List<String> setScrewList(String scr) {

        // If getScrew returns three records, the list holds their three sizes at positions 0 to 2,
        // matching the screwList indices that setView later reads.
        List<String> list=new ArrayList<>();
        screwList=fileHandler.getScrew("screws",scr);
        for(int i=0;i<screwList.size();i++){
            list.add(screwList.get(i).getSize());
        }
        return list;
    }
    //set view
    private void setView(String screw, int position) {
        // DIN 963 is the only standard that shows the second counterbore diameter. DIN 912 and DIN
        // 84 clear and hide that field and share one set of labels, while DIN 7984 uses its own
        // labels. A name outside these four changes no field.
        switch (screw) {
            case "DIN 963": {
                diameterDM.setVisibility(View.VISIBLE);
                String diam = "Df = Ø" + screwList.get(position).getCounterboreDiameter();
                String diamM = "Dm = Ø" + screwList.get(position).getCounterboreDiameterM();
                String fine = "d1 f = Ø" + screwList.get(position).getHoleFine();
                String midle = "d1 m = Ø" + screwList.get(position).getHoleMidle();
                String norm = "t1 = " + screwList.get(position).getDeepNormal();
                String until = "t2 = " + screwList.get(position).getDeepLong();
                diameterD.setText(diam);
                diameterDM.setText(diamM);
                diameterFine.setText(fine);
                diameterMidle.setText(midle);
                deepNormal.setText(norm);
                deepLong.setText(until);
                break;
            }
            case "DIN 912":
            case "DIN 84": {
                diameterDM.setText("");
                diameterDM.setVisibility(View.INVISIBLE);
                String diam = "D1 = Ø" + screwList.get(position).getCounterboreDiameter();
                String fine = "d1 f = Ø" + screwList.get(position).getHoleFine();
                String midle = "d1 m = Ø" + screwList.get(position).getHoleMidle();
                String norm = "t1 = " + screwList.get(position).getDeepNormal();
                String until = "t2 = " + screwList.get(position).getDeepLong();
                diameterD.setText(diam);
                diameterFine.setText(fine);
                diameterMidle.setText(midle);
                deepNormal.setText(norm);
                deepLong.setText(until);
                break;
            }
            case "DIN 7984": {
                diameterDM.setText("");
                diameterDM.setVisibility(View.INVISIBLE);
                String diam = "d1 = Ø" + screwList.get(position).getCounterboreDiameter();
                String fine = "D1 = Ø" + screwList.get(position).getHoleFine();
                String midle = "D2 = Ø" + screwList.get(position).getHoleMidle();
                String norm = "t1 = " + screwList.get(position).getDeepNormal();
                String until = "t2 = " + screwList.get(position).getDeepLong();
                diameterD.setText(diam);
                diameterFine.setText(fine);
                diameterMidle.setText(midle);
                deepNormal.setText(norm);
                deepLong.setText(until);
                break;
            }
        }

    }


    //select items===============
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * An image tap selects the matching name and loads it directly. setSelection can also trigger
     * onItemSelected, which then loads the same standard again.
     */
    @Override
    public void OnTypeClick(int position, String modName) {
        spinnerName.setSelection(position);
        nameSelect(position); //fill data
    }
}
