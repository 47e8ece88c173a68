/*
 * Shows the signed-in member's profile page: stored user details, a level badge, daily counters
 * for lower levels and a three-column grid of menu modules. On each resume the stored user is
 * drawn at once. If the member is signed in, two requests follow: one refreshes and saves the
 * user, then redraws it; the other fills the counters and the module grid. Module taps come back
 * through a callback handed to the grid adapter and are routed by module name. Taps on fixed views
 * reach onViewClicked, which the generated binding wires up.
 */
package com.android.lulutong.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.ui.BaseFragment;
import com.android.baselibrary.util.GlideUtil;
import com.android.baselibrary.view.RoundImageView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.HomeMine_MenuAdapter;
import com.android.lulutong.bean.UserInfo;
import com.android.lulutong.constant.URLConstants;
import com.android.lulutong.dialog.MyInvideCode_DialogFragment;
import com.android.lulutong.dialog.YaoQing_DialogFragment;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.responce.HomeMine_PageData;
import com.android.lulutong.ui.activity.Mine_DailyNewSubLvActivity;
import com.android.lulutong.ui.activity.Mine_FaFangJiLuActivity;
import com.android.lulutong.ui.activity.Mine_MyAssetActivity;
import com.android.lulutong.ui.activity.Mine_MySubLvActivity;
import com.android.lulutong.ui.activity.SettingActivity;
import com.android.lulutong.ui.activity.TiXianActivity;
import com.android.lulutong.ui.activity.TiXian_RecordListActivity;
import com.android.lulutong.ui.activity.WebViewActivity;
import com.gyf.immersionbar.ImmersionBar;

public class Home_Fragment_Mine extends BaseFragment {
    /**
     * A new instance on every call, so no fragment outlives the activity that hosts it.
     */
    public static Home_Fragment_Mine newInstance() {
        return new Home_Fragment_Mine();
    }

    /**
     * Divider that showUserInfo first makes visible and then hides again only for member level 1.
     */
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.iv_head)
    RoundImageView iv_head;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_today_shengzheng)
    TextView tv_today_shengzheng;
    @BindView(R.id.tv_today_tuanzhang)
    TextView tv_today_tuanzhang;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.tv_today_tuiguangyuan)
    TextView tv_today_tuiguangyuan;
    @BindView(R.id.iv_userlv)
    ImageView iv_userlv;
    /**
     * These three rows can be tapped and are shown or hidden per member level in showUserInfo.
     * Their text views get the counts in bindPageInfo.
     */
    @BindView(R.id.ll_today_tuanzhang)
    LinearLayout ll_today_tuanzhang;
    @BindView(R.id.ll_today_tuiguangyuan)
    LinearLayout ll_today_tuiguangyuan;
    @BindView(R.id.ll_today_shengzheng)
    LinearLayout ll_today_shengzheng;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_mine;
    }

    @Override
    protected void initData() {

    }

    /**
     * Grid adapter built in initView and given the module list by bindPageInfo. It reports taps
     * back through callBack.
     */
    HomeMine_MenuAdapter adapter;

    @Override
    protected void initView() {
        // Pads the header so it sits below the status bar, then sets dark status bar text and dark
        // navigation icons.
        ImmersionBar.with(this).titleBar(ll_head);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        // Three columns, so modules fill rows of three in list order.
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        // callBack is a field set when the fragment is constructed, so it already exists when
        // initView runs.
        adapter = new HomeMine_MenuAdapter(mContext, callBack);
        recyclerview.setAdapter(adapter);
    }

    /**
     * Receives the tapped module from the adapter. The object is cast to Mine_ModuleInfo, so the
     * adapter must pass that type. The module's name text picks the target, and a name matching no
     * case is ignored. Names from the page response must therefore equal these literals exactly.
     */
    CommCallBack callBack = new CommCallBack() {
        @Override
        public void onResult(Object o) {
            HomeMine_PageData.Mine_ModuleInfo info = (HomeMine_PageData.Mine_ModuleInfo) o;
            switch (info.name) {
                case "资产统计":
                    StartActivity(Mine_MyAssetActivity.class);
                    break;
                case "我的下级":
                    StartActivity(Mine_MySubLvActivity.class);
                    break;
                case "发放记录":
                    StartActivity(Mine_FaFangJiLuActivity.class);
                    break;
                case "提现记录":
                    StartActivity(TiXian_RecordListActivity.class);
                    break;
                case "平台攻略":
                    WebViewActivity.startActivity(mContext, "平台攻略", URLConstants.URL_Gongnue);
                    break;
                case "个人设置":
                    StartActivity(SettingActivity.class);
                    break;
                case "邀请注册":
                    // Both invitation dialogs go through the child fragment manager, so they are
                    // tied to this fragment rather than the activity.
                    YaoQing_DialogFragment.showDialog(getChildFragmentManager(), null);
                    break;
                case "邀请码":
                    MyInvideCode_DialogFragment.showDialog(getChildFragmentManager(), null);
                    break;
            }
        }
    };

    /**
     * The head image opens the same settings screen as the settings module. The points row opens
     * the same asset screen as the asset module.
     */
    @OnClick({R.id.iv_head, R.id.ll_today_tuanzhang, R.id.ll_today_tuiguangyuan, R.id.ll_today_shengzheng, R.id.csb_tixian, R.id.ll_jifen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                StartActivity(SettingActivity.class);
                break;
            case R.id.csb_tixian:
                StartActivity(TiXianActivity.class);
                break;
            case R.id.ll_today_tuanzhang:
                // All three counter rows open one activity. The index extra tells it which level
                // to list, and it carries the level label text rather than a number.
                Intent intent1 = new Intent(mContext, Mine_DailyNewSubLvActivity.class);
                intent1.putExtra("index", "团长");
                startActivity(intent1);
                break;
            case R.id.ll_today_tuiguangyuan:
                Intent intent2 = new Intent(mContext, Mine_DailyNewSubLvActivity.class);
                intent2.putExtra("index", "推广员");
                startActivity(intent2);
                break;
            case R.id.ll_today_shengzheng:
                Intent intent3 = new Intent(mContext, Mine_DailyNewSubLvActivity.class);
                intent3.putExtra("index", "省长");
                startActivity(intent3);
                break;
            case R.id.ll_jifen:
                StartActivity(Mine_MyAssetActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mRootView is checked so bound views are not touched before the layout exists. The stored
        // user is drawn first so the page is filled before any response. The two requests are sent
        // only for a signed-in user.
        if (mRootView != null) {
            showUserInfo();
            if (UserManager.isLogin(mContext)) {
                getUserInfo();
                mine_info();
            }
        }
    }

    private void getUserInfo() {
        // On success the fresh user replaces the stored one and the page is redrawn from storage.
        // A failure is ignored, so the older values stay on screen.
        API_Manager.getUserInfo(mContext, new OkHttpCallBack<BaseResponce<UserInfo>>() {
            @Override
            public void onSuccess(BaseResponce<UserInfo> responce) {
                UserManager.saveUserInfo(mContext, responce.getData());

                showUserInfo();
            }

            @Override
            public void onFailure(BaseResponce<UserInfo> responce) {

            }
        });
    }

    private void mine_info() {
        // Fills the counters and the module grid. On failure the previous values stay.
        API_Manager.mine_info(mContext, new OkHttpCallBack<BaseResponce<HomeMine_PageData>>() {
            @Override
            public void onSuccess(BaseResponce<HomeMine_PageData> data) {
                bindPageInfo(data.getData());
            }

            @Override
            public void onFailure(BaseResponce<HomeMine_PageData> data) {

            }
        });
    }

    private void showUserInfo() {
        // Always draws from the stored copy rather than a response, so the same method serves both
        // the first draw and the redraw after getUserInfo. When signed out, or when no user is
        // stored, the views are left as they were.
        if (UserManager.isLogin(mContext)) {
            UserInfo info = UserManager.getUserInfo(mContext);
            if (info != null) {
                tv_id.setText("ID：" + info.userId);
                tv_nick.setText(info.realName);
                // All three rows are hidden and the divider shown first so a level change leaves
                // nothing from the previous level. A memberType outside 1–4 hides every row and
                // keeps the old level icon.
                view_line.setVisibility(View.VISIBLE);
                ll_today_shengzheng.setVisibility(View.GONE);
                ll_today_tuanzhang.setVisibility(View.GONE);
                ll_today_tuiguangyuan.setVisibility(View.GONE);
                // Show the daily counters for the levels below the member's own level
                if (info.memberType == 1) {
                    iv_userlv.setImageResource(R.drawable.ico_lv1);
                    view_line.setVisibility(View.GONE);
                } else if (info.memberType == 2) {
                    iv_userlv.setImageResource(R.drawable.ico_lv2);
                    ll_today_tuiguangyuan.setVisibility(View.VISIBLE);
                } else if (info.memberType == 3) {
                    iv_userlv.setImageResource(R.drawable.ico_lv3);
                    ll_today_tuanzhang.setVisibility(View.VISIBLE);
                    ll_today_tuiguangyuan.setVisibility(View.VISIBLE);
                } else if (info.memberType == 4) {
                    iv_userlv.setImageResource(R.drawable.ico_lv4);
                    ll_today_shengzheng.setVisibility(View.VISIBLE);
                    ll_today_tuanzhang.setVisibility(View.VISIBLE);
                    ll_today_tuiguangyuan.setVisibility(View.VISIBLE);
                }
                GlideUtil.displayImage(mContext, info.headImageUrl, iv_head, R.drawable.ico_default_img_fang);
            }
        }
    }

    /**
     * Counters are set whatever the member level; rows that showUserInfo hid keep their text out
     * of view. The module list from the same response is handed to the grid.
     */
    private void bindPageInfo(HomeMine_PageData data) {
        tv_today_tuanzhang.setText(data.newAgentCount);
        tv_jifen.setText(data.score);
        tv_today_tuiguangyuan.setText(data.newTeamCount);
        tv_today_shengzheng.setText(data.newGovCount);
        adapter.setData(data.moduleList);
    }
}
