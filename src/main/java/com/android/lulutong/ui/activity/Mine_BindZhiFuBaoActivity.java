/*
 * Collects the details of a payout account for one of two kinds, chosen by the "type" extra:
 * account number, holder name, ID card and phone. It either creates a new account or edits the
 * PayAccountInfo passed in. initView sets labels and input callbacks for the kind, prefills from
 * an existing record and loads a notice text. Each input callback ends in checkInput, which
 * decides whether the submit button is enabled. Submitting checks the phone and hands the cleaned
 * values to Mine_BindZhiFuBao_CommitActivity for code confirmation, and a 200 result from that
 * screen closes this one.
 */
package com.android.lulutong.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommLoading;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.util.Util;
import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.bean.PayAccountInfo;
import com.android.lulutong.event.Event_AddAccountSuccess;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.manager.SysConfigManager;

import org.greenrobot.eventbus.EventBus;

public class Mine_BindZhiFuBaoActivity extends BaseActivity {

    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.et_account)
    Comm_EditView et_account;
    @BindView(R.id.et_name)
    Comm_EditView et_name;
    @BindView(R.id.et_card)
    Comm_EditView et_card;
    @BindView(R.id.et_phone)
    Comm_EditView et_phone;
    @BindView(R.id.csb_submit)
    Comm_SubmitBtnView csb_submit;

    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.tv_account_title)
    TextView tv_account_title;
    @BindView(R.id.tv_text)
    TextView tv_text;
    /**
     * Non-null only when an existing account is being edited; its id is forwarded so that the next
     * screen edits instead of adding.
     */
    PayAccountInfo payAccountInfo;
    int type = 0;//0 支付宝、1 银行卡
    String text="<font color='#FF3E47'>同一身份证（支付宝与银行卡）账户</font>，每月累计最高可提98000.00元，即为同一个身份证对应1个支付宝账户与1个银行账户，此两个账户之和，每月提现不可超过9800.00元";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_bindzhifubao;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The kind defaults to 0 when the caller passes no extra. It picks both the labels below
        // and the callback that the account field gets.
        type = getIntent().getIntExtra("type", 0);
        payAccountInfo = (PayAccountInfo) getIntent().getSerializableExtra("payAccountInfo");
        if (type == 0) {
            comm_title.setTitle("支付宝");
            et_account.setHint("请输入支付宝账号");
            tv_account_title.setText("支付宝");
            et_account.setInputCallBack(inputCallback);
        } else {
            comm_title.setTitle("银行卡");
            et_account.setHint("请输入银行卡账号");
            tv_account_title.setText("银行卡");
            // Only kind 1 gets the grouping formatter; account text for kind 0 is left as typed.
            et_account.setInputCallBack(accountInputCallback);
        }

        et_name.setInputCallBack(inputCallback);
        et_card.setInputCallBack(inputCallback);
        et_phone.setInputCallBack(inputCallback);

        // Because the fields are prefilled here, an edit starts with the button already enabled
        // when all four values pass the checkInput call at the end of this method.
        if (payAccountInfo != null) {
            et_account.setText(payAccountInfo.accountNum);
            et_name.setText(payAccountInfo.accountName);
            et_card.setText(payAccountInfo.idCard);
            et_phone.setText(payAccountInfo.phone);
        }


        // The notice arrives asynchronously as a string from the "account_notice" config entry and
        // is rendered as HTML, so any tags in it style tv_text.
        SysConfigManager.getSysConfig(mContext, "account_notice", new CommCallBack() {
            @Override
            public void onResult(Object result) {
                String content = (String) result;
                tv_text.setText(Html.fromHtml(content));
            }
        });

        // Runs once up front so that the button state matches the prefilled or empty fields before
        // any typing.
        checkInput();
    }

    /**
     * Disables first and re-enables only after every check passes, so any early return leaves the
     * button off. The phone needs at least 11 characters here; its format is checked later in
     * toNext.
     */
    private void checkInput() {
        csb_submit.setEnabled(false);
        if (TextUtils.isEmpty(et_account.getText())) {
            return;
        }
        if (TextUtils.isEmpty(et_name.getText())) {
            return;
        }
        if (TextUtils.isEmpty(et_card.getText())) {
            return;
        }
        if (TextUtils.isEmpty(et_phone.getText()) || et_phone.getText().length() < 11) {
            return;
        }
        csb_submit.setEnabled(true);
    }

    @OnClick(R.id.csb_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.csb_submit:
                toNext();
                break;
        }
    }

    private void toNext() {
        String account = et_account.getText();
        String name = et_name.getText();
        String card = et_card.getText();
        String phone = et_phone.getText();

        // Strips the grouping spaces added by accountInputCallback, so "1234 5678 9" is sent as
        // "123456789".
        account=account.replace(" ", "");
        // An enabled button only proves 11 or more characters, so a number in the wrong format
        // still stops here with a toast.
        if(!Util.isMobileNO(phone))
        {
            CommToast.showToast(mContext,"手机号不正确，请重新输入");
            return;
        }

        // All values travel as extras. "id" is left out for a new account, so the next screen
        // defaults it to -1 and adds rather than edits.
        Intent intent = new Intent(mContext, Mine_BindZhiFuBao_CommitActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("name", name);
        intent.putExtra("card", card);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        if (payAccountInfo != null) {
            intent.putExtra("id", payAccountInfo.id);
        }
        // Request code 100 is not checked on return; only the result code matters.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the code the commit screen sets after a successful add or edit, so this form
        // closes as well. Backing out of the commit screen leaves the form open.
        if (resultCode == 200) {
            finish();
        }
    }

    private void alipay_add() {

        String account = et_account.getText();
        String name = et_name.getText();
        String card = et_card.getText();
        String phone = et_phone.getText();

        if (TextUtils.isEmpty(account)) {
            CommToast.showToast(mContext, "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            CommToast.showToast(mContext, "请输入名字");
            return;
        }
        if (TextUtils.isEmpty(card)) {
            CommToast.showToast(mContext, "请输入身份证号");
            return;
        }

        account=account.replace(" ", "");
        OkHttpCallBack callBack = new OkHttpCallBack<BaseResponce<String>>() {
            @Override
            public void onSuccess(BaseResponce<String> result) {
                EventBus.getDefault().post(new Event_AddAccountSuccess());
                CommToast.showToast(mContext, "添加成功");
                finish();
            }

            @Override
            public void onFailure(BaseResponce<String> result) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, result.msg);
            }
        };
        if (type == 0) {
            API_Manager.alipay_add(mContext, account, name, card, phone, callBack);
        } else {
            API_Manager.bank_add(mContext, account, name, card, phone, callBack);
        }

    }


    private void alipay_edit() {

        String account = et_account.getText();
        String name = et_name.getText();
        String card = et_card.getText();
        String phone = et_phone.getText();

        if (TextUtils.isEmpty(account)) {
            CommToast.showToast(mContext, "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            CommToast.showToast(mContext, "请输入名字");
            return;
        }
        if (TextUtils.isEmpty(card)) {
            CommToast.showToast(mContext, "请输入身份证号");
            return;
        }

        account=account.replace(" ", "");
        OkHttpCallBack callBack = new OkHttpCallBack<BaseResponce<String>>() {
            @Override
            public void onSuccess(BaseResponce<String> result) {
                EventBus.getDefault().post(new Event_AddAccountSuccess());
                CommToast.showToast(mContext, "修改成功");
                finish();
            }

            @Override
            public void onFailure(BaseResponce<String> result) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, result.msg);
            }
        };

        if (type == 0) {
            API_Manager.alipay_edit(mContext, payAccountInfo.id, account, name, card, phone, callBack);
        } else {
            API_Manager.bank_edit(mContext, payAccountInfo.id, account, name, card, phone, callBack);
        }
    }

    /**
     * Shared by the name, ID card and phone fields, and by the account field for kind 0.
     */
    CommCallBack inputCallback = new CommCallBack() {
        @Override
        public void onResult(Object result) {
            checkInput();
        }
    };

    // Groups the bank card number in blocks of four digits
    CommCallBack accountInputCallback = new CommCallBack() {
        @Override
        public void onResult(Object result) {
            // The callback result is used as the field's Editable. Spaces are removed first, so
            // regrouping always starts from the bare characters.
            Editable s = (Editable) result;

            String content = s.toString().trim();
            content = content.replace(" ", "");

            // Input shorter than four characters has nothing to group and is left untouched.
            if (content.length() >= 4) {
                // The callback is detached while setText rewrites the field and reattached
                // afterwards, so the rewrite is not handled again as new input by this same
                // callback.
                et_account.setInputCallBack(null);
                String content_ = "";
                // A space follows every fourth character. "123456789" becomes "1234 5678 9", while
                // "12345678" first becomes "1234 5678 " and the trailing space is cut below.
                for (int i = 0; i < content.length(); i++) {
                    content_ += content.charAt(i);
                    if ((i + 1) % 4 == 0) {
                        content_ += " ";
                    }
                }
                if (content_.endsWith(" ")) {
                    content_ = content_.substring(0, content_.length() - 1);
                }

                et_account.setText(content_);
                et_account.setInputCallBack(accountInputCallback);
                // Puts the cursor at the end of the regrouped text so that further typing appends
                // after it.
                et_account.et_input.setSelection(et_account.getText().toString().length());
            }

            checkInput();
        }
    };

}
