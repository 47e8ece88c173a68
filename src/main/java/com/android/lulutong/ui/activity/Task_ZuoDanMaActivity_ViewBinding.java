/*
 * Connects Task_ZuoDanMaActivity's annotated fields and its click method to views in a layout. The
 * constructor looks up each view by id under source, which defaults to the window's decor view,
 * and assigns it to the matching field. Three views get click listeners that forward to
 * onViewClicked. unbind clears the fields and those listeners exactly once, and a second call
 * throws.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.lulutong.R;
import com.android.lulutong.ui.view.ScreenshotNotifyView;

public class Task_ZuoDanMaActivity_ViewBinding implements Unbinder {
    private Task_ZuoDanMaActivity target;

    /**
     * Held so that unbind can detach the click listeners. tv_save has no field on the activity, so
     * this is the only reference to it.
     */
    private View llProvincesView;
    private View tvAddView;
    private View tvSaveView;

    public Task_ZuoDanMaActivity_ViewBinding(Task_ZuoDanMaActivity target) {
        // With no root given, every lookup searches the whole window, so setContentView must have
        // run before this is built.
        this(target, target.getWindow().getDecorView());
    }

    public Task_ZuoDanMaActivity_ViewBinding(final Task_ZuoDanMaActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and puts
        // the given description in the error message.
        target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
        target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
        target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
        target.iv_product_ico = Utils.findRequiredViewAsType(source, R.id.iv_product_ico, "field 'iv_product_ico'", ImageView.class);
        target.ll_content1 = Utils.findRequiredViewAsType(source, R.id.ll_content1, "field 'll_content1'", LinearLayout.class);
        target.tv_productname = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'tv_productname'", TextView.class);
        target.tv_invidecode = Utils.findRequiredViewAsType(source, R.id.tv_invidecode, "field 'tv_invidecode'", TextView.class);
        target.tv_provinces = Utils.findRequiredViewAsType(source, R.id.tv_provinces, "field 'tv_provinces'", TextView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_provinces, "field 'll_provinces' and method 'onViewClicked'");
        target.ll_provinces = Utils.castView(view, R.id.ll_provinces, "field 'll_provinces'", LinearLayout.class);
        llProvincesView = view;
        // The debouncing listener drops a click that arrives right after another one, and
        // otherwise passes the clicked view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
        target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.display_screenshot_snv = Utils.findRequiredViewAsType(source, R.id.display_screenshot_snv, "field 'display_screenshot_snv'", ScreenshotNotifyView.class);
        // tv_save is bound only for its click, so the activity can react to it without holding the
        // view.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Task_ZuoDanMaActivity target = this.target;
        // A cleared target marks a finished unbind, so calling it twice fails instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.comm_title = null;
        target.ll_head = null;
        target.iv_code = null;
        target.iv_product_ico = null;
        target.ll_content1 = null;
        target.tv_productname = null;
        target.tv_invidecode = null;
        target.tv_provinces = null;
        target.ll_content = null;
        target.tv_time = null;
        target.ll_provinces = null;
        target.tv_add = null;
        target.display_screenshot_snv = null;

        // Removing the listeners stops the views from holding the anonymous listeners that
        // reference the activity.
        llProvincesView.setOnClickListener(null);
        llProvincesView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
