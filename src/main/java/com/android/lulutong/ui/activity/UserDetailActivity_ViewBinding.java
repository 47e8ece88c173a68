/*
 * Connects UserDetailActivity's @BindView fields and its @OnClick handler to the views inside a
 * root view. The constructor looks up each required view and stores it on the activity. It also
 * attaches debouncing click listeners on the two filter rows, which forward to onViewClicked.
 * unbind later nulls those fields and removes the listeners, and it may be called only once.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.ui.view.UserInfo_View;
import com.google.android.material.tabs.TabLayout;

public class UserDetailActivity_ViewBinding implements Unbinder {
  private UserDetailActivity target;

  /**
   * Holds the ll_fillter row so unbind can remove its click listener; the next field does the same
   * for ll_sort.
   */
  private View view7f090128;

  private View view7f090135;

  /**
   * With no root given, the activity's whole window decor view is searched.
   */
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is of another
    // type, so a layout mismatch fails here rather than later with a null field.
    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.userinfo_view = Utils.findRequiredViewAsType(source, R.id.userinfo_view, "field 'userinfo_view'", UserInfo_View.class);
    target.tv_fillter = Utils.findRequiredViewAsType(source, R.id.tv_fillter, "field 'tv_fillter'", TextView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.iv_sort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'iv_sort'", ImageView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_fillter, "method 'onViewClicked'");
    view7f090128 = view;
    // The debouncing listener filters out rapid repeated clicks before passing the view to
    // onViewClicked, which dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onViewClicked'");
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserDetailActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiplestatusView = null;
    target.comm_title = null;
    target.tabs = null;
    target.viewpager = null;
    target.userinfo_view = null;
    target.tv_fillter = null;
    target.tv_sort = null;
    target.iv_sort = null;
    target.ll_head = null;

    // Listeners are removed so the views no longer hold anonymous classes that point back at the
    // activity.
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
  }
}
