/*
 * Hosts the bottom tabs as fragments tagged by their index string, creating each one on first
 * selection and afterwards hiding the others and showing the cached instance. initData starts a
 * launch chain: once the version check calls back, a maintenance request runs, and only when it
 * returns no data or fails is the notice list fetched and shown one dialog at a time. It also sets
 * the logged-in user's push alias, reports the device, initialises push and the X5 web engine.
 * Push taps arriving through onNewIntent are routed to a screen by pushType, and exiting needs two
 * back presses within two seconds.
 */
package com.android.lulutong.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.tool.Log;
import com.android.baselibrary.view.MyBottomTabView;
import com.android.lulutong.R;
import com.android.lulutong.bean.UserInfo;
import com.android.lulutong.dialog.LaunchMaintenance_DialogFragment;
import com.android.lulutong.dialog.LaunchNotice_DialogFragment;
import com.android.lulutong.dialog.LaunchNotice_Text_DialogFragment;
import com.android.lulutong.helper.PushHelper;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.manager.UpDateManager;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.responce.Launch_MaintenanceData;
import com.android.lulutong.responce.Launch_NoticeData;
import com.android.lulutong.ui.fragment.Home_Fragment_Data;
import com.android.lulutong.ui.fragment.Home_Fragment_Main;
import com.android.lulutong.ui.fragment.Home_Fragment_Mine;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {

    @BindView(R.id.mybottomtabview)
    MyBottomTabView mybottomtabview;

    /**
     * The callback receives the tapped index; the center slot only shows a toast and keeps the
     * current selection, while any other index switches fragment and highlights that tab.
     */
    CommCallBack onBottomTabSelect = new CommCallBack() {
        @Override
        public void onResult(Object object) {
            int index = (int) object;
            if (index == mybottomtabview.centerIndex) {
                CommToast.showToast(mContext, "点击加号");
            } else {
                chooseFragment(index);
                mybottomtabview.setSelect(index);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        initTab();
        chooseFragment(HOME_INDEX_0);
    }

    private void initTab() {

        mybottomtabview.setOnTabSelectCallBack(onBottomTabSelect);
        // First color is for unselected labels, second (the app's main color) for the selected
        // one.
        mybottomtabview.setTextColor(Color.parseColor("#555555"), getResources().getColor(R.color.mainColor));

        // The label, normal-icon and selected-icon lists are parallel by position, so adding a tab
        // means appending to all three in the same order.
        List<String> tabNames = new ArrayList<>();
        tabNames.add("首页");
        tabNames.add("数据");
        tabNames.add("我的");


        List<Integer> normals = new ArrayList<>();
        normals.add(R.drawable.ico_home_main_normal);
        normals.add(R.drawable.ico_home_data_normal);
        normals.add(R.drawable.ico_home_my_normal);

        List<Integer> selects = new ArrayList<>();
        selects.add(R.drawable.ico_home_main_select);
        selects.add(R.drawable.ico_home_data_select);
        selects.add(R.drawable.ico_home_my_select);
        mybottomtabview.setData(tabNames, normals, selects, false, R.drawable.ico_home_bottom_center_);
    }

    @Override
    protected void initData() {
        // launch_maintenance runs only from this callback, so the maintenance and notice popups
        // wait for the version check to report back.
        UpDateManager.getNewVersion(mContext, false, new CommCallBack() {
            @Override
            public void onResult(Object object) {
                launch_maintenance();
            }
        });
        if (UserManager.isLogin(mContext)) {
            final UserInfo userInfo = UserManager.getUserInfo(mContext);
            // Alias is the user id as a string under the "UMENGANDROID" type; skipped entirely for
            // guests.
            PushAgent.getInstance(this).setAlias("" + userInfo.userId, "UMENGANDROID", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    Log.i("设置别名：" + isSuccess + "  s:" + message);
                }
            });
        }
        equipment_update();
        PushHelper.preInit(this);
        PushHelper.init(getApplicationContext());
        initTX_X5();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * These constants double as fragment tags via String.valueOf; chooseFragment creates fragments
     * only for 0 to 2.
     */
    public static final int HOME_INDEX_0 = 0;
    public static final int HOME_INDEX_1 = 1;
    public static final int HOME_INDEX_2 = 2;
    public static final int HOME_INDEX_3 = 3;
    public static final int HOME_INDEX_4 = 4;

    /**
     * Static, so the value is shared by every instance and survives activity recreation within the
     * same process.
     */
    public static int curruntIndex = 0;

    /**
     * Looks the fragment up by its index tag, hides every tagged fragment so only one stays
     * visible, then adds a new one or shows the cached one. Example: the first choice of 1 creates
     * Home_Fragment_Data tagged "1"; choosing 0 afterwards finds tag "0" and only shows it.
     */
    private void chooseFragment(int index) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
        hideAllFrag();
        if (fragment == null) {
            switch (index) {
                case HOME_INDEX_0:
                    fragment = new Home_Fragment_Main();
                    break;
                case HOME_INDEX_1:
                    fragment = new Home_Fragment_Data();
                    break;
                case HOME_INDEX_2:
                    fragment = new Home_Fragment_Mine();
                    break;

            }
            addFragment(fragment, index);
        } else {
            showFragment(fragment);
        }
        // hide/show transactions do not run the fragment's onResume, so it is called directly to
        // let the tab refresh on every selection.
        fragment.onResume();
        curruntIndex = index;
    }


    private void addFragment(Fragment fragment, int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.framelayout, fragment, "" + index);
        // commitAllowingStateLoss lets the add go through even after state was saved, at the cost
        // that it may not be restored.
        transaction.commitAllowingStateLoss();
    }


    private void hideAllFrag() {
        // Scans tags "0" to "4", committing a separate hide transaction for each fragment found.
        for (int i = 0; i < 5; i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (null != fragment) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.hide(fragment);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A detached fragment has no view in the container, so it must be attached again before
        // show has any effect.
        if (fragment.isDetached()) {
            transaction.attach(fragment).show(fragment);
            transaction.commitAllowingStateLoss();
        } else {
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Time of the last back press that showed the hint; starting at 0 means the first press always
     * shows it.
     */
    private long exitTime = 0;

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at time t shows the hint and records t; a press at t+1500 ms falls
            // inside 2000 ms and goes to default back handling, while one at t+2500 ms shows the
            // hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                CommToast.showToast(mContext, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void launch_maintenance() {
        Api_Home_Manager.launch_maintenance(mContext, new OkHttpCallBack<BaseResponce<Launch_MaintenanceData>>() {
            @Override
            public void onSuccess(BaseResponce<Launch_MaintenanceData> responce) {
                // Non-null data means maintenance is in effect, so its dialog is shown and the
                // chain stops here without requesting notices.
                Launch_MaintenanceData data = responce.getData();
                if (data != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("data", data);
                    LaunchMaintenance_DialogFragment.showDialog(getSupportFragmentManager(), map).setCallback(new CommCallBack() {
                        @Override
                        public void onResult(Object object) {

                        }
                    });
                } else {
                    launch_notice();
                }
            }

            @Override
            public void onFailure(BaseResponce<Launch_MaintenanceData> responce) {
                launch_notice();
            }
        });
    }

    /**
     * The fetched notices and the cursor into them; each successful fetch resets the cursor to the
     * first notice.
     */
    List<Launch_NoticeData> noticeDataList;
    int noticeIndex = 0;

    private void launch_notice() {
        Api_Home_Manager.launch_notice(mContext, new OkHttpCallBack<BaseResponce<List<Launch_NoticeData>>>() {
            @Override
            public void onSuccess(BaseResponce<List<Launch_NoticeData>> responce) {
                noticeDataList = responce.getData();
                noticeIndex = 0;
                showNoticeDialog();
            }

            @Override
            public void onFailure(BaseResponce<List<Launch_NoticeData>> responce) {

            }
        });
    }

    private void showNoticeDialog() {
        // Each dismiss callback advances noticeIndex and re-enters this method, so dialogs appear
        // one after another until the index passes the end. Example: with three notices indexes 0,
        // 1 and 2 are shown, and 3 stops the chain; a null list shows nothing.
        if (noticeDataList != null && noticeIndex < noticeDataList.size()) {
            Launch_NoticeData noticeData = noticeDataList.get(noticeIndex);
            Map<String, Object> map = new HashMap<>();
            map.put("data", noticeData);
            // popType 1 picks the text-only notice dialog; every other value uses
            // LaunchNotice_DialogFragment.
            if (noticeData.popType == 1) {
                LaunchNotice_Text_DialogFragment.showDialog(getSupportFragmentManager(), map).setCallBack_dismiss(new CommCallBack() {
                    @Override
                    public void onResult(Object object) {
                        Log.i("setCallBack_dismiss");
                        noticeIndex += 1;
                        showNoticeDialog();
                    }
                });
            } else {
                LaunchNotice_DialogFragment.showDialog(getSupportFragmentManager(), map).setCallBack_dismiss(new CommCallBack() {
                    @Override
                    public void onResult(Object object) {
                        Log.i("setCallBack_dismiss");
                        noticeIndex += 1;
                        showNoticeDialog();
                    }
                });
            }

        }
    }


    /**
     * Reports the device to the server; the result is ignored either way.
     */
    private void equipment_update() {
        Api_Home_Manager.equipment_update(mContext, new OkHttpCallBack<BaseResponce<String>>() {
            @Override
            public void onSuccess(BaseResponce<String> responce) {
            }

            @Override
            public void onFailure(BaseResponce<String> responce) {
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // The extra is a JSON object of string values. pushType 1 and 2 open the withdrawal
            // record list, 3 does nothing, 4 opens Home_DaiPeiYongJinActivity and 5 opens the task
            // detail. A missing extra, bad JSON or null pushType throws and is caught below,
            // leaving the activity as it is.
            String extra = intent.getStringExtra("extra");
            Gson gson = new Gson();
            Map<String, String> map = gson.fromJson(extra, new TypeToken<Map<String, String>>() {
            }.getType());
            String pushTypecode = map.get("pushType");
            switch (pushTypecode) {
                case "1":
                    StartActivity(TiXian_RecordListActivity.class);
                    break;
                case "2":
                    StartActivity(TiXian_RecordListActivity.class);
                    break;
                case "3":
                    break;
                case "4":
                    UserInfo userInfo = UserManager.getUserInfo(mContext);
                    if (userInfo.memberType > 1) {
                        StartActivity(Home_DaiPeiYongJinActivity.class);
                    } else {
                        StartActivity(Home_DaiPeiYongJinActivity.class);
                    }
                    break;
                case "5":
                    //打开任务详情
                    String productId = map.get("productId");
                    Intent intent1 = new Intent(mContext, TaskDetailActivity.class);
                    // productId must be numeric text; a parse failure lands in the catch and no
                    // screen opens.
                    intent1.putExtra("productId", Integer.parseInt(productId));
                    startActivity(intent1);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initTX_X5() {
        HashMap<String, Object> map = new HashMap<>();
        // The settings map and the non-Wi-Fi download policy are applied before initX5Environment,
        // which reports progress through cb.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.setDownloadWithoutWifi(true);//非wifi条件下允许下载X5内核
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5) {
                Log.i("开启TBS===X5" + "加速成功");
            }

            @Override
            public void onCoreInitFinished() {
                Log.i("开启TBS===X5" + "加速失败");
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

}
