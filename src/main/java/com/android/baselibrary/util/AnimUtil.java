/*
 * Runs short ObjectAnimator animations on a view's rotation and alpha, each started at once and
 * lasting DURATION. Only fadeOut reports its end, through a CommCallBack, so a caller can hide or
 * remove the view once it is transparent.
 */
package com.android.baselibrary.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.android.baselibrary.interface_.CommCallBack;

public class AnimUtil {
    /**
     * Milliseconds, shared by every animation here.
     */
    private static final long DURATION = 200;

    /**
     * Turns view from one angle to another and leaves it there.
     */
    public static void rotate(View view, float from, float to) {
        ObjectAnimator.ofFloat(view, "rotation", from, to).setDuration(DURATION).start();
    }

    public static void fadeIn(View view) {
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(DURATION).start();
    }

    /**
     * Fades view out, then calls back (with null).
     */
    public static void fadeOut(View view, final CommCallBack callBack) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after a cancel, so the callback still fires.
                if (callBack != null) {
                    callBack.onResult(null);
                }
            }
        });
        animator.start();
    }
}
