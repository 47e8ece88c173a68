/*
 * Links LaunchMaintenance_DialogFragment's tv_text field to the R.id.tv_text view of the inflated
 * layout, and clears the field on unbind.
 */
package com.android.lulutong.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lulutong.R;

public class LaunchMaintenance_DialogFragment_ViewBinding implements Unbinder {
  private LaunchMaintenance_DialogFragment target;

  public LaunchMaintenance_DialogFragment_ViewBinding(LaunchMaintenance_DialogFragment target,
      View source) {
    this.target = target;

    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  public void unbind() {
    LaunchMaintenance_DialogFragment target = this.target;
    // unbind works once; target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;
  }
}
