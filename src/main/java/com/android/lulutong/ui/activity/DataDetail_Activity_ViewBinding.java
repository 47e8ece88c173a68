/*
 * Binds DataDetail_Activity's views and click handlers, and later releases them. The constructor
 * fills the activity's fields with the required views from the source view. It routes clicks on
 * the filter and sort areas to onViewClicked, keeping those two views so unbind() can remove their
 * listeners. unbind() clears every field and may only run once.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.lulutong.R;
import com.google.android.material.tabs.TabLayout;

public class DataDetail_Activity_ViewBinding implements Unbinder {
  private DataDetail_Activity target;

  /**
   * Kept only so unbind() can detach the click listeners; the activity has no fields for these two
   * views.
   */
  private View viewLlFillter;
  private View viewLlSort;

  public DataDetail_Activity_ViewBinding(DataDetail_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataDetail_Activity_ViewBinding(final DataDetail_Activity target, View source) {
    this.target = target;

    View view;
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_fillter = Utils.findRequiredViewAsType(source, R.id.tv_fillter, "field 'tv_fillter'", TextView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.iv_sort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'iv_sort'", ImageView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.ll_conditions = Utils.findRequiredViewAsType(source, R.id.ll_conditions, "field 'll_conditions'", LinearLayout.class);
    // The message names the method that needs this view, and is used in the error raised when the
    // id is not found in the layout.
    view = Utils.findRequiredView(source, R.id.ll_fillter, "method 'onViewClicked'");
    viewLlFillter = view;
    // The debouncing listener drops a tap that comes right after another one, so a double tap does
    // not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onViewClicked'");
    viewLlSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataDetail_Activity target = this.target;
    // Clearing target first makes any later unbind() call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comm_title = null;
    target.tabs = null;
    target.viewpager = null;
    target.tv_fillter = null;
    target.tv_sort = null;
    target.iv_sort = null;
    target.ll_head = null;
    target.ll_conditions = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous click
    // handlers.
    viewLlFillter.setOnClickListener(null);
    viewLlFillter = null;
    viewLlSort.setOnClickListener(null);
    viewLlSort = null;
  }
}
