package com.android.baselibrary.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.baselibrary.R;

import java.util.Map;

/**
 * The common confirm dialog: an HTML message with an OK and a cancel button. An empty or null
 * cancel text hides the cancel button. Both listeners may be null. Either button runs its listener
 * and closes the dialog; closing it by back or by a touch outside runs the cancel listener.
 */
public class Comm_DialogFragment extends BaseDialogFragment {
    private String content, okText, cancelText;
    private View.OnClickListener okListener, cancelListener;
    private int textGravity = -1;
    private TextView tv_content, tv_ok, tv_cancel;

    public static Comm_DialogFragment showCommDialog(FragmentManager fragmentManager, String content, String okText, String cancelText,
                                                     View.OnClickListener okListener, View.OnClickListener cancelListener) {
        Comm_DialogFragment dialog = new Comm_DialogFragment();
        dialog.content = content;
        dialog.okText = okText;
        dialog.cancelText = cancelText;
        dialog.okListener = okListener;
        dialog.cancelListener = cancelListener;
        dialog.show(fragmentManager, "Comm_DialogFragment");
        return dialog;
    }

    /**
     * The Context must be a FragmentActivity, as every screen of the app is.
     */
    public static Comm_DialogFragment showCommDialog(Context context, String content, String okText, String cancelText,
                                                     View.OnClickListener okListener, View.OnClickListener cancelListener) {
        return showCommDialog(((FragmentActivity) context).getSupportFragmentManager(), content, okText, cancelText, okListener, cancelListener);
    }

    /**
     * Gravity of the message, e.g. Gravity.LEFT. It may be set before the dialog is drawn.
     */
    public Comm_DialogFragment setTextGravity(int gravity) {
        textGravity = gravity;
        if (tv_content != null) {
            tv_content.setGravity(gravity);
        }
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_dialog;
    }

    @Override
    protected void initView() {
        tv_content = mRootView.findViewById(R.id.comm_dialog_content);
        tv_ok = mRootView.findViewById(R.id.comm_dialog_ok);
        tv_cancel = mRootView.findViewById(R.id.comm_dialog_cancel);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWithAnim();
                if (okListener != null) {
                    okListener.onClick(v);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWithAnim();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
    }

    @Override
    protected void initData() {
        tv_content.setText(content == null ? "" : Html.fromHtml(content));
        if (textGravity != -1) {
            tv_content.setGravity(textGravity);
        }
        if (!TextUtils.isEmpty(okText)) {
            tv_ok.setText(okText);
        }
        if (TextUtils.isEmpty(cancelText)) {
            tv_cancel.setVisibility(View.GONE);
        } else {
            tv_cancel.setText(cancelText);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onClick(tv_cancel);
        }
    }

    @Override
    public void setData(Map<String, Object> data) {
    }

    @Override
    protected int getShowDirection() {
        return 0;
    }
}
