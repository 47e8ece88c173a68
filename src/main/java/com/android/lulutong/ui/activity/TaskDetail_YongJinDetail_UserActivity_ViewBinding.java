/*
 * Looks up four views under the given root and writes them into the activity's fields, then hooks
 * a click listener on the csb_submit view that forwards to the activity's onViewClicked. Each
 * lookup is required, so the layout must contain every id. unbind undoes this once: it clears the
 * fields and removes the listener.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.lulutong.R;

/**
 * Binds TaskDetail_YongJinDetail_UserActivity's views and routes the save button to
 * onViewClicked.
 */
public class TaskDetail_YongJinDetail_UserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws instead of passing silently.
   */
  private TaskDetail_YongJinDetail_UserActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View csbSubmitView;

  @UiThread
  public TaskDetail_YongJinDetail_UserActivity_ViewBinding(TaskDetail_YongJinDetail_UserActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetail_YongJinDetail_UserActivity_ViewBinding(final TaskDetail_YongJinDetail_UserActivity target,
      View source) {
    this.target = target;

    View view;
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // Fetched as a plain View because only its click is bound; the description string names the
    // method for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.csb_submit, "method 'onViewClicked'");
    csbSubmitView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetail_YongJinDetail_UserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comm_title = null;
    target.tv_user = null;
    target.recyclerview = null;
    target.tv_tips = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    csbSubmitView.setOnClickListener(null);
    csbSubmitView = null;
  }
}
