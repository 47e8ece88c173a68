/*
 * Attaches RegistActivity to its layout. It fills the three input boxes, the send-code text, the
 * submit button and the title bar by id, and sends debounced clicks on the send-code text, the
 * submit button and the login link to onViewClicked. unbind undoes every field and all three
 * listeners, and may run only once.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.lulutong.R;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  /**
   * The three views below are kept so unbind can remove their listeners; tv_login has no activity
   * field at all.
   */
  private View tvSendcodeView;

  private View csbLoginView;

  private View tvLoginView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", Comm_EditView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", Comm_EditView.class);
    target.et_yaoqingma = Utils.findRequiredViewAsType(source, R.id.et_yaoqingma, "field 'et_yaoqingma'", Comm_EditView.class);
    // One lookup serves both the field and the click listener; castView then checks that the found
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tv_sendcode' and method 'onViewClicked'");
    target.tv_sendcode = Utils.castView(view, R.id.tv_sendcode, "field 'tv_sendcode'", TextView.class);
    tvSendcodeView = view;
    // Debouncing ignores a second tap in quick succession, so a double tap does not call
    // onViewClicked twice.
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
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    // Only the click is bound for the login link; the activity reads no field for it.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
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
    RegistActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.et_code = null;
    target.et_yaoqingma = null;
    target.tv_sendcode = null;
    target.csb_login = null;
    target.comm_title = null;

    tvSendcodeView.setOnClickListener(null);
    tvSendcodeView = null;
    csbLoginView.setOnClickListener(null);
    csbLoginView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
