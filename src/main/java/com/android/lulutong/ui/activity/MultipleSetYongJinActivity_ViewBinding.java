/*
 * Wires MultipleSetYongJinActivity to its layout. The constructors look up the status view, title
 * bar, list and start-time text by id, store them in the activity's fields, and route debounced
 * clicks on the submit button to onViewClicked. unbind reverses this once, clearing the fields and
 * the listener so the views no longer hold or reach the activity.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;

public class MultipleSetYongJinActivity_ViewBinding implements Unbinder {
  private MultipleSetYongJinActivity target;

  /**
   * Kept only so unbind can detach the click listener from the submit button, which has no field
   * in the activity.
   */
  private View csbSubmitView;

  @UiThread
  public MultipleSetYongJinActivity_ViewBinding(MultipleSetYongJinActivity target) {
    // Without an explicit root view, lookups search the whole window starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleSetYongJinActivity_ViewBinding(final MultipleSetYongJinActivity target,
      View source) {
    this.target = target;

    View view;
    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_begintime = Utils.findRequiredViewAsType(source, R.id.tv_begintime, "field 'tv_begintime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.csb_submit, "method 'onViewClicked'");
    csbSubmitView = view;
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
    MultipleSetYongJinActivity target = this.target;
    // A second unbind call fails here, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiplestatusView = null;
    target.comm_title = null;
    target.recyclerview = null;
    target.tv_begintime = null;

    csbSubmitView.setOnClickListener(null);
    csbSubmitView = null;
  }
}
