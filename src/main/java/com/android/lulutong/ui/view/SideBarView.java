/*
 * Draws the 27 LETTERS labels in equal-height rows down the view and paints currCharacter in the
 * main color. A touch maps the finger's y to a row, highlights that row and notifies the listener
 * whenever the row changes. Lifting or cancelling resets touchIndex, so the next touch reports
 * even the same letter again. A single Paint, set up in the constructor, serves every row; only
 * its color changes per row.
 */
package com.android.lulutong.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.android.lulutong.R;

/**
 * The A-Z bar beside an indexed list. Touching or sliding over it reports the letter under the
 * finger; setCurrCharacter highlights a letter (the section of the list's first visible row).
 */
public class SideBarView extends View {
    /**
     * "#" first, as the list sorts names without a letter before A.
     */
    public static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Called with one of the LETTERS strings each time the touched row changes.
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    OnTouchingLetterChangedListener listener;
    /**
     * Null, or a string not in LETTERS, leaves every row grey.
     */
    String currCharacter;
    /**
     * The letter under the finger, so sliding reports each letter once; -1 when not touched.
     */
    int touchIndex = -1;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Sizing in sp makes the labels follow the user's font-size setting.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setCurrCharacter(String character) {
        this.currCharacter = character;
        // invalidate makes onDraw run again so the highlight moves.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice of the height; for example, 540 px / 27 = 20 px per row.
        float cell = getHeight() / (float) LETTERS.length;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(LETTERS[i].equals(currCharacter) ? getResources().getColor(R.color.mainColor) : Color.parseColor("#666666"));
            // ascent is negative, so subtracting half of ascent+descent centres the glyph on the
            // row's middle; for example, row 2 of 20 px rows centres at 50.
            float baseline = cell * i + cell / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, y = 105 on a 540 px view gives 105/540*27 = 5.25, truncated to 5, which is
        // "E".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // A move can report y outside the view when the finger slides off; for example, y = -30
        // gives -1, clamped to 0 ("#"), and y beyond the height clamps to 26 ("Z").
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Sliding within one row fires nothing more; only a change of row highlights and
                // reports.
                if (index != touchIndex) {
                    touchIndex = index;
                    setCurrCharacter(LETTERS[index]);
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                }
                break;
            // Up, cancel and any other action reset touchIndex, while the last letter stays
            // highlighted.
            default:
                touchIndex = -1;
                break;
        }
        // Returning true claims the gesture, so move events keep arriving after the down.
        return true;
    }
}
