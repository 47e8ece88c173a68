package com.android.lulutong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.util.Util;
import com.android.lulutong.R;
import com.android.lulutong.constant.Constants;
import com.android.lulutong.constant.URLConstants;
import com.android.lulutong.ui.activity.WebViewActivity;

/**
 * The agreement dialog of the first launch: Constants.xieyi_tips, whose 《用户协议》 and 《隐私协议》
 * open their pages in WebViewActivity. 同意 closes it and calls back; 不同意 closes the app. Back
 * does not close it, so one of the two must be chosen.
 */
public class XieYi_Dialog extends Dialog {
    Context mContext;
    CommCallBack callBack;

    public XieYi_Dialog(Context context) {
        super(context, R.style.comm_dialog);
        mContext = context;
        setContentView(R.layout.dialog_xieyi);
        setCancelable(false);

        TextView tv_content = findViewById(R.id.tv_content);
        SpannableString text = new SpannableString(Constants.xieyi_tips);
        setLink(text, "《用户协议》", "用户协议", URLConstants.URL_yonghuxieyi);
        setLink(text, "《隐私协议》", "隐私协议", URLConstants.URL_yingsixieyi);
        tv_content.setText(text);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.onResult(null);
                }
            }
        });
        findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Util.closeApp();
            }
        });
    }

    /**
     * Makes the words name in text open url (titled title) when tapped.
     */
    private void setLink(SpannableString text, String name, final String title, final String url) {
        int start = text.toString().indexOf(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.startActivity(mContext, title, url);
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setIntputCallBack(CommCallBack callBack) {
        this.callBack = callBack;
    }
}
