/*
 * Binds the home fragment's views: the constructor looks up each required view in the inflated
 * layout by id, writes it into the matching fragment field, and routes taps on rl_msg through a
 * debouncing listener to onViewClicked. unbind reverses this by nulling every field and removing
 * that listener. It may run only once per binding, and a second call throws.
 */
package com.android.lulutong.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.baselibrary.view.MarqueeTextView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class Home_Fragment_Main_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null to mark the bindings as
     * cleared.
     */
    private Home_Fragment_Main target;

    /**
     * Kept only so unbind can detach the click listener it set.
     */
    private View rlMsgView;

    public Home_Fragment_Main_ViewBinding(Home_Fragment_Main target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type, so layout changes fail fast here.
        target.multiplestatusView = Utils.findRequiredViewAsType(source, R.id.multiplestatusView, "field 'multiplestatusView'", MultiStateView.class);
        target.multiplestatusView1 = Utils.findRequiredViewAsType(source, R.id.multiplestatusView1, "field 'multiplestatusView1'", MultiStateView.class);
        target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
        target.recyclerview_entrance = Utils.findRequiredViewAsType(source, R.id.recyclerview_entrance, "field 'recyclerview_entrance'", RecyclerView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.mtv_top_notice = Utils.findRequiredViewAsType(source, R.id.mtv_top_notice, "field 'mtv_top_notice'", MarqueeTextView.class);
        target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // view_newmsg is declared as a plain View, so it needs no type check.
        target.view_newmsg = Utils.findRequiredView(source, R.id.view_newmsg, "field 'view_newmsg'");
        View view;
        view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onViewClicked'");
        rlMsgView = view;
        // The debouncing listener ignores a click that arrives too soon after another debounced
        // click, so double taps do not open the message list twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        Home_Fragment_Main target = this.target;
        // Clearing target before the fields means a second unbind call is detected and rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multiplestatusView = null;
        target.multiplestatusView1 = null;
        target.ll_head = null;
        target.recyclerview_entrance = null;
        target.recyclerview = null;
        target.smartrefreshlayout = null;
        target.mtv_top_notice = null;
        target.ll_notice = null;
        target.banner = null;
        target.view_newmsg = null;

        // Removing the listener stops the view from keeping a reference to the unbound fragment
        // through the click handler.
        rlMsgView.setOnClickListener(null);
        rlMsgView = null;
    }
}
