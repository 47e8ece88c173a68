/*
 * Binds Home_Fragment_Data's ten view fields by id and routes taps on ll_fillter and ll_sort to
 * its onViewClicked; unbind undoes both. Each required view must exist with the expected type, or
 * the constructor throws.
 */
package com.android.lulutong.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Home_Fragment_Data_ViewBinding implements Unbinder {
  private Home_Fragment_Data target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View llFillterView;

  private View llSortView;

  public Home_Fragment_Data_ViewBinding(final Home_Fragment_Data target, View source) {
    this.target = target;

    View view;
    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.tv_zuodan = Utils.findRequiredViewAsType(source, R.id.tv_zuodan, "field 'tv_zuodan'", TextView.class);
    target.tv_hege = Utils.findRequiredViewAsType(source, R.id.tv_hege, "field 'tv_hege'", TextView.class);
    target.tv_yongjin = Utils.findRequiredViewAsType(source, R.id.tv_yongjin, "field 'tv_yongjin'", TextView.class);
    target.tv_fillter = Utils.findRequiredViewAsType(source, R.id.tv_fillter, "field 'tv_fillter'", TextView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.iv_sort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'iv_sort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fillter, "method 'onViewClicked'");
    llFillterView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same target method as ll_fillter; onViewClicked tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onViewClicked'");
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Home_Fragment_Data target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiplestatusView = null;
    target.ll_head = null;
    target.recyclerview = null;
    target.smartrefreshlayout = null;
    target.tv_zuodan = null;
    target.tv_hege = null;
    target.tv_yongjin = null;
    target.tv_fillter = null;
    target.tv_sort = null;
    target.iv_sort = null;

    // Listeners are removed so these views no longer call back into the fragment after unbind.
    llFillterView.setOnClickListener(null);
    llFillterView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
  }
}
