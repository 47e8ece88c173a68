/*
 * Binds the four views of TaskDetail_Tab3Fragment from the inflated layout into its fields. unbind
 * nulls them again so the fragment stops holding the views.
 */
package com.android.lulutong.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TaskDetail_Tab3Fragment_ViewBinding implements Unbinder {
    private TaskDetail_Tab3Fragment target;

    public TaskDetail_Tab3Fragment_ViewBinding(TaskDetail_Tab3Fragment target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with this id or the view is not of the given
        // type. The quoted text names the field in that error.
        target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.recyclerview_subtask = Utils.findRequiredViewAsType(source, R.id.recyclerview_subtask, "field 'recyclerview_subtask'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TaskDetail_Tab3Fragment target = this.target;
        // unbind clears target below, so any second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multiplestatusView = null;
        target.recyclerview = null;
        target.smartrefreshlayout = null;
        target.recyclerview_subtask = null;
    }
}
