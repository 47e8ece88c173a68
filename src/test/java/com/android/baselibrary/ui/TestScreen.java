/*
 * A minimal AbsBaseActivity subclass. Its steps string records the order of the base class's hooks
 * and whether tv_ok was bound in time, and onEvent keeps the last String posted on EventBus.
 */
package com.android.baselibrary.ui;

import android.widget.TextView;

import com.android.baselibrary.R;

import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;

/** A screen for AbsBaseActivityTest; TestScreen_ViewBinding fills tv_ok. */
public class TestScreen extends AbsBaseActivity {
    @BindView(R.id.comm_dialog_ok)
    TextView tv_ok;
    String steps = "";
    String event;

    @Override
    protected int getLayoutId() {
        // Reuses the dialog layout because it holds the comm_dialog_ok view that tv_ok binds to.
        return R.layout.comm_dialog;
    }

    @Override
    protected void initView() {
        // Adds "unbound" instead if the base class calls initView before binding the views.
        steps += tv_ok == null ? "unbound " : "initView ";
    }

    @Override
    protected void initData() {
        steps += "initData";
    }

    @Override
    protected boolean isRegistEventbus() {
        return true;
    }

    @Subscribe
    public void onEvent(String text) {
        event = text;
    }
}
