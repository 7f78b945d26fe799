/*
 * Walks the drawer of all four screens in a ring: main, tolerance tables, screws, about, and back
 * to main. At each stop, toggleDrawer opens the drawer with the screen's menu icon and checks it,
 * then closes it and checks again. App.navigate then picks a drawer item, requires the started
 * intent to name the expected activity, and the test checks that the old screen is finishing. The
 * second test follows a single hop to the about screen and checks the page its WebView loads.
 */
package com.garnorix.toleranceextra.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garnorix.toleranceextra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /** Robolectric draws no frames by itself, and the drawer slides in its draw pass. */
    private static void drawFrames(Activity activity) {
        // The bitmap takes the decor's laid-out size, so this needs an activity that App has
        // already set up.
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Thirty draws with 16 ms of looper time after each advance the slide animation by 480 ms
        // in total.
        for (int frame = 0; frame < 30; frame++) {
            decor.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static void toggleDrawer(Activity activity, int drawer, int menuIcon) {
        DrawerLayout drawerLayout = activity.findViewById(drawer);
        activity.findViewById(menuIcon).performClick();
        drawFrames(activity);
        // Open is checked with isDrawerOpen, but closed with isDrawerVisible being false, which
        // holds only once the drawer has fully slid off screen, not merely while it is closing.
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));
        activity.findViewById(menuIcon).performClick();
        drawFrames(activity);
        assertFalse(drawerLayout.isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void everyScreenTogglesItsDrawerAndItsItemsOpenTheirScreens() throws Exception {
        Activity main = App.start();
        toggleDrawer(main, R.id.draw_tolerance, R.id.menu_tolerance);
        Activity tables = App.navigate(main, R.id.nav_tolerance, ToleranceActivity.class);
        assertTrue(main.isFinishing());

        // The tables screen reuses the draw_tolerance drawer id but has its own menu icon.
        toggleDrawer(tables, R.id.draw_tolerance, R.id.menu_tures);
        Activity screws = App.navigate(tables, R.id.nav_thread, ScrewActivity.class);
        assertTrue(tables.isFinishing());

        toggleDrawer(screws, R.id.draw_screw, R.id.menu_screw);
        Activity about = App.navigate(screws, R.id.nav_about, AboutActivity.class);
        assertTrue(screws.isFinishing());

        toggleDrawer(about, R.id.draw_about, R.id.menu_about);
        App.navigate(about, R.id.nav_home, MainActivity.class);
        assertTrue(about.isFinishing());
    }

    @Test
    public void aboutLoadsItsPage() throws Exception {
        Activity about = App.navigate(App.start(), R.id.nav_about, AboutActivity.class);
        String address = about.getString(R.string.web_page);
        // The URL comes from a string resource; it must be what the WebView last loaded and must
        // also name a non-empty shipped asset.
        assertEquals(address, shadowOf((WebView) about.findViewById(R.id.wv_about)).getLastLoadedUrl());
        App.assertAssetExists(about, address);
    }
}
