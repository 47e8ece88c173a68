/*
 * Checks three shared views built straight on a plain activity. It covers MultiStateView's
 * one-view-per-state switching and retry, the tab positions and colours of MyBottomTabView with
 * and without a centre button, and the Comm_EditView input callback being set and cleared.
 */
package com.android.baselibrary.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseViewsTest {
    /**
     * The activity is built per test instance, so each test gets its own.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Each state shows its own view alone; the layout's child only in CONTENT; retry reloads. */
    @Test
    public void multiStateViewShowsOneViewPerState() {
        MultiStateView view = new MultiStateView(activity);
        TextView content = new TextView(activity);
        // The child added here is the content view, shown only in the CONTENT state.
        view.addView(content);
        final List<String> retries = new ArrayList<>();
        view.setOnRetryListener(v -> retries.add("retry"));

        // stateIds lines up with the first three states. CONTENT at index 3 has no id, so for it
        // the inner check expects every state view to be GONE.
        int[] stateIds = {R.id.comm_state_loading, R.id.comm_state_empty, R.id.comm_state_error};
        MultiStateView.ViewState[] states = {MultiStateView.ViewState.LOADING, MultiStateView.ViewState.EMPTY,
                MultiStateView.ViewState.ERROR, MultiStateView.ViewState.CONTENT};
        for (int s = 0; s < states.length; s++) {
            view.setViewState(states[s]);
            // The state's name is the assertion message, so a failure names the state.
            assertEquals(states[s].name(), s == 3 ? View.VISIBLE : View.GONE, content.getVisibility());
            for (int i = 0; i < stateIds.length; i++) {
                assertEquals(states[s].name(), i == s ? View.VISIBLE : View.GONE, view.findViewById(stateIds[i]).getVisibility());
            }
        }
        view.setViewState(MultiStateView.ViewState.ERROR);
        // The error view and the empty view each have their own retry button, and both call the
        // same listener.
        view.findViewById(R.id.comm_state_error).findViewById(R.id.comm_state_retry).performClick();
        view.setViewState(MultiStateView.ViewState.EMPTY);
        view.findViewById(R.id.comm_state_empty).findViewById(R.id.comm_state_retry).performClick();
        assertEquals(2, retries.size());
    }

    /** A tap reports the tab's position; the centre button, when shown, has its own position. */
    @Test
    public void bottomTabsCallBackTheTappedIndex() {
        MyBottomTabView tabs = new MyBottomTabView(activity);
        final List<Object> tapped = new ArrayList<>();
        // The callback receives the tapped position, stored here as an Integer.
        tabs.setOnTabSelectCallBack(tapped::add);
        tabs.setTextColor(Color.GRAY, Color.RED);
        List<Integer> normals = Arrays.asList(R.drawable.comm_dialog_bg, R.drawable.comm_dialog_bg, R.drawable.comm_dialog_bg);
        List<Integer> selects = Arrays.asList(R.drawable.comm_retry_bg, R.drawable.comm_retry_bg, R.drawable.comm_retry_bg);
        // false means no centre button. The last argument is the centre button's drawable, not
        // used in this case.
        tabs.setData(Arrays.asList("首页", "数据", "我的"), normals, selects, false, R.drawable.comm_loading_bg);

        assertEquals(3, tabs.getChildCount());
        // With no centre button, centerIndex is -1.
        assertEquals(-1, tabs.centerIndex);
        // Tab 0 starts out selected, in the selected colour.
        assertEquals(Color.RED, name(tabs, 0).getCurrentTextColor());
        tabs.getChildAt(2).performClick();
        tabs.getChildAt(0).performClick();
        assertEquals(Arrays.asList(2, 0), tapped);
        // setSelect moves the selected colour: tab 0 goes back to grey, and tab 2 turns red.
        tabs.setSelect(2);
        assertEquals(Color.GRAY, name(tabs, 0).getCurrentTextColor());
        assertEquals(Color.RED, name(tabs, 2).getCurrentTextColor());
        assertEquals("我的", name(tabs, 2).getText().toString());

        tapped.clear();
        // Four tabs with a centre button make five children. The centre goes in the middle (index
        // 2), and the tabs after it move up by one.
        tabs.setData(Arrays.asList("a", "b", "c", "d"), Arrays.asList(1, 2, 3, 4), Arrays.asList(5, 6, 7, 8), true, R.drawable.comm_loading_bg);
        assertEquals(5, tabs.getChildCount());
        assertEquals(2, tabs.centerIndex);
        assertEquals(ImageView.class, tabs.getChildAt(2).getClass());
        // Tab "c" is now child 3 because the centre sits at 2.
        assertEquals("c", name(tabs, 3).getText().toString());
        tabs.getChildAt(2).performClick();
        tabs.getChildAt(4).performClick();
        // Positions are child indices: the centre reports 2 and tab "d" (child 4) reports 4.
        assertEquals(Arrays.asList(2, 4), tapped);
    }

    private static TextView name(MyBottomTabView tabs, int index) {
        // Finds the tab's name TextView inside the child at that index.
        return tabs.getChildAt(index).findViewById(R.id.comm_tab_name);
    }

    /** The input callback sees every change until it is taken off (as the card field does). */
    @Test
    public void editViewReportsInput() {
        Comm_EditView edit = new Comm_EditView(activity);
        final List<String> seen = new ArrayList<>();
        edit.setInputCallBack(result -> seen.add(result.toString()));
        // setText fires the callback with the whole new text.
        edit.setText("1234");
        // Typing into the inner field also fires it, with the full text "12345", not just the "5".
        edit.et_input.append("5");
        edit.setInputCallBack(null);
        // After the callback is set to null, changes still update the text but report nothing.
        edit.setText("9");
        assertEquals(Arrays.asList("1234", "12345"), seen);
        assertEquals("9", edit.getText());
    }
}
