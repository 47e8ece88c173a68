package com.android.baselibrary.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout from getLayoutId, binds it with ButterKnife, registers on
 * EventBus when isRegistEventbus says so, then runs initView and initData.
 */
public abstract class AbsBaseActivity extends AppCompatActivity {
    /**
     * Every screen that is open, oldest first. Util.closeApp finishes them all.
     */
    public static final List<AppCompatActivity> activityList = new ArrayList<>();

    protected Context mContext;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected boolean isRegistEventbus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activityList.add(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        if (isRegistEventbus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityList.remove(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void StartActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }
}
