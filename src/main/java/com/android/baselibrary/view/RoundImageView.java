/*
 * Clips drawing to a rounded rectangle covering the whole view, then lets the normal image drawing
 * run. The clip is rebuilt on every draw from the current size and currRound, so a new currRound
 * shows at the next redraw.
 */
package com.android.baselibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with rounded corners; currRound is the corner radius in pixels (0 for square).
 */
public class RoundImageView extends AppCompatImageView {
    public int currRound;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults to 5dp converted to pixels and truncated, e.g. 15 at density 3.
        currRound = (int) (5 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (currRound > 0) {
            path.reset();
            rect.set(0, 0, getWidth(), getHeight());
            path.addRoundRect(rect, currRound, currRound, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
