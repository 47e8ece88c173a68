/*
 * Fills MySubLv_Fragment's multiplestatusView, recyclerview and smartrefreshlayout from the
 * inflated view by id, and empties them again in unbind.
 */
package com.android.lulutong.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MySubLv_Fragment_ViewBinding implements Unbinder {
  private MySubLv_Fragment target;

  public MySubLv_Fragment_ViewBinding(MySubLv_Fragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when its id is missing or the view is
    // not of the expected class, so a layout without these ids fails at bind time rather than
    // later in initView.
    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MySubLv_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiplestatusView = null;
    target.recyclerview = null;
    target.smartrefreshlayout = null;
  }
}
