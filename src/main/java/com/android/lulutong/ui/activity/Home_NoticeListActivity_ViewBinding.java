/*
 * Binds the notice list activity's four view fields by id and clears them on unbind. The
 * one-argument constructor binds against the window's decor view, so the activity's content view
 * must already be set. Each required lookup fails when the id is absent or the view has another
 * type, and names the field in the message. unbind works once; the nulled target marks that state.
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

public class Home_NoticeListActivity_ViewBinding implements Unbinder {
  private Home_NoticeListActivity target;

  @UiThread
  public Home_NoticeListActivity_ViewBinding(Home_NoticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Home_NoticeListActivity_ViewBinding(Home_NoticeListActivity target, View source) {
    this.target = target;

    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_NoticeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call is caught by the check above.
    this.target = null;

    target.multiplestatusView = null;
    target.recyclerview = null;
    target.smartrefreshlayout = null;
    target.comm_title = null;
  }
}
