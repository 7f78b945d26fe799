/*
 * Shows a page, whose address comes from a string resource, in a WebView with JavaScript enabled,
 * alongside a navigation drawer that the menu icon opens and closes. onCreate inflates the layout
 * first and then calls init, so the findViewById lookups in init only find views after
 * setContentView has run. btn_onClick takes a View and nav_onClick a MenuItem. Each drawer item
 * starts its screen and finishes this one, so the About screen is not left on the back stack.
 */
package com.garnorix.toleranceextra.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garnorix.toleranceextra.R;
import com.google.android.material.navigation.NavigationView;

public class AboutActivity extends AppCompatActivity {
    private WebView webViewAbout;

    private NavigationView navigationView;

    private DrawerLayout drawerLayout;

    private ImageView menuIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        init();
    }

    private void init() {
        navigationView=findViewById(R.id.nav_view);
        drawerLayout=findViewById(R.id.draw_about);
        menuIcon=findViewById(R.id.menu_about);
        // Raises the navigation view above its siblings in the drawer layout's drawing order.
        navigationView.bringToFront();

        webViewAbout=findViewById(R.id.wv_about);
        WebSettings webSettings=webViewAbout.getSettings();
        // WebView settings start with JavaScript off, so it is switched on before loadUrl for the
        // page to run scripts.
        webSettings.setJavaScriptEnabled(true);
        webViewAbout.loadUrl(getResources().getString(R.string.web_page)); //Loads the web page address stored in a string resource



    }

    public void btn_onClick(View view) {
        switch (view.getId()){
            case R.id.menu_about:{
                // Toggles the drawer: it closes if the start drawer is visible, even partly, and
                // otherwise opens.
                if(drawerLayout.isDrawerVisible(GravityCompat.START)){
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
                else drawerLayout.openDrawer(GravityCompat.START);
                break;
            }
        }
    }

    public void nav_onClick(MenuItem item) {
        switch (item.getItemId()){
            case R.id.nav_tolerance:{
                startActivity(new Intent(this, ToleranceActivity.class));
                // Finishing after startActivity closes this screen, so Back does not return to it.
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
                // Choosing About again starts a fresh AboutActivity and finishes this one, which
                // reloads the page.
                startActivity(new Intent(this, AboutActivity.class));
                finish();
                break;
            }
        }
    }
}
