package com.android.lulutong.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.lulutong.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.android.lulutong.AppTestBase;

import static com.android.lulutong.AppTestBase.texts;
import static com.android.lulutong.AppTestBase.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/** Steps the commission, menu and user-detail tests share: start a screen, reach a row, answer a dialog. */
public final class Screens {

    /** Starts cls with extras given as name, value pairs (int, String or Serializable). */
    public static <T extends Activity> T start(Class<T> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) intent.putExtra((String) extras[i], (int) v);
            else if (v instanceof String) intent.putExtra((String) extras[i], (String) v);
            else intent.putExtra((String) extras[i], (Serializable) v);
        }
        return start(intent);
    }

    /** Starts the screen an intent names, as the system would after startActivity. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of a list row, scrolled into sight once the list has it. */
    public static View row(RecyclerView list, int position) {
        waitUntil(() -> count(list) > position);
        if (list.findViewHolderForAdapterPosition(position) == null) list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The texts of each shown row, once the list holds n rows. */
    public static String rows(RecyclerView list, int n) {
        waitUntil(() -> count(list) == n);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < n; i++) out.append(texts(row(list, i))).append("|");
        return out.toString().replaceAll("\\s+", " ");
    }

    /** Presses 确定 on the shown Comm_DialogFragment. */
    public static void confirm(FragmentActivity activity) {
        waitUntil(() -> {
            DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Comm_DialogFragment");
            return f != null && f.getDialog() != null && f.getDialog().isShowing();
        });
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Comm_DialogFragment")).getDialog();
        dialog.findViewById(R.id.comm_dialog_ok).performClick();
    }

    /** Taps a ⋯ and returns the menu it opens. */
    public static AlertDialog menu(View more) {
        AlertDialog previous = ShadowAlertDialog.getLatestAlertDialog();
        more.performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != previous && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    public static List<String> items(AlertDialog menu) {
        List<String> items = new ArrayList<>();
        for (CharSequence item : shadowOf(menu).getItems()) items.add(item.toString());
        return items;
    }

    /** Opens the screen the activity started last. */
    public static <T extends Activity> T openNext(Activity from) {
        return start(AppTestBase.next(from));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
