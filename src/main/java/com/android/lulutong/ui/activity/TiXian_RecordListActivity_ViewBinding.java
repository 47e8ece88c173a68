/*
 * Assigns TiXian_RecordListActivity's state view, list, refresh layout and title from views found
 * under a root, which is the decor view by default, and clears them on unbind. Each lookup throws,
 * naming the field, when the id is missing or the view has the wrong type.
 */
package com.android.lulutong.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TiXian_RecordListActivity_ViewBinding implements Unbinder {
  private TiXian_RecordListActivity target;

  @UiThread
  public TiXian_RecordListActivity_ViewBinding(TiXian_RecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXian_RecordListActivity_ViewBinding(TiXian_RecordListActivity target, View source) {
    this.target = target;

    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXian_RecordListActivity target = this.target;
    // unbind may run only once: the cleared target marks it as done, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiplestatusView = null;
    target.recyclerview = null;
    target.smartrefreshlayout = null;
    target.comm_title = null;
  }
}
