/*
 * Binds AddressDialog_TabFragment's list, sidebar and letter overlay fields from the inflated
 * view, and unbind nulls all three. Each lookup is required, so a missing id or a view of the
 * wrong type fails in the constructor rather than later in initView.
 */
package com.android.lulutong.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lulutong.R;
import com.android.lulutong.ui.view.SideBarView;

public class AddressDialog_TabFragment_ViewBinding implements Unbinder {
  private AddressDialog_TabFragment target;

  @UiThread
  public AddressDialog_TabFragment_ViewBinding(AddressDialog_TabFragment target, View source) {
    this.target = target;

    target.name_listview = Utils.findRequiredViewAsType(source, R.id.name_listview, "field 'name_listview'", ListView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBarView.class);
    target.tv_dialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'tv_dialog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDialog_TabFragment target = this.target;
    // Unbinding twice throws, because the first call has already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_listview = null;
    target.sidrbar = null;
    target.tv_dialog = null;
  }
}
