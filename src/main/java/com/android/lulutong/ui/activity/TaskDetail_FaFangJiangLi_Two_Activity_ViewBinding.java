/*
 * Connects the title bar and list fields of the step-two reward screen to their views by id, and
 * clears them on unbind.
 */
package com.android.lulutong.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.lulutong.R;

public class TaskDetail_FaFangJiangLi_Two_Activity_ViewBinding implements Unbinder {
  private TaskDetail_FaFangJiangLi_Two_Activity target;

  @UiThread
  public TaskDetail_FaFangJiangLi_Two_Activity_ViewBinding(
      TaskDetail_FaFangJiangLi_Two_Activity target) {
    // Without an explicit root view, the lookup uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetail_FaFangJiangLi_Two_Activity_ViewBinding(
      TaskDetail_FaFangJiangLi_Two_Activity target, View source) {
    this.target = target;

    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetail_FaFangJiangLi_Two_Activity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comm_title = null;
    target.recyclerview = null;
  }
}
