/*
 * Stores the tips dialog's check icon on the dialog and attaches listeners to the row and the
 * confirm button, both forwarding to onViewClicked, which tells them apart by id. The two
 * clickable views have no fields on the dialog, so they are kept here for unbind to detach.
 */
package com.android.lulutong.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lulutong.R;

/**
 * Binds the tips dialog's icon and routes its two clicks to onViewClicked.
 */
public class TakDetail_Tab5_Tips_DialogFragment_ViewBinding implements Unbinder {
  private TakDetail_Tab5_Tips_DialogFragment target;

  private View viewLlNotnotice;

  private View viewCsbOk;

  public TakDetail_Tab5_Tips_DialogFragment_ViewBinding(final TakDetail_Tab5_Tips_DialogFragment target, View source) {
    this.target = target;

    View view;
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_notnotice, "method 'onViewClicked'");
    viewLlNotnotice = view;
    // DebouncingOnClickListener ignores any click that arrives before its posted re-enable runs on
    // the main thread, and that flag is shared by all such listeners, so a tap on the other button
    // in the same moment is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csb_ok, "method 'onViewClicked'");
    viewCsbOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakDetail_Tab5_Tips_DialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The icon field is cleared before the listeners, and after unbind the dialog must not touch
    // iv_img.
    target.iv_img = null;

    viewLlNotnotice.setOnClickListener(null);
    viewLlNotnotice = null;
    viewCsbOk.setOnClickListener(null);
    viewCsbOk = null;
  }
}
