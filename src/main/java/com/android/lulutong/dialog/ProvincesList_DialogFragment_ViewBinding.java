/*
 * Fills the dialog's list and head fields from the given root view and wires the close view's
 * click to onViewClicked. unbind clears those fields and the listener and can run only once per
 * binding.
 */
package com.android.lulutong.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lulutong.R;

/**
 * Binds the province picker's list and head, and routes the close button to onViewClicked.
 */
public class ProvincesList_DialogFragment_ViewBinding implements Unbinder {
  private ProvincesList_DialogFragment target;

  private View viewRlClose;

  public ProvincesList_DialogFragment_ViewBinding(final ProvincesList_DialogFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    // Lookup fails with an exception if the layout lacks rl_close.
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onViewClicked'");
    viewRlClose = view;
    // Debouncing: clicks arriving before the posted re-enable runs on the main thread are ignored,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProvincesList_DialogFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.ll_head = null;

    // Clearing the listener stops the close view from holding the dialog.
    viewRlClose.setOnClickListener(null);
    viewRlClose = null;
  }
}
