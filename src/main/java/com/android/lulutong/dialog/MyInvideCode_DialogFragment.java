/*
 * Shows the user's invitation code. It sizes a content panel from the screen width, fetches the
 * code from the server in initData, then draws the returned url as a 160dp QR bitmap and shows the
 * share code as text. Tapping the code area copies the shown text, and the close icon dismisses.
 * setData ignores its map, so showDialog's argument has no effect.
 */
package com.android.lulutong.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MyInvideCode_DialogFragment extends BaseDialogFragment {
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.ll_content1)
    LinearLayout ll_content1;
    @BindView(R.id.iv_close)
    ImageView iv_close;


    @Override
    protected void initView() {
        // The panel is the screen width minus 80dp, with height kept at a 340:500 ratio. Example:
        // on a 1080 px screen where dip2px gives 240 px for 80dp, width is 840 and height is 500 ×
        // 840 / 340 ≈ 1235.29, truncated to 1235.
        double width = getResources().getDisplayMetrics().widthPixels - Util.dip2px(mContext, 80);
        int height = (int) (500 * width / 340);
        ll_content1.setLayoutParams(new LinearLayout.LayoutParams((int) width, height));
    }

    @Override
    protected void initData() {
        getData();
    }

    public static BaseDialogFragment showDialog(FragmentManager fragmentManager, Map<String, Object> dataMap) {
        MyInvideCode_DialogFragment dialog = new MyInvideCode_DialogFragment();
        dialog.setData(dataMap);
        dialog.show(fragmentManager, "");
        return dialog;
    }

    private void getData() {
        API_Manager.invitationCode(mContext, new OkHttpCallBack<BaseResponce<HomeMine_MyInviteCodeData>>() {

            @Override
            public void onSuccess(BaseResponce<HomeMine_MyInviteCodeData> responce) {
                // Assumes the response carries data; both url and shareCode are read from it.
                HomeMine_MyInviteCodeData data = responce.getData();

                // Asks ZXingUtil for a bitmap of data.url, 160dp wide and 160dp high, converted to
                // pixels for this screen.
                Bitmap bitmap = ZXingUtil.generateBitmap(
                        data.url,
                        Util.dip2px(mContext, 160),
                        Util.dip2px(mContext, 160));

                iv_code.setImageBitmap(bitmap);
                tv_code.setText(data.shareCode);
            }

            // On failure nothing is set, so the QR image and code keep whatever the layout shows.
            @Override
            public void onFailure(BaseResponce<HomeMine_MyInviteCodeData> responce) {

            }
        });
    }

    @OnClick({R.id.iv_close, R.id.ll_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissWithAnim();
                break;
            case R.id.ll_code:
                // Copies the text currently in tv_code; before the request succeeds, that is the
                // layout's initial text.
                Util.copy(mContext, tv_code.getText().toString(), true);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_myinvidecode;
    }

    @Override
    protected int getShowDirection() {
        return 0;
    }

    @Override
    public void setData(Map<String, Object> dataMap) {

    }
}
