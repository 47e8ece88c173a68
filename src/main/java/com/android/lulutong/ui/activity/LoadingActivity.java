/*
 * Splash screen that gates entry: on first run it shows the agreement dialog, otherwise it waits
 * 1.5 seconds, then routes the user. jump initialises the base library and either opens login or
 * fetches the user's profile, after which getUserInfo sends the user to set a real name, set an
 * address, or the main screen. The name and address screens are started for result, and a result
 * code of 200 repeats the profile fetch so the routing is checked again. The login and main routes
 * finish this activity, while the others keep it beneath them.
 */
package com.android.lulutong.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.android.baselibrary.BaseLib;
import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.tool.SPUtil;
import com.android.lulutong.MyApplication;
import com.android.lulutong.R;
import com.android.lulutong.bean.UserInfo;
import com.android.lulutong.constant.SPConstants;
import com.android.lulutong.dialog.XieYi_Dialog;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.util.Util;

public class LoadingActivity extends BaseActivity {



    FrameLayout mSplashContainer;

    /**
     * Set to this activity in initView; every call below uses it.
     */
    Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading;
    }

    LinearLayout ll_ad;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_loading);
        mSplashContainer = findViewById(R.id.splash_container);
        ll_ad = findViewById(R.id.ll_ad);
        // Show the agreement dialog until the user has accepted it once
        boolean hasAccept = SPUtil.getBoolValue(mContext, SPConstants.HasAccept, false);
        if (!hasAccept) {
            XieYi_Dialog xieYi_dialog = new XieYi_Dialog(mContext);
            xieYi_dialog.show();
            // The accepted flag is written only inside this callback, so until it fires the dialog
            // appears again on each launch.
            xieYi_dialog.setIntputCallBack(new CommCallBack() {
                @Override
                public void onResult(Object o) {
                    SPUtil.putValue(mContext, SPConstants.HasAccept, true);
                    // No delay on this path: acceptance jumps at once.
                    jump();
                }
            });
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    jump();
                }
            },1500);
        }
    }

    /**
     * Built with the looper of the thread that creates the activity, so the posted jump runs
     * there.
     */
    Handler handler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash before the delay ends cancels the pending jump.
        handler.removeCallbacksAndMessages(null);
    }

    private void jump() {

        // Runs only after the agreement is accepted or the delay has passed.
        BaseLib.init(MyApplication.context);

        if (UserManager.isLogin(mContext)) {
            getUserInfo();
        } else {
            goToLogin();
        }

    }

    private void getUserInfo() {
        API_Manager.getUserInfo(mContext, new OkHttpCallBack<BaseResponce<UserInfo>>() {
            @Override
            public void onSuccess(BaseResponce<UserInfo> data) {
                // The fresh profile is saved and then read back, so routing uses the stored copy.
                UserManager.saveUserInfo(mContext, data.getData());
                UserInfo userInfo = UserManager.getUserInfo(mContext);
                // Order matters: a name for which checkName is true goes to name setup first; only
                // otherwise does an empty provinceName lead to address setup, e.g. a valid name
                // with no province opens the address screen.
                if (Util.checkName(userInfo.realName)) {
                    goToSetName();
                } else if (!TextUtils.isEmpty(userInfo.provinceName)) {
                    goToMain();
                } else {
                    goToSetAddress();
                }
            }

            @Override
            public void onFailure(BaseResponce<UserInfo> data) {
                // Only a toast: no route is taken, so the splash stays on screen.
                CommToast.showToast(mContext, "网路请求失败");
            }
        });

    }

    private void goToSetName() {
        Intent intent = new Intent(mContext, Mine_EditRealName_Activity.class);
        intent.putExtra("isShowNext", true);
        // The request codes 100 and 200 are not checked on return; only the result code is.
        startActivityForResult(intent, 100);

    }

    private void goToSetAddress() {
        Intent intent = new Intent(mContext, Mine_EditAddress_Activity.class);
        intent.putExtra("isShowNext", true);
        startActivityForResult(intent, 200);
    }

    private void goToLogin() {
        // Forces the window out of fullscreen before switching screens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
        this.overridePendingTransition(R.anim.main_activity_in,R.anim.splash_out);
        // Finished so pressing back from login does not return to the splash.
        finish();
    }

    private void goToMain() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        Intent intent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(intent);
        this.overridePendingTransition(R.anim.main_activity_in,R.anim.splash_out);
        finish();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code: whichever child returns 200 causes a new
        // fetch and route, e.g. after the name is set while the province is still empty, the
        // address screen opens next.
        if(resultCode==200){
            getUserInfo();
        }
    }


}
