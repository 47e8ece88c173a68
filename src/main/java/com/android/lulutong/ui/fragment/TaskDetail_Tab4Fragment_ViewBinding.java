/*
 * Binds the state view of TaskDetail_Tab4Fragment from its layout and nulls that field again on
 * unbind.
 */
package com.android.lulutong.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;

public class TaskDetail_Tab4Fragment_ViewBinding implements Unbinder {
    private TaskDetail_Tab4Fragment target;

    public TaskDetail_Tab4Fragment_ViewBinding(TaskDetail_Tab4Fragment target, View source) {
        this.target = target;

        // Throws if the layout has no MultiStateView under this id.
        target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    }

    @Override
    public void unbind() {
        TaskDetail_Tab4Fragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multiplestatusView = null;
    }
}
