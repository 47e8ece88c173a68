/*
 * Connects TaskDetailActivity's view fields to the views with matching ids under a root view, and
 * routes clicks on its two bottom buttons to onViewClicked. unbind clears the fields and the
 * listeners again and may run only once.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.ui.view.ProductInfo_View;
import com.google.android.material.tabs.TabLayout;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  private TaskDetailActivity target;

  private View csbSetYongjinView;

  private View csbZuodanmaView;

  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // With no root given, the lookup runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout must contain each of these ids.
    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.productview = Utils.findRequiredViewAsType(source, R.id.productview, "field 'productview'", ProductInfo_View.class);
    View view;
    view = Utils.findRequiredView(source, R.id.csb_set_yongjin, "field 'csb_set_yongjin' and method 'onViewClicked'");
    target.csb_set_yongjin = Utils.castView(view, R.id.csb_set_yongjin, "field 'csb_set_yongjin'", Comm_SubmitBtnView.class);
    // The button views are kept so that unbind can remove their listeners.
    csbSetYongjinView = view;
    // The debouncing listener drops quick repeat clicks, so a double tap does not start the
    // order-code chain twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.csb_zuodanma, "field 'csb_zuodanma' and method 'onViewClicked'");
    target.csb_zuodanma = Utils.castView(view, R.id.csb_zuodanma, "field 'csb_zuodanma'", Comm_SubmitBtnView.class);
    csbZuodanmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TaskDetailActivity target = this.target;
    // A second call fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiplestatusView = null;
    target.comm_title = null;
    target.ll_head = null;
    target.recyclerview = null;
    target.tabs = null;
    target.viewpager = null;
    target.productview = null;
    target.csb_set_yongjin = null;
    target.csb_zuodanma = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity through
    // this binding.
    csbSetYongjinView.setOnClickListener(null);
    csbSetYongjinView = null;
    csbZuodanmaView.setOnClickListener(null);
    csbZuodanmaView = null;
  }
}
