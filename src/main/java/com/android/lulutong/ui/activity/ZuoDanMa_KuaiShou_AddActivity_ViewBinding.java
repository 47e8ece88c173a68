/*
 * Connects ZuoDanMa_KuaiShou_AddActivity's five view fields to views found by id. It also routes
 * taps on the province text and on the submit button to the activity's onViewClicked. The two
 * clickable views are kept in view7f090291 and view7f090089 so that unbind can detach their
 * listeners. The one-argument constructor searches the window's decor view.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;

public class ZuoDanMa_KuaiShou_AddActivity_ViewBinding implements Unbinder {
  private ZuoDanMa_KuaiShou_AddActivity target;

  private View view7f090089;

  private View view7f090291;

  public ZuoDanMa_KuaiShou_AddActivity_ViewBinding(ZuoDanMa_KuaiShou_AddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZuoDanMa_KuaiShou_AddActivity_ViewBinding(final ZuoDanMa_KuaiShou_AddActivity target,
      View source) {
    this.target = target;

    View view;
    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    // The description names both the field and the method, so the error for a missing view says
    // which bindings needed it.
    view = Utils.findRequiredView(source, R.id.tv_provinces, "field 'tv_provinces' and method 'onViewClicked'");
    target.tv_provinces = Utils.castView(view, R.id.tv_provinces, "field 'tv_provinces'", TextView.class);
    view7f090291 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, which damps double taps on the province text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button shares the same onViewClicked handler, which tells the two apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.csb_submit, "field 'csb_submit' and method 'onViewClicked'");
    target.csb_submit = Utils.castView(view, R.id.csb_submit, "field 'csb_submit'", Comm_SubmitBtnView.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    ZuoDanMa_KuaiShou_AddActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiplestatusView = null;
    target.comm_title = null;
    target.tv_provinces = null;
    target.csb_submit = null;
    target.tv_tips = null;

    // The listeners hold the activity as their target, so they are removed to stop the views from
    // keeping it reachable.
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
  }
}
