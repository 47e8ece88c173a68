/*
 * A hand-written ButterKnife binding for TestScreen. ButterKnife finds it at runtime by the class
 * name TestScreen_ViewBinding, fills tv_ok from the window's views, and clears it on unbind.
 */
package com.android.baselibrary.ui;

import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestScreen_ViewBinding implements Unbinder {
  private TestScreen target;

  public TestScreen_ViewBinding(TestScreen target) {
    // Searches the decor view, which holds the layout set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  public TestScreen_ViewBinding(TestScreen target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.comm_dialog_ok, "field 'tv_ok'", TextView.class);
  }

  @Override
  public void unbind() {
    this.target.tv_ok = null;
    this.target = null;
  }
}
