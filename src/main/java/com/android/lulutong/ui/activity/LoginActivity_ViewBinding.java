/*
 * Connects LoginActivity's annotated view fields and its click handler to the views of a layout,
 * in the form used by the ButterKnife library. The constructor looks up each required view by id
 * and assigns it to the activity's field. For every clickable id it installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and it keeps a reference to that view
 * here so the listener can be removed later. unbind reverses this: it nulls the activity's fields,
 * detaches and drops each listener, and throws if called a second time.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.lulutong.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private LoginActivity target;

  /**
   * Held only so unbind can remove the click listeners; four of these views (ll_xieyi, tv_regist,
   * tv_resetpwd, iv_kefu) have no matching field in the activity.
   */
  private View tvSendcodeView;
  private View csbLoginView;
  private View tvXieyiView;
  private View tvGongyueView;
  private View tvCheckLogintypeView;
  private View llXieyiView;
  private View tvRegistView;
  private View tvResetpwdView;
  private View ivKefuView;

  /**
   * Binds against the activity's decor view, so each id is looked up across the whole window.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws during binding, and
   * the message names the field or method involved.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", Comm_EditView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", Comm_EditView.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", Comm_EditView.class);
    // The view is fetched untyped first because the same reference is both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tv_sendcode' and method 'onViewClicked'");
    target.tv_sendcode = Utils.castView(view, R.id.tv_sendcode, "field 'tv_sendcode'", TextView.class);
    tvSendcodeView = view;
    // The debouncing listener ignores further clicks until the current one has been handled and
    // cleared, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csb_login, "field 'csb_login' and method 'onViewClicked'");
    target.csb_login = Utils.castView(view, R.id.csb_login, "field 'csb_login'", Comm_SubmitBtnView.class);
    csbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onViewClicked'");
    target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gongyue, "field 'tv_gongyue' and method 'onViewClicked'");
    target.tv_gongyue = Utils.castView(view, R.id.tv_gongyue, "field 'tv_gongyue'", TextView.class);
    tvGongyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so they are looked up and cast in one step.
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_logintype, "field 'tv_check_logintype' and method 'onViewClicked'");
    target.tv_check_logintype = Utils.castView(view, R.id.tv_check_logintype, "field 'tv_check_logintype'", TextView.class);
    tvCheckLogintypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.ll_pwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'll_pwd'", LinearLayout.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    // The activity has no field for this row, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'onViewClicked'");
    llXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'onViewClicked'");
    tvRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resetpwd, "method 'onViewClicked'");
    tvResetpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu, "method 'onViewClicked'");
    ivKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.et_account = null;
    target.et_code = null;
    target.et_pwd = null;
    target.tv_sendcode = null;
    target.csb_login = null;
    target.tv_xieyi = null;
    target.tv_gongyue = null;
    target.iv_select = null;
    target.comm_title = null;
    target.tv_check_logintype = null;
    target.tv_tips = null;
    target.ll_pwd = null;
    target.ll_code = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    tvSendcodeView.setOnClickListener(null);
    tvSendcodeView = null;
    csbLoginView.setOnClickListener(null);
    csbLoginView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvGongyueView.setOnClickListener(null);
    tvGongyueView = null;
    tvCheckLogintypeView.setOnClickListener(null);
    tvCheckLogintypeView = null;
    llXieyiView.setOnClickListener(null);
    llXieyiView = null;
    tvRegistView.setOnClickListener(null);
    tvRegistView = null;
    tvResetpwdView.setOnClickListener(null);
    tvResetpwdView = null;
    ivKefuView.setOnClickListener(null);
    ivKefuView = null;
  }
}
