/*
 * ButterKnife binding for CommGridList_DialogFragment. The constructor finds the recyclerview by
 * id and stores it in the dialog, and fails if the layout lacks it. unbind clears that field and
 * throws IllegalStateException on a second call.
 */
package com.android.lulutong.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lulutong.R;

public class CommGridList_DialogFragment_ViewBinding implements Unbinder {
  private CommGridList_DialogFragment target;

  public CommGridList_DialogFragment_ViewBinding(CommGridList_DialogFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommGridList_DialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
