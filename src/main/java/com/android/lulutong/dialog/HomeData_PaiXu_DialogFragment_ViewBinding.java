/*
 * Fills the sort dialog's title bar and list fields from the inflated layout; unbind clears them
 * and throws if it is called a second time.
 */
package com.android.lulutong.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lulutong.R;

public class HomeData_PaiXu_DialogFragment_ViewBinding implements Unbinder {
  private HomeData_PaiXu_DialogFragment target;

  public HomeData_PaiXu_DialogFragment_ViewBinding(HomeData_PaiXu_DialogFragment target,
      View source) {
    this.target = target;

    // Both lookups are required and throw an exception if the id is missing or the view has
    // another type.
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeData_PaiXu_DialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_head = null;
    target.recyclerview = null;
  }
}
