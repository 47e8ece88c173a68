package com.android.baselibrary.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.tool.SPUtil;
import com.android.baselibrary.ui.AbsBaseActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.UUID;

public class Util {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Puts text on the clipboard, with a toast when showToast is true.
     */
    public static void copy(Context context, String text, boolean showToast) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        if (showToast) {
            CommToast.showToast(context, "复制成功");
        }
    }

    /**
     * A mainland mobile number: 11 digits, starting 13 to 19.
     */
    public static boolean isMobileNO(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static void showKeyBoard(boolean show, Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Closes every open screen, which ends the app for the user.
     */
    public static void closeApp() {
        for (AppCompatActivity activity : new ArrayList<>(AbsBaseActivity.activityList)) {
            activity.finish();
        }
    }

    /**
     * A card number in groups of four, e.g. "6222 0212 3456 789".
     */
    public static String getCardText(String cardNum) {
        if (cardNum == null) {
            return "";
        }
        String digits = cardNum.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /**
     * A number written with exactly num decimals, rounded half up ("12.5", 2 gives "12.50";
     * "1.0E7", 2 gives "10000000.00"). Text that is not a number comes back as it is.
     */
    public static String numDecimalFormat(String value, int num) {
        if (TextUtils.isEmpty(value)) {
            return value == null ? "" : value;
        }
        try {
            return new BigDecimal(value.trim()).setScale(num, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * An id for this install, made once and kept.
     */
    public static String getUUID(Context context) {
        String uuid = SPUtil.getStringValue(context, "UUID", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SPUtil.putValue(context, "UUID", uuid);
        }
        return uuid;
    }
}
