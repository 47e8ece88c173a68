/*
 * Binds the ll_head, comm_title, tabs and viewpager fields of Mine_DailyNewSubLvActivity from the
 * activity's window or a given root view. Each id must be present and of the stated type. unbind
 * clears the fields and may run only once.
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

public class Mine_DailyNewSubLvActivity_ViewBinding implements Unbinder {
  private Mine_DailyNewSubLvActivity target;

  public Mine_DailyNewSubLvActivity_ViewBinding(Mine_DailyNewSubLvActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public Mine_DailyNewSubLvActivity_ViewBinding(Mine_DailyNewSubLvActivity target, View source) {
    this.target = target;

    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Mine_DailyNewSubLvActivity target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With no click listeners bound, clearing the four fields is all that unbind has to do.
    target.comm_title = null;
    target.ll_head = null;
    target.tabs = null;
    target.viewpager = null;
  }
}
