/*
 * Binds LaunchNotice_Text_DialogFragment's four view fields from the inflated layout and routes
 * clicks on tv_text and iv_close to onViewClicked through a DebouncingOnClickListener. tv_content
 * and scrollview are bound as fields only, with no listener, matching the ids listed in the
 * fragment's @OnClick.
 */
package com.android.lulutong.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lulutong.R;

public class LaunchNotice_Text_DialogFragment_ViewBinding implements Unbinder {
  private LaunchNotice_Text_DialogFragment target;

  private View tvTextView;

  private View ivCloseView;

  public LaunchNotice_Text_DialogFragment_ViewBinding(final LaunchNotice_Text_DialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tv_text' and method 'onViewClicked'");
    target.tv_text = Utils.castView(view, R.id.tv_text, "field 'tv_text'", TextView.class);
    tvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks the view up and casts it in one step, throwing with the quoted
    // field name if the view is missing or has the wrong type.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  public void unbind() {
    LaunchNotice_Text_DialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target on the first call makes any repeat unbind throw.
    this.target = null;

    target.tv_text = null;
    target.tv_content = null;
    target.iv_close = null;
    target.scrollview = null;

    // Only the two clickable views were kept, so only they have listeners to remove.
    tvTextView.setOnClickListener(null);
    tvTextView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
