/*
 * Binds the views of Mine_BindZhiFuBao_CommitActivity from a root view into its fields and sends
 * clicks on tv_sendcode and csb_login to the activity's onViewClicked. The one-argument
 * constructor searches the whole window, while the two-argument one searches any given root.
 * unbind undoes both the field assignments and the listeners, and it may run only once per
 * binding.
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

public class Mine_BindZhiFuBao_CommitActivity_ViewBinding implements Unbinder {
  private Mine_BindZhiFuBao_CommitActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view later.
   */
  private View sendcodeClickView;

  private View loginClickView;

  public Mine_BindZhiFuBao_CommitActivity_ViewBinding(Mine_BindZhiFuBao_CommitActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public Mine_BindZhiFuBao_CommitActivity_ViewBinding(Mine_BindZhiFuBao_CommitActivity target,
      View source) {
    this.target = target;

    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", Comm_EditView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", Comm_EditView.class);
    View view;
    // Looked up as a plain View first because the same object both fills the typed field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tv_sendcode' and method 'onViewClicked'");
    target.tv_sendcode = Utils.castView(view, R.id.tv_sendcode, "field 'tv_sendcode'", TextView.class);
    sendcodeClickView = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csb_login, "field 'csb_login' and method 'onViewClicked'");
    target.csb_login = Utils.castView(view, R.id.csb_login, "field 'csb_login'", Comm_SubmitBtnView.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
  }

  @Override
  public void unbind() {
    Mine_BindZhiFuBao_CommitActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.et_code = null;
    target.tv_sendcode = null;
    target.csb_login = null;
    target.comm_title = null;

    // Removing the listeners drops the anonymous classes, which keep a reference back to target.
    sendcodeClickView.setOnClickListener(null);
    sendcodeClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
