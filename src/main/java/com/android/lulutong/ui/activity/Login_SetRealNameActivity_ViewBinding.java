/*
 * Binds the real-name screen's title bar, name input and submit button from a root view onto the
 * activity's fields. Submit clicks go through a debouncing listener to the activity's
 * onViewClicked, and unbind undoes all of this exactly once.
 */
package com.android.lulutong.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.lulutong.R;

public class Login_SetRealNameActivity_ViewBinding implements Unbinder {
  private Login_SetRealNameActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the activity's csb_submit
   * field has been nulled.
   */
  private View csbSubmitView;

  public Login_SetRealNameActivity_ViewBinding(Login_SetRealNameActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public Login_SetRealNameActivity_ViewBinding(final Login_SetRealNameActivity target, View source) {
    this.target = target;

    View view;
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", Comm_EditView.class);
    view = Utils.findRequiredView(source, R.id.csb_submit, "field 'csb_submit' and method 'onViewClicked'");
    target.csb_submit = Utils.castView(view, R.id.csb_submit, "field 'csb_submit'", Comm_SubmitBtnView.class);
    csbSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    Login_SetRealNameActivity target = this.target;
    // Nulling target before clearing fields makes a second unbind call fail here instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comm_title = null;
    target.et_name = null;
    target.csb_submit = null;

    csbSubmitView.setOnClickListener(null);
    csbSubmitView = null;
  }
}
