/*
 * Connects the filter dialog's fields to views in the inflated layout and routes clicks on the two
 * date buttons, the all-data row, confirm and cancel to its onViewClicked. The constructor does
 * every lookup and wires every listener at once. unbind undoes this work and may run only once per
 * instance. Each clickable view is also kept in its own field so its listener can be removed
 * later; this includes confirm and cancel, which have no field in the dialog.
 */
package com.android.lulutong.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lulutong.R;

public class HomeData_Fillter_DialogFragment_ViewBinding implements Unbinder {
  private HomeData_Fillter_DialogFragment target;

  /**
   * Kept only so that unbind can detach the click listener of the view it holds.
   */
  private View view7f090254;

  private View view7f09026e;

  private View view7f09011e;

  private View view7f090087;

  private View view7f090258;

  public HomeData_Fillter_DialogFragment_ViewBinding(HomeData_Fillter_DialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing or the
    // view has another type, so the field is never left null.
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.recyclerview_date = Utils.findRequiredViewAsType(source, R.id.recyclerview_date, "field 'recyclerview_date'", RecyclerView.class);
    target.recyclerview_zuijin = Utils.findRequiredViewAsType(source, R.id.recyclerview_zuijin, "field 'recyclerview_zuijin'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_begintime, "field 'tv_begintime' and method 'onViewClicked'");
    target.tv_begintime = Utils.castView(view, R.id.tv_begintime, "field 'tv_begintime'", TextView.class);
    view7f090254 = view;
    // The debouncing listener drops a second click that arrives in quick succession, so one tap
    // opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tv_endtime' and method 'onViewClicked'");
    target.tv_endtime = Utils.castView(view, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    view7f09026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_data, "field 'll_all_data' and method 'onViewClicked'");
    target.ll_all_data = Utils.castView(view, R.id.ll_all_data, "field 'll_all_data'", LinearLayout.class);
    view7f09011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv_all_data = Utils.findRequiredViewAsType(source, R.id.iv_all_data, "field 'iv_all_data'", ImageView.class);
    // Confirm and cancel get listeners but no field in the dialog.
    view = Utils.findRequiredView(source, R.id.csb_ok, "method 'onViewClicked'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f090258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomeData_Fillter_DialogFragment target = this.target;
    // A second call throws, because the target reference is cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_head = null;
    target.recyclerview_date = null;
    target.recyclerview_zuijin = null;
    target.tv_begintime = null;
    target.tv_endtime = null;
    target.ll_all_data = null;
    target.iv_all_data = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the dialog.
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
  }
}
