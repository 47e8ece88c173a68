/*
 * Lets the user enter an amount, pick one of two account views and submit it in two server calls,
 * refetching the page data whenever the amount changes. Each distinct parsed amount is stored in
 * score and sent to cashout_page, whose response rebinds the balance, the received amount and both
 * account lists through bindUI. Submitting runs tixian_confirm, which calls the server with 0 and
 * shows the returned details in a dialog. Confirming there runs tixian with 1, the same account
 * and the same score, then closes the screen. currentSelectAccountView, score and pageData are
 * shared by these steps, and pageData must arrive before typed amounts can be checked against the
 * balance.
 */
package com.android.lulutong.ui.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.android.baselibrary.tool.SPUtil;
import com.android.baselibrary.util.Util;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.constant.SPConstants;
import com.android.lulutong.dialog.CommTips_DialogFragment;
import com.android.lulutong.event.Event_AddAccountSuccess;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.manager.SysConfigManager;
import com.android.lulutong.responce.TiXian_ComfirmData;
import com.android.lulutong.responce.TiXian_PageData;
import com.android.lulutong.ui.view.TiXian_AccountView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现
 * 顶部显示账户余额和到账金额，根据输入金额实时刷新到账金额
 * 选择支付宝收款账户或银行卡账户
 * 选择要提现的账户，点击提交，弹出提现金额、收款账户、到账时间，在核对信息界面上点确认提交
 */
public class TiXianActivity extends BaseActivity  {

    Handler handler = new Handler();
    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;

    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.tv_daozhangjine)
    TextView tv_daozhangjine;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_tax)
    TextView tv_tax;

    @BindView(R.id.csb_submit)
    Comm_SubmitBtnView csb_submit;

    @BindView(R.id.accountview_zhifubao)
    TiXian_AccountView accountview_zhifubao;
    @BindView(R.id.accountview_bank)
    TiXian_AccountView accountview_bank;

    /**
     * Set only by the selection callbacks installed in bindUI; it stays null until the user picks
     * an account, which tixian_confirm checks before submitting.
     */
    TiXian_AccountView currentSelectAccountView;
    /**
     * Latest page response: null until the first cashout_page succeeds, then replaced on every
     * later success.
     */
    TiXian_PageData pageData;
    /**
     * Amount last parsed from et_num and sent with every cashout_page and both submit calls. It
     * starts at 0, so the first page request goes out with a zero amount, and it is reset to 0
     * whenever the text cannot be parsed.
     */
    double score;
    /**
     * Text of et_num just before the current edit, used to put back the previous value when a new
     * amount is over a limit.
     */
    String preNum;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tixian;
    }
    @Override
    protected void initView() {
        comm_title.setTitle("提现");

        // Starts in the loading state. cashout_page switches to content on success or to error on
        // failure, and retry goes back through the same request.
        multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
        multiplestatusView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
                cashout_page();
            }
        });

        accountview_zhifubao.setType(0);
        accountview_bank.setType(1);

        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("beforeTextChanged:"+s);
                // Captured before each change so the limit checks below can revert to it. For
                // example, with a balance of 100, typing a 0 after "100" gives "1000", which is
                // refused and replaced by "100".
                preNum = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("onTextChanged:"+s);
                try {
                    // Empty or non-numeric text makes parseDouble throw. The catch clears score, so
                    // a cleared field cannot submit the previous amount, and keeps the font size.
                    double scoreNew = Double.parseDouble(et_num.getText().toString());
                    // 49999 is checked before the balance, so an amount above it gets this message
                    // even when the balance is larger. For amounts up to 49999, reading
                    // pageData.score throws until the first page response sets pageData, and the
                    // catch then zeroes score.
                    if(scoreNew>49999){
                        CommToast.showToast(mContext, "提现金额不能大于49999");
                        et_num.setText(""+preNum);
                        et_num.setSelection(et_num.getText().length());
                        return;
                    }
                    if(scoreNew>pageData.score){
                        CommToast.showToast(mContext, "提现金额不能大于余额");
                        et_num.setText(""+preNum);
                        et_num.setSelection(et_num.getText().length());
                        return;
                    }
                    // Only a changed amount triggers a refetch, which lets the server recompute
                    // the received amount shown by bindUI. Typing "10" and then "10." parses to 10
                    // both times, so no second request is sent.
                    if(scoreNew!=score){
                        score = scoreNew;
                        cashout_page();
                    }
                    // The font shrinks with text length: up to 5 characters use 25, 6 use 24, 7
                    // use 23 and 8 use 22. Longer text keeps the size last set, e.g. "12345.67" (8
                    // characters) gets 22.
                    if(s.length()<=5){
                        et_num.setTextSize(25);
                    }else if(s.length()==6){
                        et_num.setTextSize(24);
                    }else if (s.length()==7) {
                        et_num.setTextSize(23);
                    }else if (s.length()==8) {
                        et_num.setTextSize(22);
                    }
                } catch (Exception e) {
                    score = 0;
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Posted to the main thread's queue so focusing the field and opening the keyboard run
        // after initView has returned.
        et_num.post(new Runnable() {
            @Override
            public void run() {
                et_num.setFocusable(true);
                et_num.requestFocus();
                Util.showKeyBoard(true, mContext, et_num);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initData() {
        // Initial page load, sent while score is still 0; the two config lookups below run
        // independently of it.
        cashout_page();
        SysConfigManager.getSysConfig(mContext, "new_cashout_notice", new CommCallBack() {
            @Override
            public void onResult(Object result) {
                String tips = (String) result;
                tv_tips.setText(Html.fromHtml(tips));

                // The notice dialog appears on every visit until its callback stores true under
                // Notice_TiXian. The stored value is whatever boolean the dialog reports, so false
                // keeps the dialog showing.
                if(!SPUtil.getBoolValue(mContext,SPConstants.Notice_TiXian,false)){
                    Map<String,Object> param = new HashMap<>();
                    param.put("title","");
                    param.put("content",tips);
                    param.put("isSingleBtn", true);
                    CommTips_DialogFragment.showDialog(getSupportFragmentManager(),param).setCallback(new CommCallBack() {
                        @Override
                        public void onResult(Object result) {
                            boolean isChecked = (Boolean) result;
                            SPUtil.putValue(mContext,SPConstants.Notice_TiXian,isChecked);
                        }
                    });
                }
            }
        });
        SysConfigManager.getSysConfig(mContext, "commission_notice", new CommCallBack() {
            @Override
            public void onResult(Object result) {
                String taxNotice = (String) result;
                // The tax notice is turned from HTML into plain text and its line breaks are
                // removed, so it displays as one run of text.
                taxNotice =  Html.fromHtml(taxNotice).toString();
                taxNotice = taxNotice.replace("\n", "");
                tv_tax.setText(taxNotice);
            }
        });
    }

    private void cashout_page() {
        // The current score goes with the request. Each success rebinds the whole page and reloads
        // both account lists.
        API_Manager.cashout_page(mContext, score, new OkHttpCallBack<BaseResponce<TiXian_PageData>>() {
            @Override
            public void onSuccess(BaseResponce<TiXian_PageData> result) {
                pageData = result.getData();
                bindUI();

                accountview_zhifubao.account_list();
                accountview_bank.account_list();

                multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
            }

            @Override
            public void onFailure(BaseResponce<TiXian_PageData> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, responce.msg);

                // Any failure switches the whole screen to the error state. This includes a
                // refetch caused by an amount change after content was already shown.
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
            }
        });
    }

    public void bindUI(){
        // tv_daozhangjine shows the server's getScore as given, so the received amount is only as
        // current as the last successful request.
        tv_balance.setText("账户余额："+pageData.score);
        tv_daozhangjine.setText(pageData.getScore);

        accountview_zhifubao.setBaseAccountData(pageData.aliPay);
        accountview_bank.setBaseAccountData(pageData.bank);

        // These callbacks are reinstalled on each rebind. Choosing one view deselects the other,
        // so the two callbacks keep at most one view selected and record it for submission.
        accountview_zhifubao.setCallBack_select(new CommCallBack() {
            @Override
            public void onResult(Object result) {
                accountview_zhifubao.setSelect(true);
                accountview_bank.setSelect(false);
                currentSelectAccountView = accountview_zhifubao;
            }
        });
        accountview_bank.setCallBack_select(new CommCallBack() {
            @Override
            public void onResult(Object result) {
                accountview_bank.setSelect(true);
                accountview_zhifubao.setSelect(false);
                currentSelectAccountView = accountview_bank;
            }
        });
        try {
            // Fills the field from the balance only once. A balance above 49999 is capped to
            // "49999", a balance of 1 or more is copied (120.5 gives "120.5"), and below 1 the
            // field stays empty. Setting the text fires onTextChanged, which parses it into score
            // and starts another cashout_page. hasInitScore is already true when that response
            // arrives, so the field is not refilled.
            if(!hasInitScore){
                if(pageData.score>49999){
                    et_num.setText("49999");
                }
                else if(pageData.score>=1){
                    et_num.setText(""+pageData.score);
                }

                et_num.setSelection(et_num.getText().length());
                hasInitScore = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Guards the one-time prefill in bindUI. It is never reset, so later page refreshes keep the
     * user's own text.
     */
    boolean hasInitScore=false;
    @OnClick(R.id.csb_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.csb_submit:
                tixian_confirm();
                break;
        }
    }

    private void tixian_confirm() {
        // An account view and its current_NumInfo are both required. After that, amounts below 1
        // are refused before any request, including the 0 left behind by unparsable text.
        if(currentSelectAccountView==null || currentSelectAccountView.current_NumInfo==null){
            CommToast.showToast(mContext, "请选择提现账号");
            return;
        }
        String numId = currentSelectAccountView.current_NumInfo.accountNum;
        if(score<1){
            CommToast.showToast(mContext, "最低提现为1元");
            return;
        }
        // The button stays disabled from here until the review request fails, the dialog's second
        // button is pressed, or the final request fails.
        csb_submit.setEnabled(false);
        CommLoading.showLoading(mContext);
        // The call with 0 returns the details shown for review. Only the dialog's confirm button
        // leads on to tixian, which repeats the call with 1.
        API_Manager.tixian(mContext, numId, score, 0, new OkHttpCallBack<BaseResponce<TiXian_ComfirmData>>() {
            @Override
            public void onSuccess(BaseResponce<TiXian_ComfirmData> result) {
                CommLoading.dismissLoading();
                TiXian_ComfirmData comfirmData = result.getData();
                String content = "到账金额：¥"+comfirmData.cashOutScore;
                content+="<br>收款账户："+comfirmData.accountNum;
                content+="<br>到账时间："+comfirmData.accountNotice;
                // Dialog lines are joined with <br>. The first listener continues to tixian, and
                // the second re-enables the submit button.
                Comm_DialogFragment.showCommDialog(getSupportFragmentManager(), content, "确认提现", "", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tixian();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        csb_submit.setEnabled(true);
                    }
                }).setTextGravity(Gravity.LEFT);
            }

            @Override
            public void onFailure(BaseResponce<TiXian_ComfirmData> responce) {
                CommLoading.dismissLoading();
                // Failure text is shown in a one-button dialog rather than a toast, left-aligned
                // like the review dialog.
                String tips = responce.getMessage();
                Comm_DialogFragment.showCommDialog(getSupportFragmentManager(), tips, "确定", "", null, null).setTextGravity(Gravity.LEFT);

                csb_submit.setEnabled(true);
            }
        });
    }

    /**
     * 确定提现
     */
    private void tixian() {
        // Sends the same account number and score as the review call, this time with 1.
        String numId = currentSelectAccountView.current_NumInfo.accountNum;
        CommLoading.showLoading(mContext);
        API_Manager.tixian(mContext, numId, score, 1, new OkHttpCallBack<BaseResponce<TiXian_ComfirmData>>() {
            @Override
            public void onSuccess(BaseResponce<TiXian_ComfirmData> result) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, "提交成功");
                // Success closes the screen, so the button is re-enabled only on failure.
                finish();
            }

            @Override
            public void onFailure(BaseResponce<TiXian_ComfirmData> result) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, result.msg);
                csb_submit.setEnabled(true);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event_AddAccountSuccess event) {
        // Runs after an account is added elsewhere, reloading both account lists and the page. The
        // success handler of cashout_page then reloads the lists once more.
        accountview_zhifubao.account_list();
        accountview_bank.account_list();
        cashout_page();
    }
    /**
     * 点击输入框以外的区域时收起键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press is inspected. If it lands outside the focused EditText, the keyboard is
        // hidden and that field loses focus, and the press is still delivered normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // manager only guards against a missing input service; closeKeyboard looks the
                // service up again from the view's context.
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (manager != null) {
                        closeKeyboard(v);
                        if (editText != null) {
                            editText.clearFocus();
                        }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Last focused EditText seen by isShouldHideInput; it loses focus when a press lands outside
     * it.
     */
    EditText editText = null;

    /**
     * 根据EditText所在坐标和点击坐标对比来判断是否隐藏键盘
     */
    public boolean isShouldHideInput(View v, MotionEvent ev) {
        // Compares the press with the field's bounds in window coordinates. The tests are strict,
        // so a press exactly on an edge counts as outside. Focus on anything other than an
        // EditText, or no focus at all, never hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            editText = (EditText) v;
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    /**
     * 隐藏软键盘
     */
    public static void closeKeyboard(View view) {
        // With HIDE_NOT_ALWAYS, a keyboard shown with SHOW_FORCED stays open. The view's window
        // token ties the request to its window.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
