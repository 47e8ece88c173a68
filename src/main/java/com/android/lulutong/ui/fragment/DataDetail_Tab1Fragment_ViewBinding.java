/*
 * Binds DataDetail_Tab1Fragment's two RecyclerViews, refresh layout, state view and name input
 * from the inflated view, and unbind nulls all five. Each lookup is required and typed, so a
 * missing id or a view of the wrong class fails in the constructor.
 */
package com.android.lulutong.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DataDetail_Tab1Fragment_ViewBinding implements Unbinder {
  private DataDetail_Tab1Fragment target;

  @UiThread
  public DataDetail_Tab1Fragment_ViewBinding(DataDetail_Tab1Fragment target, View source) {
    this.target = target;

    target.recyclerview_head = Utils.findRequiredViewAsType(source, R.id.recyclerview_head, "field 'recyclerview_head'", RecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", Comm_EditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataDetail_Tab1Fragment target = this.target;
    // target doubles as a bound flag: it is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields after unbind stops the fragment from holding view references past its
    // view.
    target.recyclerview_head = null;
    target.recyclerview = null;
    target.smartrefreshlayout = null;
    target.multiplestatusView = null;
    target.et_name = null;
  }
}
