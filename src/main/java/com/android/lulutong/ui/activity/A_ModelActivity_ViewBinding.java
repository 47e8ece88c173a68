/*
 * Binds the two required views of A_ModelActivity and later releases them. The one-argument
 * constructor looks views up from the activity's window decor view, and the two-argument one
 * stores each found view straight into the activity's fields. unbind() clears those fields and may
 * only run once.
 */
package com.android.lulutong.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;

public class A_ModelActivity_ViewBinding implements Unbinder {
  private A_ModelActivity target;

  public A_ModelActivity_ViewBinding(A_ModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public A_ModelActivity_ViewBinding(A_ModelActivity target, View source) {
    this.target = target;

    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
  }

  @Override
  public void unbind() {
    A_ModelActivity target = this.target;
    // A second unbind() call finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiplestatusView = null;
    target.comm_title = null;
  }
}
