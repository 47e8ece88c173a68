/*
 * Connects the activity's annotated fields to views in its layout and routes submit taps to
 * onViewClicked, then undoes both on unbind. The constructor looks up each required view by id and
 * type. It keeps the submit view separately so that unbind can remove its listener. unbind clears
 * the target and every bound field, and it works only once.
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
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;

public class Mine_BindZhiFuBaoActivity_ViewBinding implements Unbinder {
  private Mine_BindZhiFuBaoActivity target;

  private View csbSubmitView;

  public Mine_BindZhiFuBaoActivity_ViewBinding(Mine_BindZhiFuBaoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public Mine_BindZhiFuBaoActivity_ViewBinding(final Mine_BindZhiFuBaoActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view has
    // another type, instead of leaving the field null.
    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", Comm_EditView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", Comm_EditView.class);
    target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", Comm_EditView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", Comm_EditView.class);
    target.tv_account_title = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tv_account_title'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.csb_submit, "field 'csb_submit' and method 'onViewClicked'");
    target.csb_submit = Utils.castView(view, R.id.csb_submit, "field 'csb_submit'", Comm_SubmitBtnView.class);
    csbSubmitView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start the commit
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Mine_BindZhiFuBaoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiplestatusView = null;
    target.comm_title = null;
    target.et_account = null;
    target.et_name = null;
    target.et_card = null;
    target.et_phone = null;
    target.tv_account_title = null;
    target.tv_text = null;
    target.csb_submit = null;

    csbSubmitView.setOnClickListener(null);
    csbSubmitView = null;
  }
}
