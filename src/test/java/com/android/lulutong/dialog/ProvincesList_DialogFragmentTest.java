/*
 * Checks the province picker dialog, opened with a "provinces" list and a "current" name. The test
 * lays out the list to check which row is highlighted, then taps a row to check the returned name
 * and the dismissal. It then shows the dialog a second time to check the close button on its own.
 * Every step that commits or dismisses a fragment is followed by idling the main looper, because
 * those transactions only run when the looper runs.
 */
package com.android.lulutong.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.dialog.BaseDialogFragment;
import com.android.lulutong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The province picker dialog, shown: its list marks the current province, a tap returns the name, 关闭 closes. */
@RunWith(RobolectricTestRunner.class)
public class ProvincesList_DialogFragmentTest {

    @Test
    public void pickReturnsTheNameAndCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Map<String, Object> data = new HashMap<>();
        data.put("provinces", List.of("河南省", "广东省", "浙江省"));
        data.put("current", "广东省");
        List<Object> picked = new ArrayList<>();
        // The callback is attached after showDialog returns but before the looper idles, so it is
        // already in place when the dialog's views are created.
        BaseDialogFragment dialog = ProvincesList_DialogFragment.showDialog(activity.getSupportFragmentManager(), data);
        dialog.setCallback(picked::add);
        shadowOf(Looper.getMainLooper()).idle();

        // The views live in the dialog's window, so they are found through getDialog() rather than
        // getView().
        RecyclerView list = dialog.getDialog().findViewById(R.id.recyclerview);
        // The list is measured and laid out by hand at 480x800 so that its three rows are bound
        // and attached before they are counted and inspected.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(3, list.getChildCount());
        int selected = activity.getResources().getColor(R.color.mainColor);
        // Row 1 matches "current", so its ll_content background is a ColorDrawable in mainColor.
        // Row 0 is not the current province and gets a different colour.
        assertEquals(selected, ((ColorDrawable) list.getChildAt(1).findViewById(R.id.ll_content).getBackground()).getColor());
        assertTrue(selected != ((ColorDrawable) list.getChildAt(0).findViewById(R.id.ll_content).getBackground()).getColor());

        // Tapping row 2 should deliver exactly that name, once, and the idle lets the dismissal
        // finish before isAdded is checked.
        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("浙江省"), picked);
        assertFalse(dialog.isAdded());

        // The same data map is reused for the second showing, which only checks that rl_close
        // dismisses the dialog.
        BaseDialogFragment again = ProvincesList_DialogFragment.showDialog(activity.getSupportFragmentManager(), data);
        shadowOf(Looper.getMainLooper()).idle();
        again.getDialog().findViewById(R.id.rl_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isAdded());
    }
}
