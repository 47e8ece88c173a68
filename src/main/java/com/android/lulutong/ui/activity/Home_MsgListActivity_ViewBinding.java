/*
 * Finds the state view, list, refresh layout and head view of Home_MsgListActivity under a root
 * view and writes them into its fields. unbind nulls them and releases the activity.
 */
package com.android.lulutong.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the title bar, state view, refresh layout and list of Home_MsgListActivity.
 */
public class Home_MsgListActivity_ViewBinding implements Unbinder {
  private Home_MsgListActivity target;

  @UiThread
  public Home_MsgListActivity_ViewBinding(Home_MsgListActivity target) {
    // The one-argument form binds against the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Home_MsgListActivity_ViewBinding(Home_MsgListActivity target, View source) {
    this.target = target;

    // Throws if R.id.multiplestatusView is missing or not a MultiStateView; the same check holds
    // for the three lookups below.
    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_MsgListActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiplestatusView = null;
    target.recyclerview = null;
    target.smartrefreshlayout = null;
    target.comm_title = null;
  }
}
