/*
 * Runs the sign-in screen, where the user logs in with a phone number plus either an SMS code or a
 * password, chosen by loginType. Edits to the three input views feed checkInput, which enables the
 * login button only when the fields for the current mode pass their length rules; checkLoginType
 * swaps the visible fields and reruns that check. A successful login stores the phone and token,
 * then getUserInfo decides whether to open the name screen, the address screen or the main screen.
 * onActivityResult fetches the profile again when one of those editors returns result code 200.
 * Password logins also keep a short list of recent numbers in preferences, which fills the account
 * field's drop-down.
 */
package com.android.lulutong.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommLoading;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.tool.SPUtil;
import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.lulutong.R;
import com.android.lulutong.bean.UserInfo;
import com.android.lulutong.constant.SPConstants;
import com.android.lulutong.constant.URLConstants;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.responce.TokenInfo;
import com.android.lulutong.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_account)
    Comm_EditView et_account;
    @BindView(R.id.et_code)
    Comm_EditView et_code;
    @BindView(R.id.et_pwd)
    Comm_EditView et_pwd;
    @BindView(R.id.tv_sendcode)
    TextView tv_sendcode;
    @BindView(R.id.csb_login)
    Comm_SubmitBtnView csb_login;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.tv_gongyue)
    TextView tv_gongyue;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.tv_check_logintype)
    TextView tv_check_logintype;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.ll_pwd)
    LinearLayout ll_pwd;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;

    /**
     * Flipped by tapping the ll_xieyi row and shown in iv_select by setSelectImg; within this
     * class it is read only to pick that image.
     */
    boolean isTongyiXieYi = false;
    /**
     * Static, so every instance shares it; this class only clears it in onDestroy and never sets
     * it.
     */
    public static boolean isOpen = false;
    /**
     * Only 0 and 1 ever occur: the toggle in onViewClicked flips between them, and checkInput,
     * checkLoginType and the login button all branch on it.
     */
    int loginType = 1;//0==验证码登录 1==密码登录

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isOpen = false;
        // The code countdown stops with the screen.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Hides the header's left image on this screen.
        comm_title.setLeftImgVisible(View.INVISIBLE);
        // Prefills the phone saved by the last successful login; if nothing is stored, the field
        // is left untouched.
        String phone = SPUtil.getStringValue(mContext, SPConstants.Phone, "");
        if (!TextUtils.isEmpty(phone))
            et_account.setText(phone);
        // All three fields report edits to one callback, so any keystroke re-evaluates whether
        // login may be pressed.
        et_account.setInputCallBack(inputCallback);
        et_code.setInputCallBack(inputCallback);
        et_pwd.setInputCallBack(inputCallback);
        // Applies the layout for the starting mode (1) and runs the first checkInput, so the
        // button starts disabled until the input is valid.
        checkLoginType();

        // Filled from the stored history list; saveHistory later refreshes this same adapter in
        // place.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getHistory());
        et_account.et_input.setAdapter(adapter);
        // Opens the history list as soon as the account field gains focus, unless it is already
        // showing.
        et_account.setFocusCallBack(new CommCallBack() {
            @Override
            public void onResult(Object t) {
                boolean isFocus = (boolean) t;
                if (isFocus && !et_account.et_input.isPopupShowing())
                    et_account.et_input.showDropDown();
            }
        });
        // A tap on a field that already has focus fires no focus change, so this listener reopens
        // the list in that case.
        et_account.et_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!et_account.et_input.isPopupShowing())
                    et_account.et_input.showDropDown();
            }
        });
    }

    /**
     * Disables the button first and re-enables it only if every check passes, so each early return
     * leaves it off. The phone must be exactly 11 characters; in code mode the code must be
     * exactly 4, and in password mode the password must be non-empty. Example: a 10-digit phone
     * keeps the button off whatever else is typed.
     */
    private void checkInput() {
        csb_login.setEnabled(false);

        if (TextUtils.isEmpty(et_account.getText()) || et_account.getText().length() != 11)
            return;

        if (loginType == 0) {//验证码登录
            if (TextUtils.isEmpty(et_code.getText()) || et_code.getText().length() != 4)
                return;
        } else {//密码登录
            if (TextUtils.isEmpty(et_pwd.getText()))
                return;
        }
        csb_login.setEnabled(true);
    }

    /**
     * Ignores the value it receives and only reruns checkInput.
     */
    CommCallBack inputCallback = new CommCallBack() {
        @Override
        public void onResult(Object t) {
            checkInput();
        }
    };

    /**
     * Swaps the labels and shows either the code row or the password row, then rechecks the input,
     * because the rule for enabling the button depends on loginType.
     */
    private void checkLoginType() {
        if (loginType == 0) {//验证码登录
            tv_check_logintype.setText("密码登录");
            tv_tips.setText("验证码登录");
            ll_code.setVisibility(View.VISIBLE);
            ll_pwd.setVisibility(View.GONE);
        } else {//密码登录
            tv_check_logintype.setText("验证码登录");
            tv_tips.setText("密码登录");
            ll_code.setVisibility(View.GONE);
            ll_pwd.setVisibility(View.VISIBLE);
        }
        checkInput();
    }

    /**
     * One handler for every click target; the generated binding class routes each click here, and
     * each case is chosen by the view id.
     */
    @OnClick({R.id.tv_sendcode, R.id.csb_login, R.id.tv_xieyi, R.id.tv_gongyue, R.id.ll_xieyi, R.id.tv_regist,
            R.id.tv_check_logintype, R.id.tv_resetpwd, R.id.iv_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sendcode:
                sendcode();
                break;
            case R.id.csb_login:
                // Only values 0 and 1 lead to a request.
                if (loginType == 0) {
                    loginByCode();
                } else if (loginType == 1) {
                    loginByPwd();
                }
                break;
            case R.id.tv_xieyi:
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", URLConstants.URL_yonghuxieyi);
                startActivity(intent);
                break;
            case R.id.tv_gongyue:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", URLConstants.URL_yingsixieyi);
                startActivity(intent);
                break;
            // Tapping anywhere on the agreement row flips the flag and redraws the checkbox image.
            case R.id.ll_xieyi:
                isTongyiXieYi = !isTongyiXieYi;
                setSelectImg();
                break;
            case R.id.tv_regist:
                StartActivity(RegistActivity.class);
                break;
            case R.id.tv_check_logintype:
                // Math.abs(loginType - 1) maps 1 to 0 and 0 to 1, flipping the mode.
                loginType = Math.abs(loginType - 1);
                checkLoginType();
                break;
            case R.id.tv_resetpwd:
                StartActivity(Mine_SetPwdActivity.class);
                break;
            case R.id.iv_kefu:
                WebViewActivity.startActivity(mContext, "联系客服", URLConstants.URL_Kefu);
                break;
            default:
        }
    }

    private void setSelectImg() {
        if (isTongyiXieYi)
            iv_select.setImageResource(R.drawable.ico_select);
        else
            iv_select.setImageResource(R.drawable.ico_unselect);
    }

    /**
     * Built on the thread that creates the activity, so the countdown runnable runs there and may
     * update views.
     */
    Handler handler = new Handler();
    /**
     * Seconds left in the resend countdown; reset to 60 when it reaches zero.
     */
    int num = 60;
    /**
     * Each run subtracts one and reschedules itself after 1000 ms; at zero it re-enables the send
     * view and stops. Starting from 60, the first run shows 59 at once, and the view is enabled
     * again on the 60th run, about 59 seconds later.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            num--;
            if (num == 0) {
                tv_sendcode.setEnabled(true);
                tv_sendcode.setText("获取验证码");
                num = 60;
            } else {
                tv_sendcode.setText(num + "秒后重新获取");
                tv_sendcode.setEnabled(false);
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    /**
     * Checks only that the phone is non-empty, not checkInput's 11-character rule; the server's
     * reply covers the rest.
     */
    private void sendcode() {
        String phone = et_account.getText();
        if (TextUtils.isEmpty(phone)) {
            CommToast.showToast(mContext, "请输入手机号");
            return;
        }
        CommLoading.showLoading(mContext);
        API_Manager.sendcode(mContext, phone, new OkHttpCallBack<BaseResponce<String>>() {
            @Override
            public void onSuccess(BaseResponce<String> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, "发送成功");
                // Removing any pending run first leaves only one countdown chain alive, so num is
                // never decremented twice per second.
                handler.removeCallbacks(runnable);
                handler.post(runnable);
                // Moves focus to the code field so the user can type the code just sent.
                et_code.requestFocus();
            }

            @Override
            public void onFailure(BaseResponce<String> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }

    /**
     * Sends phone and code to the SMS login. On success it stores the phone and token and
     * continues with getUserInfo; on failure it shows the server's message.
     */
    private void loginByCode() {
        String phone = et_account.getText().toString();
        String code = et_code.getText().toString();

        if (TextUtils.isEmpty(phone)) {//空
            CommToast.showToast(mContext, "请输入手机号");
            et_account.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(code)) {//空
            CommToast.showToast(mContext, "请输入验证码");
            et_code.requestFocus();
            return;
        }
        API_Manager.loginBySms(mContext, phone, code, new OkHttpCallBack<BaseResponce<TokenInfo>>() {
            @Override
            public void onSuccess(BaseResponce<TokenInfo> responce) {
                CommLoading.dismissLoading();
                // The phone saved here is what initView prefills next time.
                SPUtil.putValue(mContext, SPConstants.Phone, phone);
                TokenInfo tokenInfo = responce.getData();
                // The token is saved before the profile request is sent.
                UserManager.saveToken(mContext, tokenInfo.token);
                getUserInfo();
            }

            @Override
            public void onFailure(BaseResponce<TokenInfo> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }

    /**
     * Follows the same flow as loginByCode but sends the password. It also adds the typed number
     * to the drop-down history and shows the loading view while the request runs.
     */
    private void loginByPwd() {
        saveHistory(et_account.getText().toString());
        String phone = et_account.getText().toString();
        String pwd = et_pwd.getText().toString();

        if (TextUtils.isEmpty(phone)) {//空
            CommToast.showToast(mContext, "请输入手机号");
            et_account.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {//空
            CommToast.showToast(mContext, "请输入密码");
            et_pwd.requestFocus();
            return;
        }
        CommLoading.showLoading(mContext);
        API_Manager.loginByPassword(mContext, phone, pwd, new OkHttpCallBack<BaseResponce<TokenInfo>>() {
            @Override
            public void onSuccess(BaseResponce<TokenInfo> responce) {
                CommLoading.dismissLoading();
                SPUtil.putValue(mContext, SPConstants.Phone, phone);
                TokenInfo tokenInfo = responce.getData();
                UserManager.saveToken(mContext, tokenInfo.token);
                getUserInfo();
            }

            @Override
            public void onFailure(BaseResponce<TokenInfo> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }

    /**
     * Fetches the profile and routes by its content. If Util.checkName returns true for realName,
     * the name screen opens; otherwise an empty provinceName opens the address screen. Only a
     * profile that passes both tests is saved and leads to the main screen.
     */
    private void getUserInfo() {
        CommLoading.showLoading(mContext);
        API_Manager.getUserInfo(mContext, new OkHttpCallBack<BaseResponce<UserInfo>>() {
            @Override
            public void onSuccess(BaseResponce<UserInfo> responce) {
                CommLoading.dismissLoading();
                UserInfo userInfo = responce.getData();
                if (Util.checkName(userInfo.realName))
                    goToSetName();
                else if (TextUtils.isEmpty(userInfo.provinceName))
                    goToSetAddress();
                else {
                    UserManager.saveUserInfo(mContext, userInfo);
                    goToMain();
                }
            }

            @Override
            public void onFailure(BaseResponce<UserInfo> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }

    /**
     * Routes like getUserInfo's success branch, but checks the address first and tests the name
     * only for emptiness.
     */
    private void checkUserInfo(UserInfo userInfo) {
        if (TextUtils.isEmpty(userInfo.provinceName))
            goToSetAddress();
        else if (TextUtils.isEmpty(userInfo.realName))
            goToSetName();
        else {
            UserManager.saveUserInfo(mContext, userInfo);
            goToMain();
        }
    }

    /**
     * Opens the name editor with request code 100 and isShowNext set; its result comes back
     * through onActivityResult.
     */
    private void goToSetName() {
        Intent intent = new Intent(mContext, Mine_EditRealName_Activity.class);
        intent.putExtra("isShowNext", true);
        startActivityForResult(intent, 100);
    }

    /**
     * Opens the address editor with request code 200 and isShowNext set; its result comes back
     * through onActivityResult.
     */
    private void goToSetAddress() {
        Intent intent = new Intent(mContext, Mine_EditAddress_Activity.class);
        intent.putExtra("isShowNext", true);
        startActivityForResult(intent, 200);
    }

    /**
     * Calls finish after starting the main screen, which removes this login screen from the back
     * stack.
     */
    private void goToMain() {
        UserManager.toMainActivty((Activity) mContext);
        finish();
    }

    /**
     * Tests only resultCode, not requestCode: whichever editor returns 200, the profile is fetched
     * again and routing repeats, leading to the next missing step or to the main screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200)
            getUserInfo();
    }

    /**
     * Created in initView; saveHistory refreshes it after each password login.
     */
    ArrayAdapter<String> adapter;

    /**
     * Keeps at most three numbers, newest first, with no duplicates. Example: with [B, C, D]
     * stored, saving C gives [C, B, D]; saving E gives [E, B, C, D], and removing index 3 leaves
     * [E, B, C].
     */
    private void saveHistory(String phone) {
        String result = SPUtil.getStringValue(mContext, SPConstants.Phone_History, "");
        // A missing or empty stored value can make Gson return null, which the next check replaces
        // with an empty list.
        List<String> history = new Gson().fromJson(result, new TypeToken<List<String>>() {
        }.getType());
        if (history == null)
            history = new ArrayList<>();
        if (history.contains(phone))
            history.remove(phone);

        history.add(0, phone);
        if (history.size() > 3)
            history.remove(3);

        SPUtil.putValue(mContext, SPConstants.Phone_History, new Gson().toJson(history));

        // Refills the adapter from preferences rather than from the local list, so the drop-down
        // shows exactly what was stored.
        adapter.clear();
        adapter.addAll(getHistory());
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads and parses the stored JSON list on each call, and returns an empty list when nothing
     * could be parsed.
     */
    private List<String> getHistory() {
        String result = SPUtil.getStringValue(mContext, SPConstants.Phone_History, "");
        List<String> history = new Gson().fromJson(result, new TypeToken<List<String>>() {
        }.getType());
        if (history == null)
            history = new ArrayList<>();

        return history;
    }

}
