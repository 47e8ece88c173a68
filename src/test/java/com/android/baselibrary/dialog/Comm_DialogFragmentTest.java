/*
 * Tests a shared confirm dialog fragment under Robolectric. Each test builds an AppCompat
 * activity, shows the dialog through one of its two static show methods, then drains the main
 * looper so the fragment is shown and getDialog returns its dialog. It then reads the dialog's
 * views and checks what clicks or a cancel record in the calls list.
 */
package com.android.baselibrary.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.baselibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Comm_DialogFragmentTest {
    /**
     * Records listener calls in the order they run. JUnit makes a new instance for each test, so
     * every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private AppCompatActivity activity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the unstarted activity, before setup runs onCreate, because
        // AppCompat views need an AppCompat theme when they inflate.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    /** The withdrawal check: HTML lines, no cancel button, OK runs its listener and closes. */
    @Test
    public void okRunsListenerAndCloses() {
        AppCompatActivity activity = activity();
        Comm_DialogFragment fragment = Comm_DialogFragment.showCommDialog(activity.getSupportFragmentManager(),
                "到账金额：¥10<br>收款账户：abc", "确认提现", "", v -> calls.add("ok"), v -> calls.add("cancel"))
                .setTextGravity(Gravity.LEFT);
        fragment.setCallBack_dismiss(result -> calls.add("dismissed"));
        // Runs the posted work on the main looper so the show finishes; before this, the dialog
        // and its views may not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = fragment.getDialog();
        TextView content = dialog.findViewById(R.id.comm_dialog_content);
        // The message is parsed as HTML: each <br> turns into a line break in the shown text.
        assertEquals("到账金额：¥10\n收款账户：abc", content.getText().toString());
        // The mask drops vertical bits such as CENTER_VERTICAL, so only the horizontal gravity set
        // by setTextGravity is compared.
        assertEquals(Gravity.LEFT, content.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // An empty cancel label hides the cancel button completely (GONE, not just blank).
        assertEquals(View.GONE, dialog.findViewById(R.id.comm_dialog_cancel).getVisibility());
        assertEquals("确认提现", ((TextView) dialog.findViewById(R.id.comm_dialog_ok)).getText().toString());

        dialog.findViewById(R.id.comm_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dismiss callback runs before the OK listener, so "dismissed" comes first in the
        // list.
        assertEquals(List.of("dismissed", "ok"), calls);
        assertFalse(dialog.isShowing());
    }

    /** The Context form; cancelling by back counts as the cancel button. */
    @Test
    public void contextFormAndCancel() {
        AppCompatActivity activity = activity();
        Comm_DialogFragment fragment = Comm_DialogFragment.showCommDialog(activity, "请问确定产品下线吗？", "确定", "取消",
                v -> calls.add("ok"), v -> calls.add("cancel"));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = fragment.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.comm_dialog_cancel).getVisibility());
        // cancel() follows the same path as the back key. It must call the cancel listener just as
        // the cancel button would.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cancel"), calls);

        // With null listeners, the cancel button must still close the dialog without throwing.
        Comm_DialogFragment second = Comm_DialogFragment.showCommDialog(activity, "x", "确定", "取消", null, null);
        shadowOf(Looper.getMainLooper()).idle();
        second.getDialog().findViewById(R.id.comm_dialog_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the fragment is dismissed, getDialog may return null, so the check covers both a
        // null dialog and a hidden one.
        assertFalse(second.getDialog() != null && second.getDialog().isShowing());
    }
}
