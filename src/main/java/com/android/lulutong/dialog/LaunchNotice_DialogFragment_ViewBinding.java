/*
 * Looks up the three views of LaunchNotice_DialogFragment's layout, casts them into the fragment's
 * fields, and sends clicks on each to onViewClicked through a DebouncingOnClickListener. Each view
 * is also kept in a field here, so unbind can detach its listener after the fragment's references
 * are cleared.
 */
package com.android.lulutong.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.lulutong.R;

public class LaunchNotice_DialogFragment_ViewBinding implements Unbinder {
  private LaunchNotice_DialogFragment target;

  private View ivImgView;

  private View tvTextView;

  private View ivCloseView;

  public LaunchNotice_DialogFragment_ViewBinding(final LaunchNotice_DialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, and castView throws
    // if the view has another type, such as anything other than a Comm_SubmitBtnView for tv_text.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'onViewClicked'");
    target.iv_img = Utils.castView(view, R.id.iv_img, "field 'iv_img'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tv_text' and method 'onViewClicked'");
    target.tv_text = Utils.castView(view, R.id.tv_text, "field 'tv_text'", Comm_SubmitBtnView.class);
    tvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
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
    LaunchNotice_DialogFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_text = null;
    target.iv_close = null;

    // Removing the listeners drops the views' hold on the captured target, since each anonymous
    // listener refers to the fragment.
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    tvTextView.setOnClickListener(null);
    tvTextView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
