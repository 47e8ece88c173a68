/*
 * Copies the multiplestatusView view from the inflated layout into A_ModelFragment's field at
 * construction, and unbind clears that field again. The lookup is required, so a layout that lacks
 * that id fails at bind time.
 */
package com.android.lulutong.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;

public class A_ModelFragment_ViewBinding implements Unbinder {
  private A_ModelFragment target;

  @UiThread
  public A_ModelFragment_ViewBinding(A_ModelFragment target, View source) {
    this.target = target;

    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_ModelFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiplestatusView = null;
  }
}
