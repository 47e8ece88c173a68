/*
 * Fills the sub-level list activity's five view fields from its layout and clears them again. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set; the two-argument form accepts any root. Each lookup needs a view with that id and type and
 * names the field in its failure message, so a layout missing one of these ids fails at bind time.
 * unbind nulls the same fields and may run only once.
 */
package com.android.lulutong.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Home_MySubLvActivity_ViewBinding implements Unbinder {
  private Home_MySubLvActivity target;

  @UiThread
  public Home_MySubLvActivity_ViewBinding(Home_MySubLvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Home_MySubLvActivity_ViewBinding(Home_MySubLvActivity target, View source) {
    this.target = target;

    // The first missing or mistyped view throws, leaving the fields after it unset.
    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", Comm_EditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_MySubLvActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiplestatusView = null;
    target.comm_title = null;
    target.recyclerview = null;
    target.smartrefreshlayout = null;
    target.et_name = null;
  }
}
