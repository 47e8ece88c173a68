package com.android.lulutong.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.lulutong.R;
import com.android.lulutong.bean.UserInfo;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.manager.UserManager;

/**
 * 个人设置: the profile items (real name, region, bound phone, password, Alipay and bank-card
 * accounts), each opening its own screen, and log out. The values are those of the stored profile,
 * refreshed from the network on every resume.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.tv_realname)
    TextView tv_realname;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        comm_title.setTitle("个人设置");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cached profile is shown at once, then replaced when the network reply arrives, so
        // an edit made on one of the item screens shows on return.
        showUserInfo();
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

    private void showUserInfo() {
        UserInfo info = UserManager.getUserInfo(mContext);
        if (info == null) {
            return;
        }
        tv_realname.setText(TextUtils.isEmpty(info.realName) ? "未设置" : info.realName);
        tv_address.setText(TextUtils.isEmpty(info.provinceName) ? "未设置" : info.provinceName + " " + info.cityName);
        tv_phone.setText(info.phone);
    }

    @OnClick({R.id.ll_realname, R.id.ll_address, R.id.ll_phone, R.id.ll_pwd, R.id.ll_zhifubao, R.id.ll_bank, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_realname:
                StartActivity(Mine_EditRealName_Activity.class);
                break;
            case R.id.ll_address:
                StartActivity(Mine_EditAddress_Activity.class);
                break;
            case R.id.ll_phone:
                StartActivity(Mine_EditPhoneActivity.class);
                break;
            case R.id.ll_pwd:
                StartActivity(Mine_SetPwdActivity.class);
                break;
            case R.id.ll_zhifubao:
                // type 0 lists the Alipay accounts, any other value the bank cards.
                Intent intent0 = new Intent(mContext, Mine_ZhiFuBaoListActivity.class);
                intent0.putExtra("type", 0);
                startActivity(intent0);
                break;
            case R.id.ll_bank:
                Intent intent1 = new Intent(mContext, Mine_ZhiFuBaoListActivity.class);
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
            case R.id.tv_logout:
                // Tells the server and clears the token and profile, then login becomes the only
                // screen.
                UserManager.logout(this);
                UserManager.toLogin(mContext);
                finish();
                break;
        }
    }
}
