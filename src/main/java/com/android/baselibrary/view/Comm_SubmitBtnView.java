/*
 * A centred, clickable text view at least 44dp tall that supplies a default background drawable,
 * white text and 16sp size, each only when the inflating layout tag leaves that android: attribute
 * out.
 */
package com.android.baselibrary.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.baselibrary.R;

/**
 * The wide submit button: white text on the main colour, grey while disabled. A layout's own
 * background and text colour win.
 */
public class Comm_SubmitBtnView extends AppCompatTextView {
    /**
     * The checks below read raw attributes of the layout tag in this namespace, so a background,
     * colour or size that comes only from a style is not seen and the default here still replaces
     * it.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public Comm_SubmitBtnView(Context context) {
        this(context, null);
    }

    public Comm_SubmitBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 44 is converted from dp to pixels for the screen, e.g. 88px at density 2.
        setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics()));
        if (attrs == null || attrs.getAttributeValue(ANDROID, "background") == null) {
            setBackgroundResource(R.drawable.comm_submit_bg);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID, "textColor") == null) {
            setTextColor(Color.WHITE);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID, "textSize") == null) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        setClickable(true);
    }
}
