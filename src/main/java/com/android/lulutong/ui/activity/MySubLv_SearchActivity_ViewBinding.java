/*
 * Binds MySubLv_SearchActivity's head bar and account box by id and sends debounced clicks on the
 * cancel text to onViewClicked. unbind clears the fields and the listener exactly once.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_EditView;
import com.android.lulutong.R;

public class MySubLv_SearchActivity_ViewBinding implements Unbinder {
  private MySubLv_SearchActivity target;

  /**
   * Cancel has no field in the activity, so its view is held here only for unbind.
   */
  private View tvCancelView;

  @UiThread
  public MySubLv_SearchActivity_ViewBinding(MySubLv_SearchActivity target) {
    // The single-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySubLv_SearchActivity_ViewBinding(final MySubLv_SearchActivity target, View source) {
    this.target = target;

    View view;
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", Comm_EditView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySubLv_SearchActivity target = this.target;
    // A repeated unbind is rejected because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_head = null;
    target.et_account = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
