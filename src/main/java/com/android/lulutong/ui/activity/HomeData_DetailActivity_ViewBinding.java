/*
 * Connects HomeData_DetailActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id under a root view, stores it in the activity, and registers
 * a single handler for the filter and sort rows. unbind undoes this by nulling the fields and
 * removing the listeners, and it can run only once.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeData_DetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private HomeData_DetailActivity target;

  /**
   * Held so unbind can detach the click listener from the ll_fillter view; view7f090135 does the
   * same for ll_sort.
   */
  private View view7f090128;

  private View view7f090135;

  public HomeData_DetailActivity_ViewBinding(HomeData_DetailActivity target) {
    // With only the activity given, lookups run under its window's decor view, so the layout must
    // already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public HomeData_DetailActivity_ViewBinding(final HomeData_DetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type, so layout changes surface here.
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.recyclerview_head = Utils.findRequiredViewAsType(source, R.id.recyclerview_head, "field 'recyclerview_head'", RecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.tv_fillter = Utils.findRequiredViewAsType(source, R.id.tv_fillter, "field 'tv_fillter'", TextView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.iv_sort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'iv_sort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fillter, "method 'onViewClicked'");
    view7f090128 = view;
    // Both clicks pass through DebouncingOnClickListener, which drops a click that arrives right
    // after another, and then reach onViewClicked, which tells the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onViewClicked'");
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeData_DetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_head = null;
    target.multiplestatusView = null;
    target.comm_title = null;
    target.recyclerview_head = null;
    target.recyclerview = null;
    target.smartrefreshlayout = null;
    target.tv_fillter = null;
    target.tv_sort = null;
    target.iv_sort = null;

    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
  }
}
