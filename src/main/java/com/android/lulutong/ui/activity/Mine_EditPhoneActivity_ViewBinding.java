/*
 * Connects a Mine_EditPhoneActivity to its layout. The constructor finds the two input fields, the
 * send-code text, the submit button and the title bar, and stores each in the activity's fields.
 * It also routes clicks on the send-code text and the submit button to the activity's
 * onViewClicked. unbind undoes all of this, and each binding can be unbound only once.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.lulutong.R;

public class Mine_EditPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private Mine_EditPhoneActivity target;

  /**
   * Kept only so unbind can detach the send-code click listener later.
   */
  private View view2131296881;

  private View view2131296338;

  public Mine_EditPhoneActivity_ViewBinding(Mine_EditPhoneActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public Mine_EditPhoneActivity_ViewBinding(final Mine_EditPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", Comm_EditView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", Comm_EditView.class);
    // Looked up as a plain View first because the same reference is needed for both the typed
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tv_sendcode' and method 'onViewClicked'");
    target.tv_sendcode = Utils.castView(view, R.id.tv_sendcode, "field 'tv_sendcode'", TextView.class);
    view2131296881 = view;
    // Both listeners in this constructor call the same onViewClicked, so the activity tells them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.csb_login, "field 'csb_login' and method 'onViewClicked'");
    target.csb_login = Utils.castView(view, R.id.csb_login, "field 'csb_login'", Comm_SubmitBtnView.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
  }

  @Override
  public void unbind() {
    Mine_EditPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.et_code = null;
    target.tv_sendcode = null;
    target.csb_login = null;
    target.comm_title = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
