/*
 * Binds DailyNewSubLv_Fragment's state view, RecyclerView and refresh layout from the inflated
 * view, and unbind nulls them. Each lookup is required, so a layout without one of these ids, or
 * with a view of another type, fails here rather than in initView.
 */
package com.android.lulutong.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DailyNewSubLv_Fragment_ViewBinding implements Unbinder {
  private DailyNewSubLv_Fragment target;

  @UiThread
  public DailyNewSubLv_Fragment_ViewBinding(DailyNewSubLv_Fragment target, View source) {
    this.target = target;

    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyNewSubLv_Fragment target = this.target;
    // Guards against a second unbind: the first call clears target, so calling again throws
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiplestatusView = null;
    target.recyclerview = null;
    target.smartrefreshlayout = null;
  }
}
