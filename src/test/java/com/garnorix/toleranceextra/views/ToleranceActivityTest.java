/*
 * Opens the tolerance tables from the launcher through the drawer. Each ViewPager2 page is a
 * WebView loading one asset address from R.array.tolerance. The page helper moves to a position
 * without animation and idles, so the pager's inner RecyclerView binds that page; otherwise no
 * holder would be found. The bridge test calls the JavaScript interface registered as "Interface"
 * directly, as the page script would, and reads the dialog fragment tagged "confirm". The last
 * test checks which addresses the page's WebViewClient keeps inside the view.
 */
package com.garnorix.toleranceextra.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garnorix.toleranceextra.R;
import com.garnorix.toleranceextra.utils.WebInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToleranceActivityTest {

    private ToleranceActivity activity;
    private ViewPager2 pager;

    @Before
    public void start() throws Exception {
        activity = App.navigate(App.start(), R.id.nav_tolerance, ToleranceActivity.class);
        pager = activity.findViewById(R.id.vp_page);
    }

    private WebView page(int position) {
        pager.setCurrentItem(position, false);
        App.idle();
        // ViewPager2 holds its pages in a RecyclerView, which is its first child.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return (WebView) pages.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void eachPageLoadsItsAsset() throws Exception {
        String[] addresses = activity.getResources().getStringArray(R.array.tolerance);
        // The adapter must offer exactly one page per address.
        assertEquals(addresses.length, pager.getAdapter().getItemCount());
        for (int i = 0; i < addresses.length; i++) {
            assertEquals(addresses[i], shadowOf(page(i)).getLastLoadedUrl());
            App.assertAssetExists(activity, addresses[i]);
        }
    }

    @Test
    public void pickedCellShowsTheSelectedItemDialog() {
        WebInterface bridge = (WebInterface) shadowOf(page(0)).getJavascriptInterface("Interface");
        // The arguments stand for a size range, a column header and the cell text; the newline in
        // the header appears as " - " in the dialog.
        bridge.javaMethod("18-30", "H7\nµm", "+21 / 0");
        App.idle();
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("confirm")).getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("18-30", ((TextView) dialog.findViewById(R.id.txt_menet)).getText().toString());
        assertEquals("H7 - µm", ((TextView) dialog.findViewById(R.id.txt_collumn)).getText().toString());
        assertEquals("+21 / 0", ((TextView) dialog.findViewById(R.id.txt_data)).getText().toString());
    }

    @Test
    public void onlyTheAppsOwnPagesLoadBesideTheBridge() {
        WebView web = page(0);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // false lets the WebView load an asset page itself, while true means the client took the
        // outside address and the WebView does not load it.
        assertFalse(client.shouldOverrideUrlLoading(web, "file:///android_asset/shaft.html"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.com/"));
    }
}
