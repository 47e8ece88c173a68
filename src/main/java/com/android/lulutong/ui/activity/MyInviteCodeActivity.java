/*
 * Shows the user's invitation code as a QR image and as text, and copies the text when the code
 * row is tapped. initView sizes the card to the screen, then initData fetches the code data once,
 * and the success callback fills both views. A failed request does nothing, so the views keep
 * their layout contents and a tap copies that existing text.
 */
package com.android.lulutong.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.util.Util;
import com.android.baselibrary.util.ZXingUtil;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.responce.HomeMine_MyInviteCodeData;

/**
 * <p>描述：我的邀请码</p>
 */
public class MyInviteCodeActivity extends BaseActivity {

    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invitecode;
    }

    @Override
    protected void initView() {
        comm_title.setTitle("我的邀请码");
        // Card width is the screen width less 32dp, and height keeps a 340:580 ratio; e.g. a
        // 1080px screen at density 3 gives 1080 - 96 = 984px wide and 580 * 984 / 340 = 1678px
        // tall after truncation.
        double width = getResources().getDisplayMetrics().widthPixels - Util.dip2px(mContext, 32);
        ll_content.setLayoutParams(new LinearLayout.LayoutParams((int) width, (int) (580 * width / 340)));
    }

    @Override
    protected void initData() {
        getData();
    }


    private void getData() {
        API_Manager.invitationCode(mContext, new OkHttpCallBack<BaseResponce<HomeMine_MyInviteCodeData>>() {
            @Override
            public void onSuccess(BaseResponce<HomeMine_MyInviteCodeData> responce) {
                HomeMine_MyInviteCodeData data = responce.getData();

                // The QR encodes data.url, not the share code shown beside it, as a 160dp square.
                Bitmap bitmap = ZXingUtil.generateBitmap(data.url, Util.dip2px(mContext, 160), Util.dip2px(mContext, 160));
                iv_code.setImageBitmap(bitmap);
                tv_code.setText(data.shareCode);
            }

            @Override
            public void onFailure(BaseResponce<HomeMine_MyInviteCodeData> responce) {
            }
        });
    }


    @OnClick(R.id.ll_code)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_code:
                // Copies whatever the text view currently shows, so it reflects the last
                // successful fetch.
                Util.copy(mContext,tv_code.getText().toString(),true);
                break;
            default:
                break;
        }
    }



}
