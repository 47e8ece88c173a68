/*
 * Wires the activity's view fields and button click to the views of a layout, and undoes that
 * wiring on unbind. The constructor looks up each field by id and casts it to the field's type. It
 * routes clicks on the set-commission button to onViewClicked. unbind clears every field and the
 * listener, and can be called only once.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TaskDetail_YongJin_DetailActivity_ViewBinding implements Unbinder {
  private TaskDetail_YongJin_DetailActivity target;

  private View csbSetYongjinView;

  public TaskDetail_YongJin_DetailActivity_ViewBinding(
      TaskDetail_YongJin_DetailActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view, so
    // the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetail_YongJin_DetailActivity_ViewBinding(
      final TaskDetail_YongJin_DetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these ids fails here.
    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.csb_set_yongjin, "field 'csb_set_yongjin' and method 'onViewClicked'");
    target.csb_set_yongjin = Utils.castView(view, R.id.csb_set_yongjin, "field 'csb_set_yongjin'", Comm_SubmitBtnView.class);
    csbSetYongjinView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a double tap does not run checkIsOnSale twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.recyclerview_head = Utils.findRequiredViewAsType(source, R.id.recyclerview_head, "field 'recyclerview_head'", RecyclerView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", Comm_EditView.class);
  }

  @Override
  public void unbind() {
    TaskDetail_YongJin_DetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiplestatusView = null;
    target.comm_title = null;
    target.ll_head = null;
    target.csb_set_yongjin = null;
    target.recyclerview = null;
    target.smartrefreshlayout = null;
    target.recyclerview_head = null;
    target.et_name = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    csbSetYongjinView.setOnClickListener(null);
    csbSetYongjinView = null;
  }
}
