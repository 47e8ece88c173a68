/*
 * Looks up ZuoDanMa_SelectCityActivity's four view fields by id when constructed and nulls them on
 * unbind. The one-argument constructor searches the activity window's decor view. A missing or
 * wrongly typed view makes the lookup fail with the quoted field name in its message.
 */
package com.android.lulutong.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZuoDanMa_SelectCityActivity_ViewBinding implements Unbinder {
  private ZuoDanMa_SelectCityActivity target;

  public ZuoDanMa_SelectCityActivity_ViewBinding(ZuoDanMa_SelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZuoDanMa_SelectCityActivity_ViewBinding(ZuoDanMa_SelectCityActivity target, View source) {
    this.target = target;

    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZuoDanMa_SelectCityActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's view references after unbinding.
    target.multiplestatusView = null;
    target.comm_title = null;
    target.recyclerview = null;
    target.smartrefreshlayout = null;
  }
}
