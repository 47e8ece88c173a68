/*
 * Connects TaskDetail_UploadZuoDanMaActivity to its layout. Five views go into the activity's
 * fields, and clicks on the submit button go to onViewClicked. unbind clears the fields and
 * detaches the listener.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.lulutong.R;

/**
 * Binds the upload screen's views and sends csb_submit clicks to onViewClicked.
 */
public class TaskDetail_UploadZuoDanMaActivity_ViewBinding implements Unbinder {
  private TaskDetail_UploadZuoDanMaActivity target;

  /**
   * A separate reference to the submit view. unbind can still remove its listener after the
   * activity's csb_submit field is nulled.
   */
  private View viewCsbSubmit;

  public TaskDetail_UploadZuoDanMaActivity_ViewBinding(TaskDetail_UploadZuoDanMaActivity target) {
    // Binds against the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetail_UploadZuoDanMaActivity_ViewBinding(final TaskDetail_UploadZuoDanMaActivity target,
      View source) {
    this.target = target;

    View view;
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
    target.iv_product_ico = Utils.findRequiredViewAsType(source, R.id.iv_product_ico, "field 'iv_product_ico'", ImageView.class);
    target.tv_productname = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'tv_productname'", TextView.class);
    target.et_url = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'et_url'", Comm_EditView.class);
    // Looked up once and used twice: cast for the field and given the click listener. The error
    // text names both uses.
    view = Utils.findRequiredView(source, R.id.csb_submit, "field 'csb_submit' and method 'onViewClicked'");
    // castView throws if the view found under csb_submit is not a Comm_SubmitBtnView.
    target.csb_submit = Utils.castView(view, R.id.csb_submit, "field 'csb_submit'", Comm_SubmitBtnView.class);
    viewCsbSubmit = view;
    // The debouncing listener drops clicks until the main thread runs again, so a quick double tap
    // doesn't send the link twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskDetail_UploadZuoDanMaActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comm_title = null;
    target.iv_product_ico = null;
    target.tv_productname = null;
    target.et_url = null;
    target.csb_submit = null;

    // Removing the listener also drops its reference to the activity.
    viewCsbSubmit.setOnClickListener(null);
    viewCsbSubmit = null;
  }
}
