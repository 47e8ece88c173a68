/*
 * Looks up the five views of the task-detail flow layout, including the JzvdStd player, stores
 * them in a TaskDetail_Tab1Fragment's fields, and nulls them on unbind. A second unbind throws.
 */
package com.android.lulutong.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;

public class TaskDetail_Tab1Fragment_ViewBinding implements Unbinder {
  private TaskDetail_Tab1Fragment target;

  public TaskDetail_Tab1Fragment_ViewBinding(TaskDetail_Tab1Fragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes findRequiredViewAsType throw with the quoted
    // field name in its message.
    target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_flowtitle = Utils.findRequiredViewAsType(source, R.id.tv_flowtitle, "field 'tv_flowtitle'", TextView.class);
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", JzvdStd.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskDetail_Tab1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiplestatusView = null;
    target.tv_tips = null;
    target.tv_flowtitle = null;
    // After this, the fragment's onResume and onPause find jz_video null, which is why they check
    // it before reading the player state.
    target.jz_video = null;
    target.recyclerview = null;
  }
}
