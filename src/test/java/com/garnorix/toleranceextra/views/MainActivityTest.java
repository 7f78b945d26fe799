/*
 * Drives the launcher screen under Robolectric the way a user would: each test starts the app from
 * the manifest's launch intent, keeps the type spinner, class field and dimension field, and
 * show() fills them in order before pressing the show button. The expected strings give deviations
 * in micrometres and limit sizes in millimetres, so the tests pin both the table lookup and the
 * arithmetic on the entered size. A spinner change only takes effect once the main looper is
 * idled, so every selection here is followed by App.idle().
 */
package com.garnorix.toleranceextra.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.garnorix.toleranceextra.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private Spinner type;
    private AutoCompleteTextView toleranceClass;
    private EditText dimension;

    @Before
    public void start() throws Exception {
        activity = (MainActivity) App.start();
        type = activity.findViewById(R.id.sp_type);
        toleranceClass = activity.findViewById(R.id.atv_tolerance);
        dimension = activity.findViewById(R.id.ed_dimension);
    }

    /**
     * The type is set and idled first because changing it clears the class field, as the third
     * test shows; setting the class afterwards keeps it. The dimension error is cleared so that
     * each call's assertion sees only the error raised by this click.
     */
    private void show(int typePosition, String name, String mm) {
        type.setSelection(typePosition);
        App.idle();
        toleranceClass.setText(name);
        dimension.setText(mm);
        dimension.setError(null);
        ((Button) activity.findViewById(R.id.bt_show)).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherOpensTheCalculatorWithHoleAndShaft() {
        assertEquals(2, type.getCount());
        assertEquals("Hole", type.getItemAtPosition(0));
        assertEquals("Shaft", type.getItemAtPosition(1));
    }

    @Test
    public void showGivesDeviationsAndLimitSizes() {
        // For 25 mm H7 the row gives +21 µm and 0, so the limits are 25 + 0.021 = 25.021 and 25 +
        // 0 = 25.0.
        show(0, "H7", "25");
        assertEquals("+21", text(R.id.txt_maxtolerance));
        assertEquals("0", text(R.id.txt_mintolerance));
        assertEquals("25.021", text(R.id.txt_max));
        assertEquals("25.0", text(R.id.txt_min));
        assertEquals("25 H7", text(R.id.txt_selected));

        // For 40 mm g6 the deviations are -9 µm and -25 µm, so the limits are 40 - 0.009 = 39.991
        // and 40 - 0.025 = 39.975.
        show(1, "g6", "40");
        assertEquals("-9", text(R.id.txt_maxtolerance));
        assertEquals("-25", text(R.id.txt_mintolerance));
        assertEquals("39.991", text(R.id.txt_max));
        assertEquals("39.975", text(R.id.txt_min));
    }

    @Test
    public void changingTheTypeClearsTheClassAndOffersTheOtherFolder() {
        toleranceClass.setText("H7");
        type.setSelection(1);
        App.idle();
        // Switching the type empties the class field, and the class suggestions become the shaft
        // classes g6 and h6, in that order.
        assertEquals("", toleranceClass.getText().toString());
        ListAdapter suggestions = toleranceClass.getAdapter();
        assertEquals(2, suggestions.getCount());
        assertEquals("g6", suggestions.getItem(0));
        assertEquals("h6", suggestions.getItem(1));
    }

    @Test
    public void rangeEdgesBelongToTheLowerRow() {
        // 3 mm is the upper edge of a range, so it takes the row that ends at 3 (+10 µm), while 4
        // mm falls in the next row (+12 µm).
        show(0, "H7", "3");
        assertEquals("+10", text(R.id.txt_maxtolerance));
        show(0, "H7", "4");
        assertEquals("+12", text(R.id.txt_maxtolerance));
    }

    @Test
    public void invalidInputIsRefused() {
        show(0, "", "25");
        assertEquals("Tolerace not selected!", toleranceClass.getError().toString());
        show(0, "H7", "");
        assertEquals("Empty field not allowed!", dimension.getError().toString());
        // A fractional size is refused; only the presence of an error is checked, not its wording.
        show(0, "H7", "10.5");
        assertNotNull(dimension.getError());
        show(0, "H7", "0");
        assertEquals("Must be positive!", dimension.getError().toString());
        // Sizes above 500 mm are refused.
        show(0, "H7", "600");
        assertEquals("The number must less: 500", dimension.getError().toString());
        // An unknown class is refused, and the summary line stays empty.
        show(0, "X9", "25");
        assertEquals("The format is not valid", toleranceClass.getError().toString());
        assertEquals("", text(R.id.txt_selected));
    }
}
