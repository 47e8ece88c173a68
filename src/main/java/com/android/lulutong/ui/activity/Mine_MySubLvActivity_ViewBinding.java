/*
 * Binds Mine_MySubLvActivity's state view, title bar, head layout, tabs and view pager into its
 * fields, and routes clicks on the search area to onViewClicked. The search area is not stored in
 * any activity field; the binding keeps its own reference so unbind can remove the listener.
 * unbind may run only once, and a second call throws.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.google.android.material.tabs.TabLayout;

public class Mine_MySubLvActivity_ViewBinding implements Unbinder {
  private Mine_MySubLvActivity target;

  /**
   * The only reference to the search view, used by unbind to detach its listener.
   */
  private View view2131296562;

  public Mine_MySubLvActivity_ViewBinding(Mine_MySubLvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Mine_MySubLvActivity_ViewBinding(final Mine_MySubLvActivity target, View source) {
    this.target = target;

    View view;
    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Looked up as required even though it fills no field, so binding fails if the layout lacks
    // this view.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    view2131296562 = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, so a fast double
    // tap does not open two search screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Mine_MySubLvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets the check above catch a second unbind.
    this.target = null;

    target.multiplestatusView = null;
    target.comm_title = null;
    target.ll_head = null;
    target.tabs = null;
    target.viewpager = null;

    view2131296562.setOnClickListener(null);
    view2131296562 = null;
  }
}
