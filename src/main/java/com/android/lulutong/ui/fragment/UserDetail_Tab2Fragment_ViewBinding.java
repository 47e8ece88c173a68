/*
 * Finds the state view, the list and the refresh layout under the given root and writes them into
 * the fragment's fields. unbind sets them back to null. Each lookup is required, so the root must
 * come from a layout with all three ids.
 */
package com.android.lulutong.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the state view, the list and its refresh layout into UserDetail_Tab2Fragment.
 */
public class UserDetail_Tab2Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there makes a second unbind throw.
   */
  private UserDetail_Tab2Fragment target;

  /**
   * Binding happens in the constructor, so the fields are usable as soon as it returns.
   */
  public UserDetail_Tab2Fragment_ViewBinding(UserDetail_Tab2Fragment target, View source) {
    this.target = target;

    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserDetail_Tab2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the destroyed views be collected while the fragment object lives
    // on.
    target.multiplestatusView = null;
    target.recyclerview = null;
    target.smartrefreshlayout = null;
  }
}
