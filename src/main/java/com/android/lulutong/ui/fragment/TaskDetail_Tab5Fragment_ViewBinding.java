/*
 * Binds the four views of TaskDetail_Tab5Fragment, including the et_name input, from the inflated
 * layout. unbind nulls them again.
 */
package com.android.lulutong.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TaskDetail_Tab5Fragment_ViewBinding implements Unbinder {
    private TaskDetail_Tab5Fragment target;

    public TaskDetail_Tab5Fragment_ViewBinding(TaskDetail_Tab5Fragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has a different type.
        target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", Comm_EditView.class);
    }

    @Override
    public void unbind() {
        TaskDetail_Tab5Fragment target = this.target;
        // Because target is set to null below, a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multiplestatusView = null;
        target.recyclerview = null;
        target.smartrefreshlayout = null;
        target.et_name = null;
    }
}
