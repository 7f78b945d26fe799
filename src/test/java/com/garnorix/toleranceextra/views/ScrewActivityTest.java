/*
 * Opens the screw screen from the launcher through the drawer and checks the labels that the
 * standard spinner, the size spinner, the picture strip and taps on the labels produce. Unless a
 * test changes a spinner and idles the looper, the values asserted are those of the default
 * standard and size. Each label holds its symbol and value together, so the expected strings pin
 * both the wording chosen per standard and the numbers.
 */
package com.garnorix.toleranceextra.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnorix.toleranceextra.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScrewActivityTest {

    private ScrewActivity activity;
    private Spinner name;

    @Before
    public void start() throws Exception {
        activity = App.navigate(App.start(), R.id.nav_thread, ScrewActivity.class);
        name = activity.findViewById(R.id.sp_name);
    }

    private TextView label(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void standardAndSizeGiveTheirValues() {
        // The default standard and size give these four values.
        assertEquals("D1 = Ø6.5", label(R.id.txt_counterboreDiam).getText().toString());
        assertEquals("d1 f = Ø3.2", label(R.id.txt_d1fine).getText().toString());
        assertEquals("d1 m = Ø3.4", label(R.id.txt_d1midle).getText().toString());
        assertEquals("t1 = 3.4", label(R.id.txt_t1).getText().toString());

        Spinner size = activity.findViewById(R.id.sp_screw);
        // Position 4 of the size list is M8, whose counterbore is Ø15 and whose t2 is 10.6.
        size.setSelection(4);
        App.idle();
        assertEquals("M8", size.getSelectedItem());
        assertEquals("D1 = Ø15", label(R.id.txt_counterboreDiam).getText().toString());
        assertEquals("t2 = 10.6", label(R.id.txt_t2).getText().toString());
    }

    @Test
    public void onlyDin963ShowsTheSecondDiameter() {
        // Standard position 3 shows the second diameter label, splitting the counterbore into a
        // fine (Df) and a medium (Dm) value.
        name.setSelection(3);
        App.idle();
        assertEquals(View.VISIBLE, label(R.id.txt_counterboreDiamM).getVisibility());
        assertEquals("Df = Ø6.3", label(R.id.txt_counterboreDiam).getText().toString());
        assertEquals("Dm = Ø6.5", label(R.id.txt_counterboreDiamM).getText().toString());

        name.setSelection(1);
        App.idle();
        // Position 1 hides the second label as INVISIBLE rather than GONE, so it keeps its place
        // in the layout, and the symbols change: the first label reads d1 and the next D1.
        assertEquals(View.INVISIBLE, label(R.id.txt_counterboreDiamM).getVisibility());
        assertEquals("d1 = Ø6.5", label(R.id.txt_counterboreDiam).getText().toString());
        assertEquals("D1 = Ø3.2", label(R.id.txt_d1fine).getText().toString());
    }

    @Test
    public void pictureTapSelectsItsStandard() {
        RecyclerView strip = activity.findViewById(R.id.rc_image);
        // A view holder exists only for a bound, laid-out item; the launch setup has already done
        // that for position 2, and the item view is the ImageView itself.
        View picture = strip.findViewHolderForAdapterPosition(2).itemView;
        assertNotNull(((ImageView) picture).getDrawable());
        picture.performClick();
        App.idle();
        assertEquals("DIN 84", name.getSelectedItem());
        assertEquals("D1 = Ø6", label(R.id.txt_counterboreDiam).getText().toString());
    }

    @Test
    public void labelTapShowsItsValue() {
        label(R.id.txt_t1).performClick();
        // Tapping a label shows its own text as a toast.
        assertEquals("t1 = 3.4", ShadowToast.getTextOfLatestToast());
    }
}
