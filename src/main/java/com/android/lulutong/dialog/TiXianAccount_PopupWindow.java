package com.android.lulutong.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.lulutong.adapter.TiXian_AccountListAdapter;

/**
 * SKELETON (compiles only): its issue writes the real class.
 */
public class TiXianAccount_PopupWindow extends PopupWindow {
    public TiXian_AccountListAdapter adapter;
    public TextView tv_add_account_name;
    public View ll_add_account;

    public TiXianAccount_PopupWindow(Activity activity, CommCallBack callBack) {
    }

    public void showPopupWindow(View parent) {
    }
}
