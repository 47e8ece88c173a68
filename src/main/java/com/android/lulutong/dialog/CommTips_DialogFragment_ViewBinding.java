/*
 * ButterKnife binding for CommTips_DialogFragment. The constructor finds each view by id, stores
 * it in the dialog's fields, and routes clicks on Cancel, OK and the not-notice row to
 * onViewClicked. The three clicked views are kept here so unbind can remove their listeners.
 * unbind also clears the dialog's view fields and refuses to run twice.
 */
package com.android.lulutong.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.lulutong.R;

public class CommTips_DialogFragment_ViewBinding implements Unbinder {
  private CommTips_DialogFragment target;

  private View viewTvCancel;

  private View viewCsbOk;

  private View viewLlNotnotice;

  public CommTips_DialogFragment_ViewBinding(final CommTips_DialogFragment target, View source) {
    this.target = target;

    View view;
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.view_space = Utils.findRequiredView(source, R.id.view_space, "field 'view_space'");
    // Cancel and OK are each looked up once as a plain View and then cast, so the same object
    // fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    viewTvCancel = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double tap on OK does not call the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csb_ok, "field 'csb_ok' and method 'onViewClicked'");
    target.csb_ok = Utils.castView(view, R.id.csb_ok, "field 'csb_ok'", Comm_SubmitBtnView.class);
    viewCsbOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The not-notice row gets only a listener, because the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_notnotice, "method 'onViewClicked'");
    viewLlNotnotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommTips_DialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_title = null;
    target.tv_content = null;
    target.view_space = null;
    target.tv_cancel = null;
    target.csb_ok = null;

    // The listeners are removed so these views no longer hold references back to the dialog after
    // unbinding.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewCsbOk.setOnClickListener(null);
    viewCsbOk = null;
    viewLlNotnotice.setOnClickListener(null);
    viewLlNotnotice = null;
  }
}
