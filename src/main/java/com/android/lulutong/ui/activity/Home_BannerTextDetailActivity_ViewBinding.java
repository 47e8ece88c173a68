/*
 * Butter Knife binding for Home_BannerTextDetailActivity. It finds the head view and the text view
 * under a root view, writes them into the activity's fields, and unbind nulls them again.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.lulutong.R;

/**
 * Binds the title bar and the content text of Home_BannerTextDetailActivity.
 */
public class Home_BannerTextDetailActivity_ViewBinding implements Unbinder {
  private Home_BannerTextDetailActivity target;

  @UiThread
  public Home_BannerTextDetailActivity_ViewBinding(Home_BannerTextDetailActivity target) {
    // Searches the activity window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Home_BannerTextDetailActivity_ViewBinding(Home_BannerTextDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. A layout
    // without comm_title or tv_content therefore fails at binding time.
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_BannerTextDetailActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comm_title = null;
    target.tv_content = null;
  }
}
