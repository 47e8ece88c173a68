/*
 * Connects each view field of the step-one reward screen to the view with the matching id, and
 * clears those fields again on unbind.
 */
package com.android.lulutong.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TaskDetail_FaFangJiangLi_One_Activity_ViewBinding implements Unbinder {
  /**
   * Holds the screen until unbind, which sets it to null so that a second unbind can be detected.
   */
  private TaskDetail_FaFangJiangLi_One_Activity target;

  @UiThread
  public TaskDetail_FaFangJiangLi_One_Activity_ViewBinding(TaskDetail_FaFangJiangLi_One_Activity target) {
    // When only the activity is given, the views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetail_FaFangJiangLi_One_Activity_ViewBinding(
      TaskDetail_FaFangJiangLi_One_Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so the layout must contain all six ids.
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.recyclerview_head = Utils.findRequiredViewAsType(source, R.id.recyclerview_head, "field 'recyclerview_head'", RecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", Comm_EditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetail_FaFangJiangLi_One_Activity target = this.target;
    // Calling unbind a second time throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comm_title = null;
    target.recyclerview_head = null;
    target.recyclerview = null;
    target.smartrefreshlayout = null;
    target.multiplestatusView = null;
    target.et_name = null;
  }
}
