/*
 * Wires TiXianActivity's view fields and its submit click to views found under a given root, and
 * undoes that wiring on unbind. The one-argument constructor uses the activity's decor view as the
 * root. Each lookup throws if the id is missing or the view has the wrong type, naming the field
 * in the message. unbind must run exactly once after binding, because a second call throws.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.ui.view.TiXian_AccountView;

public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  private View csbSubmitView;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.tv_daozhangjine = Utils.findRequiredViewAsType(source, R.id.tv_daozhangjine, "field 'tv_daozhangjine'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_tax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tv_tax'", TextView.class);
    // The submit view is kept in its own field so unbind can detach its listener after the
    // activity's field has been cleared.
    view = Utils.findRequiredView(source, R.id.csb_submit, "field 'csb_submit' and method 'onViewClicked'");
    target.csb_submit = Utils.castView(view, R.id.csb_submit, "field 'csb_submit'", Comm_SubmitBtnView.class);
    csbSubmitView = view;
    // DebouncingOnClickListener ignores a click that follows another before its reset has run on
    // the main thread, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountview_zhifubao = Utils.findRequiredViewAsType(source, R.id.accountview_zhifubao, "field 'accountview_zhifubao'", TiXian_AccountView.class);
    target.accountview_bank = Utils.findRequiredViewAsType(source, R.id.accountview_bank, "field 'accountview_bank'", TiXian_AccountView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiplestatusView = null;
    target.comm_title = null;
    target.et_num = null;
    target.tv_daozhangjine = null;
    target.tv_balance = null;
    target.tv_tips = null;
    target.tv_tax = null;
    target.csb_submit = null;
    target.accountview_zhifubao = null;
    target.accountview_bank = null;

    // Detaches the click listener so the button no longer forwards clicks to the released
    // activity.
    csbSubmitView.setOnClickListener(null);
    csbSubmitView = null;
  }
}
