/*
 * Wires SetAddress_DialogFragment's views in a single pass of the constructor. The province and
 * city tabs are stored on the dialog and get click listeners, the two FrameLayouts are only
 * stored, and the close button gets a listener but no field. Every listener forwards to the one
 * onViewClicked, which must branch on the view id. The three clickable views are also held here,
 * so unbind can detach their listeners after clearing the dialog's fields.
 */
package com.android.lulutong.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lulutong.R;

/**
 * Binds SetAddress_DialogFragment's tabs and list frames and routes the tab and close clicks to
 * onViewClicked; unbind undoes both, once.
 */
public class SetAddress_DialogFragment_ViewBinding implements Unbinder {
  private SetAddress_DialogFragment target;

  /**
   * Held only so unbind can remove the listener; the dialog keeps its own reference in
   * tv_province.
   */
  private View viewTvProvince;

  private View viewTvCity;

  /**
   * tv_close has no field on the dialog, so this is the only reference used to detach its
   * listener.
   */
  private View viewTvClose;

  public SetAddress_DialogFragment_ViewBinding(final SetAddress_DialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the layout, and
    // the message uses the field and method named in this description string.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tv_province' and method 'onViewClicked'");
    target.tv_province = Utils.castView(view, R.id.tv_province, "field 'tv_province'", TextView.class);
    viewTvProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fl_province = Utils.findRequiredViewAsType(source, R.id.fl_province, "field 'fl_province'", FrameLayout.class);
    target.fl_city = Utils.findRequiredViewAsType(source, R.id.fl_city, "field 'fl_city'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetAddress_DialogFragment target = this.target;
    // target is nulled right after this check, so a second call to unbind always ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_province = null;
    target.tv_city = null;
    target.fl_province = null;
    target.fl_city = null;

    viewTvProvince.setOnClickListener(null);
    viewTvProvince = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
  }
}
