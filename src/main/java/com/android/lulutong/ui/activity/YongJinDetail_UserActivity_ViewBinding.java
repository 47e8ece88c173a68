/*
 * Binds YongJinDetail_UserActivity's six view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view; the two-argument
 * one searches any given root. findRequiredViewAsType fails when a view is missing or has the
 * wrong type, and the quoted field name appears in its message.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.ui.view.UserInfo_View;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class YongJinDetail_UserActivity_ViewBinding implements Unbinder {
  private YongJinDetail_UserActivity target;

  public YongJinDetail_UserActivity_ViewBinding(YongJinDetail_UserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YongJinDetail_UserActivity_ViewBinding(YongJinDetail_UserActivity target, View source) {
    this.target = target;

    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.userinfo_view = Utils.findRequiredViewAsType(source, R.id.userinfo_view, "field 'userinfo_view'", UserInfo_View.class);
  }

  @Override
  public void unbind() {
    YongJinDetail_UserActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once unbound.
    target.multiplestatusView = null;
    target.smartrefreshlayout = null;
    target.comm_title = null;
    target.ll_head = null;
    target.recyclerview = null;
    target.userinfo_view = null;
  }
}
