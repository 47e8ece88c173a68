/*
 * Shared helpers for screen tests. They start an activity with an intent, lay out a RecyclerView
 * to reach one row, pop intents started through the application, and read a field of the running
 * StubServer's state by reflection. stubState depends on the server object held by the base class
 * and on the field names "st" and "seed" inside it.
 */
package com.android.lulutong.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.lulutong.AppTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the Home screens' tests: starting screens, list rows, started intents and the
 * stand-in's state.
 */
public abstract class ScreenTestBase extends AppTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup runs the activity through create, start, resume and visible, so its views exist when
     * the controller returns.
     */
    protected <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** A part of the stand-in's state (Store.&lt;name&gt;, else Store.seed.&lt;name&gt;). */
    protected static Object stubState(String name) throws Exception {
        // The private field "st" of the StubServer instance held as server is read by reflection.
        // A name that is declared neither on that holder nor on its "seed" object ends in
        // NoSuchFieldException.
        Field st = StubServer.class.getDeclaredField("st");
        st.setAccessible(true);
        Object holder = st.get(server);
        Field field;
        try {
            field = holder.getClass().getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            Field seed = holder.getClass().getDeclaredField("seed");
            seed.setAccessible(true);
            holder = seed.get(holder);
            field = holder.getClass().getDeclaredField(name);
        }
        field.setAccessible(true);
        return field.get(holder);
    }

    /** The row's view, after laying the list out on a 1080px wide screen. */
    protected static View row(RecyclerView list, int position) {
        // The list is measured with an exact width of 1080 and at most 4000 in height, then laid
        // out at its measured height. findViewHolderForAdapterPosition returns null for a position
        // that was not laid out, and this method then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }


    protected Intent next() {
        // Each call removes one intent from the application's queue of started activities and
        // returns null once the queue is empty.
        return shadowOf(app).getNextStartedActivity();
    }

    protected void drainStarted() {
        // The loop discards queued intents until next() returns null, so a later next() sees only
        // activities started after this call.
        while (next() != null) {
        }
    }
}
