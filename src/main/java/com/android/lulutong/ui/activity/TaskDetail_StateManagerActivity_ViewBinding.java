/*
 * Connects the six view fields of the order management screen to their ids and clears them on
 * unbind. It binds the same ids as step one's binding because both screens use the same layout.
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

public class TaskDetail_StateManagerActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which nulls it so that a repeated unbind can be detected.
   */
  private TaskDetail_StateManagerActivity target;

  @UiThread
  public TaskDetail_StateManagerActivity_ViewBinding(TaskDetail_StateManagerActivity target) {
    // When only the activity is given, its window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetail_StateManagerActivity_ViewBinding(TaskDetail_StateManagerActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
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
    TaskDetail_StateManagerActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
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
