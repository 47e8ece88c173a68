/*
 * Binds SettingActivity. Four views are looked up and assigned to the activity's fields. Seven
 * clickable views each get a debouncing listener that forwards to onViewClicked, which tells them
 * apart by id. The seven clickable views are also kept in this class's own fields, so unbind can
 * detach their listeners after it has cleared the activity's fields.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.lulutong.R;

/**
 * Binds SettingActivity's title and the three value texts, and wires every item row and the log
 * out button to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;
  /**
   * Kept only so that unbind can remove the click listener, because the activity has no field for
   * this row. The same holds for the six fields below.
   */
  private View llRealnameView;
  private View llAddressView;
  private View llPhoneView;
  private View llPwdView;
  private View llZhifubaoView;
  private View llBankView;
  private View tvLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view before that view is stored in its own field.
    View view;
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.tv_realname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tv_realname'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // findRequiredView is enough here because only a click target is needed. A missing id throws,
    // and the message names the onViewClicked method.
    view = Utils.findRequiredView(source, R.id.ll_realname, "method 'onViewClicked'");
    llRealnameView = view;
    // The debouncing listener ignores clicks that arrive before the main thread runs again after a
    // handled click. A fast double tap on a row therefore opens its screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Hands the clicked view on; onViewClicked switches on its id to pick the screen.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd, "method 'onViewClicked'");
    llPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "method 'onViewClicked'");
    llZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank, "method 'onViewClicked'");
    llBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The log out button shares the same handler as the item rows.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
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
    SettingActivity target = this.target;
    // Unbinding twice throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first, then each stored click view below.
    target.comm_title = null;
    target.tv_realname = null;
    target.tv_address = null;
    target.tv_phone = null;

    // The listener holds the activity, so it is removed from the view before the reference is
    // dropped. The same order follows for each row below.
    llRealnameView.setOnClickListener(null);
    llRealnameView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llPwdView.setOnClickListener(null);
    llPwdView = null;
    llZhifubaoView.setOnClickListener(null);
    llZhifubaoView = null;
    llBankView.setOnClickListener(null);
    llBankView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
