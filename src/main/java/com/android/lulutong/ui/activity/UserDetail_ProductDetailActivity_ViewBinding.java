/*
 * Connects UserDetail_ProductDetailActivity's @BindView fields to the title, state view, both
 * lists and the refresh layout found inside a root view. unbind nulls those fields again.
 */
package com.android.lulutong.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserDetail_ProductDetailActivity_ViewBinding implements Unbinder {
  private UserDetail_ProductDetailActivity target;

  public UserDetail_ProductDetailActivity_ViewBinding(UserDetail_ProductDetailActivity target) {
    // With no root given, the lookups search the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserDetail_ProductDetailActivity_ViewBinding(UserDetail_ProductDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.recyclerview_head = Utils.findRequiredViewAsType(source, R.id.recyclerview_head, "field 'recyclerview_head'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserDetail_ProductDetailActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comm_title = null;
    target.multiplestatusView = null;
    target.recyclerview = null;
    target.smartrefreshlayout = null;
    target.recyclerview_head = null;
  }
}
