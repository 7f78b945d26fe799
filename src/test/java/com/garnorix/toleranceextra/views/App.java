package com.garnorix.toleranceextra.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.garnorix.toleranceextra.R;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;

/** Starts the app as Android does, from the launch intent of the manifest, and follows its intents. */
final class App {

    static Activity start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Picks a drawer item and opens the screen that it started. */
    static <T extends Activity> T navigate(Activity from, int item, Class<T> expected) throws ClassNotFoundException {
        NavigationView navigationView = from.findViewById(R.id.nav_view);
        navigationView.getMenu().performIdentifierAction(item, 0);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return expected.cast(open(intent));
    }

    /** Checks that a file:///android_asset/ address names an asset that the app ships. */
    static void assertAssetExists(Context context, String address) throws IOException {
        try (InputStream asset = context.getAssets().open(address.replace("file:///android_asset/", ""))) {
            assertTrue(asset.read() > 0);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
