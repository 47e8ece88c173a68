/*
 * Lets the user pick a date range for one product and ask the server to send that product's data
 * to an email address. initData fills in the range, product id and title from the Intent. The date
 * labels open pickers that keep the start no later than the end, and the arrow fetches a list of
 * addresses from the server into a drop-down under the email field. Submit checks the inputs,
 * confirms in a dialog and posts the request, closing the screen on success. startTime and endTime
 * are state shared by both pickers and the request.
 */
package com.android.lulutong.ui.activity;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.dialog.Comm_DialogFragment;
import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommLoading;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.tool.Log;
import com.android.baselibrary.util.DateUtil;
import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.bean.CommObjectInfo;
import com.android.lulutong.dialog.CommList_PopupWindow;
import com.android.lulutong.manager.Api_Data_Manager;
import com.android.lulutong.manager.UserManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 下载表格
 */
public class HomeData_DownLoadFormActivity extends BaseActivity {

    @BindView(R.id.ll_head)
    LinearLayout ll_head;

    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homedata_downloadform;
    }

    @Override
    protected View getImmersionTitleBar() {
        return ll_head;
    }

    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;

    @Override
    protected void initView() {

    }

    /**
     * Kept in a field so the item callback, created before the popup exists, can dismiss it.
     */
    CommList_PopupWindow popupWindow;

    @BindView(R.id.et_email)
    Comm_EditView et_email;
    /**
     * Defaults to 0 when the extra is missing and is sent with the download request.
     */
    int productId;

    /**
     * These empty defaults are overwritten in initData; a missing extra makes them null, which the
     * isEmpty checks in downloadToEmail treat as unset.
     */
    String startTime = "", endTime = "";

    @BindView(R.id.tv_begintime)
    TextView tv_begintime;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;

    @Override
    protected void initData() {
        productId = getIntent().getIntExtra("productId", 0);
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        // The labels show the range handed over by the caller, so the form opens on that range.
        tv_begintime.setText(startTime);
        tv_endtime.setText(endTime);
        String productName = getIntent().getStringExtra("productName");
        // The title is replaced only for a non-empty product name; otherwise the layout's title
        // stays.
        if (!TextUtils.isEmpty(productName)) {
            comm_title.setTitle(productName);
        }
    }

    @OnClick({R.id.csb_submit, R.id.iv_arr,R.id.tv_begintime,R.id.tv_endtime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_begintime:
                //系统的DatePickerDialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT);
                // A new dialog is built on each tap, and its listener is attached after show,
                // which is still before the user can pick a date.
                datePickerDialog.show();
                datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Log.i(year + "-" + month + "-" + dayOfMonth);
                        // Calendar.getInstance starts from now, so only the year, month and day
                        // change and the time of day stays current. DatePicker months are
                        // zero-based like Calendar.MONTH, so month passes straight through: the
                        // third month arrives as 2 and is stored as 2.
                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH,month);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String date = DateUtil.DateToStr(c.getTime());

                        // The new start is kept only if DateUtil.checkTime accepts it against the
                        // current end; otherwise the old start stays and a toast says the end
                        // cannot be earlier than the start.
                        if (DateUtil.checkTime(date,endTime)) {
                            startTime = date;
                            tv_begintime.setText(startTime);
                        } else {
                            CommToast.showToast(mContext, "结束时间不能早于开始时间");
                        }

                    }
                });
                break;
            case R.id.tv_endtime:
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT);
                datePickerDialog1.show();
                datePickerDialog1.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Log.i(year + "-" + month + "-" + dayOfMonth);
                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH,month);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String date = DateUtil.DateToStr(c.getTime());
                        // This mirrors the start check: the candidate end is tested against the
                        // current start and rejected with the same toast.
                        if (DateUtil.checkTime(startTime,date)) {
                            endTime = date;
                            tv_endtime.setText(endTime);
                        } else {
                            CommToast.showToast(mContext, "结束时间不能早于开始时间");
                        }

                    }
                });

                break;
            case R.id.csb_submit:
                downloadToEmail();
                break;
            case R.id.iv_arr:
                getDownloadEmail();
                break;
        }
    }

    private void downloadToEmail() {
        // memberType is read from the stored user info and sent as the request type.
        String email = et_email.getText();
        int type = UserManager.getUserInfo(mContext).memberType;
        // Checks run in the order start, end, email and stop at the first missing value with its
        // own toast, so nothing is sent from a partial form.
        if (TextUtils.isEmpty( startTime)) {
            CommToast.showToast(mContext, "请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty( endTime)) {
            CommToast.showToast(mContext, "请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(email)) {
            CommToast.showToast(mContext, "请输入邮箱");
            return;
        }
        // The confirmation text joins the range, the address and a delivery notice with <br> tags.
        String content = "做单时间：" + startTime+" 至 "+endTime;
        content+="<br>接收邮箱："+email+"<br>数据将在5分钟内发送，请耐心等待";
        Comm_DialogFragment.showCommDialog(getSupportFragmentManager(), content, "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request starts only after the user confirms, and the loading overlay is
                // cleared on both outcomes.
                CommLoading.showLoading(mContext);
                Api_Data_Manager.downloadToEmail(mContext, startTime, endTime, email, type, productId, new OkHttpCallBack<BaseResponce<String>>() {
                    @Override
                    public void onSuccess(BaseResponce<String> responce) {
                        CommLoading.dismissLoading();
                        CommToast.showToast(mContext, "发送成功");
                        // Success closes the form; failure keeps it open with the server's msg, so
                        // the user can try again.
                        finish();
                    }

                    @Override
                    public void onFailure(BaseResponce<String> responce) {
                        CommLoading.dismissLoading();
                        CommToast.showToast(mContext, responce.msg);
                    }
                });
            }
        }, null).setTextGravity(Gravity.LEFT);

    }


    private void getDownloadEmail() {
        Api_Data_Manager.getDownloadEmail(mContext, new OkHttpCallBack<BaseResponce<List<String>>>() {
            @Override
            public void onSuccess(BaseResponce<List<String>> responce) {
                // Each returned string becomes a CommObjectInfo whose key is the address; null
                // data gives an empty list rather than an error.
                List<CommObjectInfo> listData = new ArrayList<>();
                if (responce.getData() != null) {
                    for (String temp : responce.getData()) {
                        CommObjectInfo info = new CommObjectInfo(temp, null);
                        listData.add(info);
                    }
                }
                // The popup is as wide as the email field and anchored to it, and the field's
                // current text is passed in along with the entries.
                popupWindow = new CommList_PopupWindow(mContext, new CommCallBack() {
                    @Override
                    public void onResult(Object object) {
                        // Picking an entry copies its key into the email field and closes the
                        // popup.
                        CommObjectInfo data = (CommObjectInfo) object;
                        et_email.setText(data.key);
                        popupWindow.dismiss();
                    }
                }, et_email.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setData(listData, et_email.getText());
                popupWindow.showPopupWindow(et_email);
            }

            @Override
            public void onFailure(BaseResponce<List<String>> responce) {
                // Failure only reports the server's msg, and the popup is not built.
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }
}
