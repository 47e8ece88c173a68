/*
 * Stores YaoQing_DialogFragment's QR ImageView and code TextView on the dialog, and attaches a
 * listener to the close icon that forwards to onViewClicked. The close icon has no field on the
 * dialog, so it is kept here for unbind to detach.
 */
package com.android.lulutong.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lulutong.R;

/**
 * Binds YaoQing_DialogFragment's QR image and code text, and wires iv_close to onViewClicked.
 */
public class YaoQing_DialogFragment_ViewBinding implements Unbinder {
  private YaoQing_DialogFragment target;

  private View ivCloseView;

  public YaoQing_DialogFragment_ViewBinding(final YaoQing_DialogFragment target, View source) {
    this.target = target;

    View view;
    // castView inside this call throws IllegalStateException if the view with this id is not an
    // ImageView.
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YaoQing_DialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_code = null;
    target.tv_code = null;

    // The listener is removed from the held view; the dialog's two fields were already nulled
    // above.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
