package com.android.baselibrary.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.R;

/**
 * The title bar: a back button on the left, the title in the middle and up to two text buttons on
 * the right. android:text in a layout gives the first title.
 */
public class Comm_HeadView extends RelativeLayout {
    private TextView tv_left, tv_title, tv_right, tv_right1;

    public Comm_HeadView(Context context) {
        this(context, null);
    }

    public Comm_HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.comm_headview, this, true);
        tv_left = findViewById(R.id.comm_head_left);
        tv_title = findViewById(R.id.comm_head_title);
        tv_right = findViewById(R.id.comm_head_right);
        tv_right1 = findViewById(R.id.comm_head_right1);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Comm_HeadView);
        tv_title.setText(a.getText(R.styleable.Comm_HeadView_android_text));
        a.recycle();
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setLeftImgVisible(int visibility) {
        tv_left.setVisibility(visibility);
    }

    /**
     * The back button closes activity.
     */
    public void setLeftClickFinish(final Activity activity) {
        tv_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * Shows the rightmost button with text; listener may be null.
     */
    public void setRightText(String text, OnClickListener listener) {
        tv_right.setText(text);
        tv_right.setOnClickListener(listener);
        tv_right.setVisibility(VISIBLE);
    }

    /**
     * Shows the second button from the right with text; listener may be null.
     */
    public void setRightText1(String text, OnClickListener listener) {
        tv_right1.setText(text);
        tv_right1.setOnClickListener(listener);
        tv_right1.setVisibility(VISIBLE);
    }
}
