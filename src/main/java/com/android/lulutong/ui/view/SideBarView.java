package com.android.lulutong.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * SKELETON (compiles only): its issue writes the real class.
 */
public class SideBarView extends View {
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
    }

    public void setCurrCharacter(String character) {
    }
}
