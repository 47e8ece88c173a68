/*
 * Binds a Mine_EditRealName_Activity to its layout by filling its title, name-field and
 * submit-button fields from the view tree. Clicks on the submit button go to onViewClicked. unbind
 * clears those fields and the listener, and throws if it is called twice.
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

public class Mine_EditRealName_Activity_ViewBinding implements Unbinder {
  private Mine_EditRealName_Activity target;

  /**
   * Held so unbind can remove the submit listener set in the constructor.
   */
  private View view2131296393;

  public Mine_EditRealName_Activity_ViewBinding(Mine_EditRealName_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Mine_EditRealName_Activity_ViewBinding(final Mine_EditRealName_Activity target,
      View source) {
    this.target = target;

    View view;
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", Comm_EditView.class);
    // Found as a plain View so the same instance can be cast into csb_submit and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.csb_submit, "field 'csb_submit' and method 'onViewClicked'");
    target.csb_submit = Utils.castView(view, R.id.csb_submit, "field 'csb_submit'", Comm_SubmitBtnView.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Mine_EditRealName_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated unbind fails at the check above instead of clearing
    // twice.
    this.target = null;

    target.comm_title = null;
    target.et_name = null;
    target.csb_submit = null;

    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
