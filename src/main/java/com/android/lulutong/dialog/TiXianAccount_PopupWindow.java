/*
 * A drop-down PopupWindow that holds a RecyclerView of withdrawal accounts and an add-account row.
 * The constructor inflates the layout, sets the window size and how it is dismissed, and passes
 * the caller's CommCallBack straight to TiXian_AccountListAdapter. Selection results therefore
 * reach the caller through the adapter, not through this class. The adapter, the add-row label and
 * its container are public, so the caller can fill the list and wire up the add row after
 * construction.
 */
package com.android.lulutong.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.R;
import com.android.lulutong.adapter.TiXian_AccountListAdapter;

/**
 * 提现 选择账户弹窗
 * 按实名分组列出账户，点击某个账号时 callBack 收到 {"accountData", "numInfo"}
 */
public class TiXianAccount_PopupWindow extends PopupWindow {

    private View conentView;
    public TiXian_AccountListAdapter adapter;
    RecyclerView recyclerview;
    public TextView tv_add_account_name;
    public LinearLayout ll_add_account;

    public TiXianAccount_PopupWindow(Activity activity, CommCallBack callBack) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's own layout size is not applied; the window size
        // set below decides it.
        conentView = inflater.inflate(R.layout.pop_tixian_account, null);
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 宽与锚点一致，高随内容
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 点back键和其他地方使其消失
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);

        recyclerview = conentView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TiXian_AccountListAdapter(activity, callBack);
        recyclerview.setAdapter(adapter);
        // 文字和点击由调用方设置
        tv_add_account_name = conentView.findViewById(R.id.tv_add_account_name);
        ll_add_account = conentView.findViewById(R.id.ll_add_account);
    }

    /**
     * 显示在 parent 下方
     */
    public void showPopupWindow(View parent) {
        // Zero offsets place the window's top-left corner at the parent's bottom-left corner.
        this.showAsDropDown(parent, 0, 0);
    }

}
