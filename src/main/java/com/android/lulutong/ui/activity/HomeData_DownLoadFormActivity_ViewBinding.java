/*
 * Connects HomeData_DownLoadFormActivity's fields to the views in its layout through ButterKnife.
 * The constructor looks up each view by id and stores it on the target. It also keeps the four
 * clickable views so unbind can detach their listeners. unbind may run only once after the
 * constructor, and it clears the target's fields and the listeners.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;

/**
 * Binds HomeData_DownLoadFormActivity's views and routes the submit button, the e-mail history
 * arrow and both dates to onViewClicked.
 */
public class HomeData_DownLoadFormActivity_ViewBinding implements Unbinder {
  private HomeData_DownLoadFormActivity target;

  /**
   * The submit and arrow views have no field on the activity; these references exist only so
   * unbind can remove their listeners.
   */
  private View csbSubmitView;

  private View ivArrView;

  private View tvBegintimeView;

  private View tvEndtimeView;

  @UiThread
  public HomeData_DownLoadFormActivity_ViewBinding(HomeData_DownLoadFormActivity target) {
    // The window's decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeData_DownLoadFormActivity_ViewBinding(final HomeData_DownLoadFormActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at once, with a message naming the field.
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", Comm_EditView.class);
    view = Utils.findRequiredView(source, R.id.tv_begintime, "field 'tv_begintime' and method 'onViewClicked'");
    target.tv_begintime = Utils.castView(view, R.id.tv_begintime, "field 'tv_begintime'", TextView.class);
    tvBegintimeView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // dispatching, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share onViewClicked, which must tell them apart by the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tv_endtime' and method 'onViewClicked'");
    target.tv_endtime = Utils.castView(view, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    tvEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csb_submit, "method 'onViewClicked'");
    csbSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arr, "method 'onViewClicked'");
    ivArrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeData_DownLoadFormActivity target = this.target;
    // A second unbind call fails here instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the binding itself no longer points at the activity.
    this.target = null;

    target.ll_head = null;
    target.multiplestatusView = null;
    target.comm_title = null;
    target.et_email = null;
    target.tv_begintime = null;
    target.tv_endtime = null;

    // Listeners are removed because each one captures the target and would otherwise keep the
    // activity reachable through its views.
    tvBegintimeView.setOnClickListener(null);
    tvBegintimeView = null;
    tvEndtimeView.setOnClickListener(null);
    tvEndtimeView = null;
    csbSubmitView.setOnClickListener(null);
    csbSubmitView = null;
    ivArrView.setOnClickListener(null);
    ivArrView = null;
  }
}
