/*
 * Looks up Mine_MyAssetActivity's title bar, head layout, tabs and view pager, and stores them in
 * its fields. No listeners are attached. unbind sets the fields back to null and rejects a second
 * call with an IllegalStateException.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.lulutong.R;
import com.google.android.material.tabs.TabLayout;

public class Mine_MyAssetActivity_ViewBinding implements Unbinder {
  private Mine_MyAssetActivity target;

  public Mine_MyAssetActivity_ViewBinding(Mine_MyAssetActivity target) {
    // Binds against the decor view, so the views can be anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  public Mine_MyAssetActivity_ViewBinding(Mine_MyAssetActivity target, View source) {
    this.target = target;

    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Mine_MyAssetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields, which is what makes a repeat call fail at the check
    // above.
    this.target = null;

    target.comm_title = null;
    target.ll_head = null;
    target.tabs = null;
    target.viewpager = null;
  }
}
