/*
 * Shows a set of swipeable pages, one for each entry of the tolerance string array, by giving a
 * WebViewAdapter built from that array to a ViewPager2. A navigation drawer, toggled from the menu
 * icon, opens the other screens.
 */
package com.garnorix.toleranceextra.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.garnorix.toleranceextra.R;
import com.garnorix.toleranceextra.utils.WebViewAdapter;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ToleranceActivity extends AppCompatActivity {
    private WebViewAdapter webViewAdapter;
    private DrawerLayout drawerLayout;
    private ImageView menuIcon;
    private NavigationView navigationView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tolerance);

        init();
    }

    private void init() {
        navigationView=findViewById(R.id.nav_view);
        drawerLayout=findViewById(R.id.draw_tolerance);
        menuIcon=findViewById(R.id.menu_tures);
        navigationView.bringToFront();

        // Must run first; otherwise webViewAdapter is still null when handed to the pager.
        fillWeb();
        //Display the webview
        ViewPager2 viewPager2=findViewById(R.id.vp_page);
        viewPager2.setAdapter(webViewAdapter);
    }



    private void fillWeb() {

        // The resource array is copied into an ArrayList before it is handed to the adapter, so
        // the adapter holds a modifiable list in array order.
        List<String> strings= new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.tolerance)));
        webViewAdapter=new WebViewAdapter(strings);

    }
    //Toggles the navigation drawer from the menu icon
    public void btn_onClick(View view) {
        // Only the menu icon is handled; any other view routed here does nothing.
        switch (view.getId()){
            case R.id.menu_tures:{
                if(drawerLayout.isDrawerVisible(GravityCompat.START)){
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
                else drawerLayout.openDrawer(GravityCompat.START);
                break;
            }
        }
    }

    /**
     * Each entry starts its screen and finishes this one. Picking this screen again rebuilds it,
     * and the new pager starts at its first page.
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


}
