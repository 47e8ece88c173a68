/*
 * Connects the views of Home_Fragment_Mine's layout to its fields and its click handler, and
 * undoes this on unbind. The constructor finds each view by id in the inflated source, casts it to
 * the field's type and assigns it. Six views also get a click listener that forwards to
 * target.onViewClicked. Those six views are kept in private fields so unbind can remove their
 * listeners after clearing the target's fields.
 */
package com.android.lulutong.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.RoundImageView;
import com.android.lulutong.R;

public class Home_Fragment_Mine_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the binding as already
   * released.
   */
  private Home_Fragment_Mine target;

  /**
   * Kept only for unbind. csb_tixian and ll_jifen have no field on the target, so these references
   * are the only handles to them.
   */
  private View ivHeadClick;
  private View llTodayTuanzhangClick;
  private View llTodayTuiguangyuanClick;
  private View llTodayShengzhengClick;
  private View csbTixianClick;
  private View llJifenClick;

  public Home_Fragment_Mine_ViewBinding(final Home_Fragment_Mine target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing from
    // the layout or the view has another type. The layout and the fields must therefore agree.
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast and given a
    // listener. The local variable view is reused for each such lookup.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", RoundImageView.class);
    ivHeadClick = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_today_tuanzhang = Utils.findRequiredViewAsType(source, R.id.tv_today_tuanzhang, "field 'tv_today_tuanzhang'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.tv_today_tuiguangyuan = Utils.findRequiredViewAsType(source, R.id.tv_today_tuiguangyuan, "field 'tv_today_tuiguangyuan'", TextView.class);
    target.tv_today_shengzheng = Utils.findRequiredViewAsType(source, R.id.tv_today_shengzheng, "field 'tv_today_shengzheng'", TextView.class);
    target.iv_userlv = Utils.findRequiredViewAsType(source, R.id.iv_userlv, "field 'iv_userlv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_today_tuanzhang, "field 'll_today_tuanzhang' and method 'onViewClicked'");
    target.ll_today_tuanzhang = Utils.castView(view, R.id.ll_today_tuanzhang, "field 'll_today_tuanzhang'", LinearLayout.class);
    llTodayTuanzhangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_tuiguangyuan, "field 'll_today_tuiguangyuan' and method 'onViewClicked'");
    target.ll_today_tuiguangyuan = Utils.castView(view, R.id.ll_today_tuiguangyuan, "field 'll_today_tuiguangyuan'", LinearLayout.class);
    llTodayTuiguangyuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_shengzheng, "field 'll_today_shengzheng' and method 'onViewClicked'");
    target.ll_today_shengzheng = Utils.castView(view, R.id.ll_today_shengzheng, "field 'll_today_shengzheng'", LinearLayout.class);
    llTodayShengzhengClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // csb_tixian is only a click target: the view it finds is stored for unbind but not assigned
    // to the target.
    view = Utils.findRequiredView(source, R.id.csb_tixian, "method 'onViewClicked'");
    csbTixianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_jifen is handled the same way as csb_tixian: it gets a listener but no target field.
    view = Utils.findRequiredView(source, R.id.ll_jifen, "method 'onViewClicked'");
    llJifenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Home_Fragment_Mine target = this.target;
    // A second unbind throws rather than passing silently, since the target reference is already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the view tree being torn down.
    target.ll_head = null;
    target.tv_id = null;
    target.tv_nick = null;
    target.iv_head = null;
    target.recyclerview = null;
    target.tv_today_tuanzhang = null;
    target.tv_jifen = null;
    target.tv_today_tuiguangyuan = null;
    target.tv_today_shengzheng = null;
    target.iv_userlv = null;
    target.ll_today_tuanzhang = null;
    target.ll_today_tuiguangyuan = null;
    target.ll_today_shengzheng = null;
    target.view_line = null;

    // Listeners are removed from the stored views so none can call onViewClicked on the fragment
    // after unbinding.
    ivHeadClick.setOnClickListener(null);
    ivHeadClick = null;
    llTodayTuanzhangClick.setOnClickListener(null);
    llTodayTuanzhangClick = null;
    llTodayTuiguangyuanClick.setOnClickListener(null);
    llTodayTuiguangyuanClick = null;
    llTodayShengzhengClick.setOnClickListener(null);
    llTodayShengzhengClick = null;
    csbTixianClick.setOnClickListener(null);
    csbTixianClick = null;
    llJifenClick.setOnClickListener(null);
    llJifenClick = null;
  }
}
