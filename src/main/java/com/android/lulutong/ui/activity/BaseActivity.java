/*
 * Base for this app's activities: it turns on EventBus registration, wires the shared title bar's
 * back button, applies the immersive status and navigation bar styling, and paints the root
 * content view with the page background colour. It also reacts to a token-failure event by logging
 * out and returning to login, or by closing screens, so that the whole activity stack unwinds.
 */
package com.android.lulutong.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.android.baselibrary.event.Event_Token_Failure;
import com.android.baselibrary.ui.AbsBaseActivity;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.lulutong.R;
import com.android.lulutong.manager.UserManager;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AbsBaseActivity {
    @Override
    protected boolean isRegistEventbus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layouts without a view with id comm_title return null here, so the back-button wiring is
        // skipped.
        final Comm_HeadView view = findViewById(R.id.comm_title);
        if (view != null) {
            view.setLeftClickFinish(this);
        }

        //沉浸式
        if (isImmersion()) {
            // Subclasses can return a different header view, or null to skip the title-bar padding
            // and keep only the dark-icon styling.
            if (getImmersionTitleBar() != null) {
                ImmersionBar.with(this).titleBar(getImmersionTitleBar());
            }
            ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
        }

        ((ViewGroup)getWindow().getDecorView()).getChildAt(0).setBackgroundColor(getResources().getColor(R.color.page_bg));
    }

    protected boolean isImmersion() {
        return true;
    }

    protected View getImmersionTitleBar() {
        return findViewById(R.id.comm_title);
    }

    /**
     * Delivered on the main thread, since finish() and starting login must run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event_Token_Failure event_token_failure) {
        // Only the main and loading screens log out and open login; any other screen just
        // finishes, except the login screen itself, which stays open to receive the user.
        if (getClass().getSimpleName().equals(MainActivity.class.getSimpleName()) || getClass().getSimpleName().equals(LoadingActivity.class.getSimpleName())) {
            UserManager.logout((Activity) mContext);
            UserManager.toLogin(this);
            finish();
        } else if (!getClass().getSimpleName().equals(LoginActivity.class.getSimpleName())) {
            finish();
        }
    }
}
