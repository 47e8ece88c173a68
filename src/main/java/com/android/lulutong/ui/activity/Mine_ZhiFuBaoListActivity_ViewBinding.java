/*
 * Connects Mine_ZhiFuBaoListActivity's five view fields to views under a root view. Taps on the
 * add-account entry, which has no field of its own, are routed to onViewClicked. That entry is
 * held only so unbind can remove its listener. unbind clears everything and may run once.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Mine_ZhiFuBaoListActivity_ViewBinding implements Unbinder {
  private Mine_ZhiFuBaoListActivity target;

  private View view2131296541;

  public Mine_ZhiFuBaoListActivity_ViewBinding(Mine_ZhiFuBaoListActivity target) {
    // The window's decor view serves as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public Mine_ZhiFuBaoListActivity_ViewBinding(final Mine_ZhiFuBaoListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the type differs, so a layout change must keep
    // these ids and classes.
    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    // This view is looked up only for its click, not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.ll_add_account, "method 'onViewClicked'");
    view2131296541 = view;
    // Debouncing drops a quick second tap, so one tap opens a single bind screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Mine_ZhiFuBaoListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiplestatusView = null;
    target.recyclerview = null;
    target.smartrefreshlayout = null;
    target.comm_title = null;
    target.ll_head = null;

    // Removing the listener drops its reference to the activity.
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
  }
}
