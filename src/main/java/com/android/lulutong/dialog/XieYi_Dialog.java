package com.android.lulutong.dialog;

import android.app.Dialog;
import android.content.Context;

import com.android.baselibrary.interface_.CommCallBack;

/**
 * SKELETON (compiles only): its issue writes the real class.
 */
public class XieYi_Dialog extends Dialog {
    public XieYi_Dialog(Context context) {
        super(context);
    }

    public void setIntputCallBack(CommCallBack callBack) {
    }
}
