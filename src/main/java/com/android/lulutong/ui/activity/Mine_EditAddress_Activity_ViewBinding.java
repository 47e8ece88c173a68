/*
 * Binds comm_title, tv_city and csb_submit of Mine_EditAddress_Activity from its window or a given
 * root view. Clicks on tv_city and csb_submit both go to the activity's single onViewClicked,
 * which tells them apart by view id. unbind clears the fields and detaches both listeners, and may
 * run only once.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.lulutong.R;

public class Mine_EditAddress_Activity_ViewBinding implements Unbinder {
  private Mine_EditAddress_Activity target;

  /**
   * Kept so unbind can remove the listener from this view.
   */
  private View tvCityClickView;

  private View csbSubmitClickView;

  public Mine_EditAddress_Activity_ViewBinding(Mine_EditAddress_Activity target) {
    // Searches from the decor view, which covers the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public Mine_EditAddress_Activity_ViewBinding(Mine_EditAddress_Activity target, View source) {
    this.target = target;

    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    View view;
    // Fetched as a plain View because it is both cast into the typed field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityClickView = view;
    // Debounced so that rapid repeated taps are suppressed before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csb_submit, "field 'csb_submit' and method 'onViewClicked'");
    target.csb_submit = Utils.castView(view, R.id.csb_submit, "field 'csb_submit'", Comm_SubmitBtnView.class);
    csbSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Mine_EditAddress_Activity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comm_title = null;
    target.tv_city = null;
    target.csb_submit = null;

    // Detaching the listeners drops their references back to the activity.
    tvCityClickView.setOnClickListener(null);
    tvCityClickView = null;
    csbSubmitClickView.setOnClickListener(null);
    csbSubmitClickView = null;
  }
}
