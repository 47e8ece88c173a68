/*
 * Shows the user's invitation QR code and share code in a dialog. Opening it requests the
 * invitation data. On success, the link in the reply becomes a square QR bitmap in iv_code and the
 * share code goes into tv_code. The close button dismisses the dialog with its animation.
 */
package com.android.lulutong.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.dialog.BaseDialogFragment;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.util.Util;
import com.android.baselibrary.util.ZXingUtil;
import com.android.lulutong.R;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.responce.HomeMine_MyInviteCodeData;

import java.util.Map;

/**
 * 邀请注册: the QR code of the user's invitation link, to be scanned by the one who registers,
 * and the share code to fill in. Fetched when the dialog opens; it takes no input data.
 */
public class YaoQing_DialogFragment extends BaseDialogFragment {
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.tv_code)
    TextView tv_code;

    /**
     * The params reach setData, which ignores them. The dialog is shown under an empty tag and
     * returned so the caller can keep it.
     */
    public static BaseDialogFragment showDialog(FragmentManager fragmentManager, Map<String, Object> params) {
        YaoQing_DialogFragment dialog = new YaoQing_DialogFragment();
        dialog.setData(params);
        dialog.show(fragmentManager, "");
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_yaoqing;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The views are filled only from this reply, so the dialog stays blank until it arrives.
        API_Manager.invitationCode(mContext, new OkHttpCallBack<BaseResponce<HomeMine_MyInviteCodeData>>() {
            @Override
            public void onSuccess(BaseResponce<HomeMine_MyInviteCodeData> responce) {
                HomeMine_MyInviteCodeData data = responce.getData();
                // Width and height are both 180 dp converted to pixels, so the code is square on
                // any screen density.
                Bitmap bitmap = ZXingUtil.generateBitmap(data.url, Util.dip2px(mContext, 180), Util.dip2px(mContext, 180));
                iv_code.setImageBitmap(bitmap);
                tv_code.setText(data.shareCode);
            }

            // On a failed request the image and code are left empty, with no message shown.
            @Override
            public void onFailure(BaseResponce<HomeMine_MyInviteCodeData> responce) {

            }
        });
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        dismissWithAnim();
    }

    @Override
    public void setData(Map<String, Object> data) {
    }
}
