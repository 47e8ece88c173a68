/*
 * Shows a QR code for one entry of a list of codes that the launching screen passes in as JSON,
 * together with the product's icon and name, the user's share code, the entry's region label
 * (ref1) and its update time. initData parses the extras, selects the first entry and renders it
 * through showData. The region picker and the add button are shown when urlType is 2 and change
 * which entry zuoDanMaData points to. A result from the add screen refetches the whole list and
 * selects the newly added region. Saving runs only after a confirm dialog and a permission grant:
 * it draws ll_content into a bitmap, writes it as a JPEG, inserts it into the gallery and hands
 * the file path to the screenshot notify view.
 */
package com.android.lulutong.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.dialog.Comm_DialogFragment;
import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.AndPermisionUtil;
import com.android.baselibrary.tool.CommLoading;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.util.GlideUtil;
import com.android.baselibrary.util.ImageUtil;
import com.android.baselibrary.util.Util;
import com.android.baselibrary.util.ZXingUtil;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.lulutong.R;
import com.android.lulutong.bean.CityInfo;
import com.android.lulutong.bean.CommObjectInfo;
import com.android.lulutong.bean.ZuoDanMa_ProductInfo;
import com.android.lulutong.dialog.CommList_PopupWindow;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.responce.TaskDetail_ZuoDanMaData;
import com.android.lulutong.ui.view.ScreenshotNotifyView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 做单码
 */
public class Task_ZuoDanMaActivity extends BaseActivity {
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.iv_product_ico)
    ImageView iv_product_ico;
    @BindView(R.id.ll_content1)
    LinearLayout ll_content1;
    @BindView(R.id.tv_productname)
    TextView tv_productname;
    @BindView(R.id.tv_invidecode)
    TextView tv_invidecode;
    @BindView(R.id.tv_provinces)
    TextView tv_provinces;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_provinces)
    LinearLayout ll_provinces;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.display_screenshot_snv)
    ScreenshotNotifyView display_screenshot_snv;
    /**
     * The entry currently on screen. It stays null until data holds at least one entry, and while
     * it is null showData draws nothing.
     */
    TaskDetail_ZuoDanMaData zuoDanMaData;
    ZuoDanMa_ProductInfo taskInfo;
    //返回的码
    List<TaskDetail_ZuoDanMaData> data;
    /**
     * The regions chosen on the launching screen, sent as the two city codes on every refetch.
     * Either one may be null.
     */
    CityInfo cityInfo1, cityInfo2;
    String addedProvince = "";//新增的码归属地，用于刷新进来停留在哪页的码


    /**
     * Kept in a field so that the selection callback can dismiss the same popup it was created
     * for.
     */
    CommList_PopupWindow popupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_zuodanma;
    }

    @Override
    protected void initView() {
        comm_title.setTitle("做单码");
    }

    @Override
    protected View getImmersionTitleBar() {
        return ll_head;
    }


    @Override
    protected void initData() {
        // The launching intent is expected to carry taskInfo, because urlType is read from it
        // further down without a check.
        taskInfo = (ZuoDanMa_ProductInfo) getIntent().getSerializableExtra("taskInfo");
        String data_json = getIntent().getStringExtra("data");
        // If the "data" extra is missing, data ends up null and no entry is selected. The screen
        // then shows only the static layout.
        data = new Gson().fromJson(data_json, new TypeToken<List<TaskDetail_ZuoDanMaData>>() {
        }.getType());
        cityInfo1 = (CityInfo) getIntent().getSerializableExtra("cityInfo1");
        cityInfo2 = (CityInfo) getIntent().getSerializableExtra("cityInfo2");
        // For example, with three entries the first is shown until the user picks another from the
        // picker.
        if (data != null && data.size() > 0) {
            zuoDanMaData = data.get(0);
        }
        showData();

        // Only urlType 2 offers the picker and the add button. Otherwise the picker is INVISIBLE,
        // so it keeps its space, while the add button is GONE.
        if (taskInfo.urlType == 2) {
            //快手
            ll_provinces.setVisibility(View.VISIBLE);
            tv_add.setVisibility(View.VISIBLE);
        } else {
            ll_provinces.setVisibility(View.INVISIBLE);
            tv_add.setVisibility(View.GONE);
        }
    }


    /**
     * Reads everything from zuoDanMaData and taskInfo, so it must be called again after either one
     * changes. It is a no-op while no entry is selected.
     */
    private void showData() {
        if (zuoDanMaData != null) {
            if (taskInfo != null) {
                GlideUtil.displayImage(mContext, taskInfo.icon, iv_product_ico, -1);
                tv_productname.setText(taskInfo.name);
            }
            // The share code comes from the logged-in user, not from the entry, so it stays the
            // same across regions.
            tv_invidecode.setText(UserManager.getUserInfo(mContext).shareCode);
            //生成二维码
            Bitmap qrImage = ZXingUtil.
                    generateBitmap(zuoDanMaData.url, Util.dip2px(mContext, 160f), Util.dip2px(mContext, 160f));
            iv_code.setImageBitmap(qrImage);
            tv_provinces.setText(zuoDanMaData.ref1);
            tv_time.setText("更新：" + zuoDanMaData.updateTime);
        }
    }

    //获取码
    private void getSettlementCode_KuanShou() {
        // Refetches every code for the product and both city codes (0 when the region came from
        // the server rather than the picker), replacing the whole list.
        int code1 = cityInfo1 == null ? 0 : cityInfo1.code;
        int code2 = cityInfo2 == null ? 0 : cityInfo2.code;
        // Returns the full list for the product. The currently shown entry is replaced only when
        // an added province was recorded.
        Api_Home_Manager.getSettlementCode(mContext, taskInfo.productId, code1, code2, new OkHttpCallBack<BaseResponce<List<TaskDetail_ZuoDanMaData>>>() {

            @Override
            public void onSuccess(BaseResponce<List<TaskDetail_ZuoDanMaData>> responce) {
                // The old list is dropped here. If no entry matches addedProvince below,
                // zuoDanMaData still refers to an item of the old list.
                data = responce.getData();
                //登录进来默认显示第一个省，新添加的显示它所在的那页
                if (!TextUtils.isEmpty(addedProvince)) {
                    // The whole list is scanned, so if several entries share the same province
                    // label, the last one wins.
                    for (TaskDetail_ZuoDanMaData item : data) {
                        if (item.ref1.equals(addedProvince)) {
                            zuoDanMaData = item;
                        }
                    }
                }
                // Cleared after each success so that a later refetch does not jump back to a
                // province added earlier.
                addedProvince = "";
                showData();
            }

            @Override
            public void onFailure(BaseResponce<List<TaskDetail_ZuoDanMaData>> responce) {
                // On failure the loading indicator is hidden, the server message is shown, and
                // data stays as it was.
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }

    @OnClick({R.id.ll_provinces, R.id.tv_add, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_provinces:
                // The popup's labels are built from ref1 in the same order as data, so a picked
                // label maps back by equality only.
                List<CommObjectInfo> infos = new ArrayList<>();
                for (TaskDetail_ZuoDanMaData zuoDanMaData : data) {
                    infos.add(new CommObjectInfo(zuoDanMaData.ref1, null));
                }
                popupWindow = new CommList_PopupWindow(mContext, new CommCallBack() {
                    @Override
                    public void onResult(Object object) {
                        CommObjectInfo info = (CommObjectInfo) object;
                        popupWindow.dismiss();
                        // Matching is by label, so when labels repeat the last matching entry is
                        // shown. If nothing matches, the selection does not change.
                        for (TaskDetail_ZuoDanMaData item : data) {
                            if (item.ref1.equals(info.key)) {
                                zuoDanMaData = item;
                            }
                        }
                        showData();
                    }
                }, Util.dip2px(mContext, 258), Util.dip2px(mContext, 368));
                // The current province is passed so the popup can mark it; with no code yet, none is
                // marked.
                popupWindow.setData(infos, zuoDanMaData == null ? "" : zuoDanMaData.ref1);
                popupWindow.showPopupWindow(ll_provinces);
                break;
            case R.id.tv_add:
                // Opens the add screen for this product with request code 100. The reply arrives
                // in onActivityResult.
                Intent intent = new Intent(mContext, ZuoDanMa_KuaiShou_AddActivity.class);
                intent.putExtra("productId", taskInfo.productId);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_save:
                // The image is saved only when the user confirms; cancelling passes a null
                // listener, so nothing is saved.
                Comm_DialogFragment.showCommDialog(getSupportFragmentManager(), "请问，确定下载做单码吗，做单码以图片形式保存到手机。", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleScreenShot();
                    }
                }, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add screen's success is recognised by result code 100, and the new region's label
        // arrives under "province".
        if (resultCode == 100) {
            //保存成功
            addedProvince = data.getStringExtra("province");
            getSettlementCode_KuanShou();
        }
    }

    /**
     * 保存图片
     */
    public void createImg() {
        // Draws ll_content on a white background, saves it through ImageUtil and then shows the
        // saved toast.
        Bitmap bitmap = loadBitmapFromView(ll_content);
        ImageUtil.saveImageToGallery(mContext, bitmap);
        CommToast.showToast(mContext, "已保存至系统相册");
    }


    /**
     * Lays the view out at the given box, measures it with the width exact and the height capped
     * at the given value, then lays it out again at the measured size.
     */
    private void layoutView(View v, int width, int height) {
        // 指定整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.AT_MOST);

        // 当然，measure完后，并不会实际改变View的尺寸，需要调用layout方法去进行布局。
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    private Bitmap loadBitmapFromView(View v) {
        // Uses the view's current size, so the view must already be laid out. Bitmap.createBitmap
        // rejects a zero width or height.
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // The white fill has to come before drawing the view, because it paints the whole canvas.
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    /**
     * 屏幕截图
     */
    private void handleScreenShot() {
        // Writing the image needs WRITE_EXTERNAL_STORAGE. If it is denied, only a toast explains
        // why nothing was saved.
        AndPermisionUtil.requstPermision(mContext, new AndPermisionUtil.PermisionCallBack() {
            @Override
            public void onGranted() {
                // The image file is written before the notify view is updated. The path is null if
                // writing failed, and then only the failure is shown.
                String path = getFilePath();
                if (path == null) {
                    CommToast.showToast(mContext, "保存失败");
                    return;
                }
                // The notify view is hidden while its path and size are set, then shown. It
                // receives ll_content's measured size so it can match the saved image.
                display_screenshot_snv.setVisibility(View.GONE);
                display_screenshot_snv.setPath(path, ll_content.getMeasuredWidth(), ll_content.getMeasuredHeight(), true);
                display_screenshot_snv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDenied() {
                CommToast.showToast(mContext, "没有打开文件写入权限，无法保存截图");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Draws ll_content, writes it as a full-quality JPEG into a "HIS" folder under the app's files
     * directory, inserts it into the system gallery and broadcasts a media scan. Returns the
     * absolute path, or null if anything threw.
     */
    private String getFilePath() {
        Bitmap bitmap = createViewBitmap(ll_content);
        if (bitmap != null) {
            try {
                String filePath = mContext.getFilesDir() + File.separator + "HIS";
                File fileDir = new File(filePath);
                if (!fileDir.exists()) {
                    // mkdir creates only this one level, which is enough because getFilesDir
                    // already exists.
                    fileDir.mkdir();
                }

                // The file is named by the current time in milliseconds, so each save produces a
                // new file.
                String fileName = System.currentTimeMillis() + ".jpg";
                File file = new File(fileDir, fileName);
                // The stream is closed even when writing fails.
                try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                }

                // 其次把图片插入到系统图库
                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, fileName, null);

                // 最后通知图库更新
                Uri uri = Uri.fromFile(file);
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

                // 返回保存的文件路径
                return file.getAbsolutePath();
            } catch (Exception e) {
                // Any failure, including the gallery insert or the broadcast after the file is
                // written, results in null, and the caller then shows the failure toast.
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Unlike loadBitmapFromView, this neither paints a background nor lays the view out again. It
     * draws the view as it currently stands.
     */
    public  Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }
}
