/*
 * Binds iv_code, tv_code, ll_content1 and iv_close into MyInvideCode_DialogFragment and sends
 * clicks on iv_close and ll_code to onViewClicked through a DebouncingOnClickListener. ll_code has
 * no field in the fragment, so it is looked up only to attach its listener. It is kept here so
 * unbind can remove that listener.
 */
package com.android.lulutong.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lulutong.R;

public class MyInvideCode_DialogFragment_ViewBinding implements Unbinder {
  private MyInvideCode_DialogFragment target;

  private View ivCloseView;

  private View llCodeView;

  public MyInvideCode_DialogFragment_ViewBinding(final MyInvideCode_DialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.ll_content1 = Utils.findRequiredViewAsType(source, R.id.ll_content1, "field 'll_content1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because no field receives ll_code; a missing ll_code
    // still throws.
    view = Utils.findRequiredView(source, R.id.ll_code, "method 'onViewClicked'");
    llCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInvideCode_DialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.iv_code = null;
    target.tv_code = null;
    target.ll_content1 = null;
    target.iv_close = null;

    // Both listener-bearing views are detached and dropped, so they no longer reference the
    // fragment through their listeners.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llCodeView.setOnClickListener(null);
    llCodeView = null;
  }
}
