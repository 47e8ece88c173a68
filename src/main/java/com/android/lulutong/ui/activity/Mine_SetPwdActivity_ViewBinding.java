/*
 * Connects Mine_SetPwdActivity's view fields to the views found under a root view. Clicks on the
 * send-code view and the submit button are routed into the activity's onViewClicked. Those two
 * views are kept in fields so unbind can detach their listeners. unbind clears the fields and may
 * run only once.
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

public class Mine_SetPwdActivity_ViewBinding implements Unbinder {
  private Mine_SetPwdActivity target;

  private View view2131296921;

  private View view2131296390;

  public Mine_SetPwdActivity_ViewBinding(Mine_SetPwdActivity target) {
    // With no explicit root, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public Mine_SetPwdActivity_ViewBinding(final Mine_SetPwdActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the layout lacks the id or the view has another type, so the layout and the
    // field types must stay in step.
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", Comm_EditView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", Comm_EditView.class);
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tv_sendcode' and method 'onViewClicked'");
    target.tv_sendcode = Utils.castView(view, R.id.tv_sendcode, "field 'tv_sendcode'", TextView.class);
    // The view is kept only so unbind can remove its listener later.
    view2131296921 = view;
    // The debouncing listener drops rapid repeat taps. This stops a double tap from sending two
    // code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.csb_login, "field 'csb_login' and method 'onViewClicked'");
    target.csb_login = Utils.castView(view, R.id.csb_login, "field 'csb_login'", Comm_SubmitBtnView.class);
    view2131296390 = view;
    // The submit button gets the same debounced routing, so a quick double tap does not send
    // edit_password twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.et_pwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'et_pwd1'", Comm_EditView.class);
    target.et_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'et_pwd2'", Comm_EditView.class);
  }

  @Override
  public void unbind() {
    Mine_SetPwdActivity target = this.target;
    // Clearing twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.et_code = null;
    target.tv_sendcode = null;
    target.csb_login = null;
    target.comm_title = null;
    target.et_pwd1 = null;
    target.et_pwd2 = null;

    // Detaching the listeners drops their hold on the activity through the captured target.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
