/*
 * Checks the grid picker dialog. The test opens it with a "list" parameter, attaches a callback
 * and settles the main thread. It then reads the dialog's RecyclerView to check the three-column
 * layout, what each row shows, and that a tap hands the tapped item back through the callback.
 */
package com.android.lulutong.dialog;

import static com.android.lulutong.ui.fragment.Home_Fragment_DataTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.dialog.BaseDialogFragment;
import com.android.lulutong.AppTestBase;
import com.android.lulutong.R;
import com.android.lulutong.bean.CommObjectInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** CommGridList_DialogFragment, shown with a list: its items in three columns, a tap calls back. */
public class CommGridList_DialogFragmentTest extends AppTestBase {

    @Test
    public void shown_listsItemsInThreeColumns_tapCallsBackWithTheItem() {
        // The host activity is run through setup so that its fragment manager can commit the
        // dialog's show transaction.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<CommObjectInfo> list = Arrays.asList(new CommObjectInfo("河南省", 410000), new CommObjectInfo("广东省", 440000),
                new CommObjectInfo("浙江省", 330000), new CommObjectInfo("四川省", 510000));
        Map<String, Object> params = new HashMap<>();
        params.put("list", list);
        // A one-slot array lets the lambda store the result, since a lambda can only capture
        // effectively final locals.
        Object[] chosen = new Object[1];
        BaseDialogFragment dialog = CommGridList_DialogFragment.showDialog(host.getSupportFragmentManager(), params);
        dialog.setCallback(result -> chosen[0] = result);
        // Lets the show transaction and the first layout pass run, so the grid's children exist
        // before they are read.
        settle();

        RecyclerView grid = dialog.getView().findViewById(R.id.recyclerview);
        // With span count 3 and four items, items 0 to 2 fill the first row and item 3 wraps to a
        // second row, which the next two checks confirm by position.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getChildCount());
        View first = grid.getChildAt(0), third = grid.getChildAt(2), fourth = grid.getChildAt(3);
        assertEquals(first.getTop(), third.getTop());
        assertTrue(third.getLeft() > first.getLeft() && fourth.getTop() > first.getTop());
        // A row shows only the province name, not the numeric code that was passed with it.
        assertEquals("广东省\n", texts(grid.getChildAt(1)));

        grid.getChildAt(1).performClick();
        // assertSame proves the callback receives the list's own object for the tapped position,
        // not an equal copy.
        assertSame(list.get(1), chosen[0]);
    }
}
