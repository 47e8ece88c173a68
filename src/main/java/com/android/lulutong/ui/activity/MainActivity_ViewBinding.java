/*
 * Looks up the bottom tab view by id in the given root and assigns it to the activity's field;
 * unbind clears it and throws if called again.
 */
package com.android.lulutong.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.baselibrary.view.MyBottomTabView;
import com.android.lulutong.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view only holds the layout once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mybottomtabview = Utils.findRequiredViewAsType(source, R.id.mybottomtabview, "field 'mybottomtabview'", MyBottomTabView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybottomtabview = null;
  }
}
