/*
 * Shows a screenshot thumbnail inside a card that hides itself shortly afterwards. setPath adds a
 * child ImageView. It either places the card at once as a small bottom-start card, or fills the
 * parent first and, once Glide finishes loading the file, shrinks the card to thumbnail size while
 * moving it to the bottom-start corner. A main-looper handler hides the view one second after
 * loading starts. Hiding with GONE clears the child, the background and any pending hide.
 * Detaching cancels the animators and pending hides. Everything expects the main thread.
 */
package com.android.lulutong.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.android.baselibrary.util.Util;
import com.android.lulutong.util.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class ScreenshotNotifyView extends CardView {
    /**
     * Bound to the main looper so the delayed hide runs on the UI thread. Its queue is cleared
     * wholesale with removeCallbacksAndMessages(null), so it carries only that timer.
     */
    private Handler mHandler;
    // 最终图片的宽 高
    private int mFinalW;
    private int mFinalH;

    // 通知View动画
    private ObjectAnimator mScaleXAnim = null;
    /**
     * Held so that anim(null,false) can cancel a running shrink before a new screenshot or a
     * detach.
     */
    private ObjectAnimator mScaleYAnim = null;
    private ObjectAnimator mTranslationXAnim = null;
    private ObjectAnimator mTranslationYAnim = null;


    public ScreenshotNotifyView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ScreenshotNotifyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScreenshotNotifyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any hide with GONE, including the one from the timer, drops the thumbnail and the
        // pending timer, so the next setPath starts empty.
        if(visibility == GONE){
            resetView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the animators and any queued hide so that neither touches the view after it
        // leaves the window.
        anim(null,false);
        startTick(false);
    }

    private void init(Context context){
        mHandler = new Handler(Looper.getMainLooper());
        setCardElevation(0);
    }

    @MainThread
    public void setPath(final String path, int originWidth, int originHeight, final boolean anim){
        // The card becomes clickable only when the shrink animation ends, so in immediate mode it
        // stays unclickable.
        setClickable(false);
        // Drops any previous thumbnail and animation state before the new child is added.
        anim(null,false);
        final ImageView thumb = new ImageView(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        // This is FrameLayout's LayoutParams, so the view must already carry them from a
        // FrameLayout parent. Null params would fail at setMargins.
        LayoutParams layoutParams = (LayoutParams)getLayoutParams();
        int border = Util.dip2px(getContext(),2f);
        int margin = Util.dip2px(getContext(),8f);

        mFinalW = Util.dip2px(getContext(),90f); // 最终图片宽
        // Keeps the source aspect ratio using integer division, so originWidth must be nonzero.
        // For example, 90dp as 270px with a 1080x1920 source gives 270*1920/1080 = 480.
        mFinalH = (int) ((float) mFinalW * originHeight) / originWidth; // 最终图片高

        if(!anim){
            layoutParams.setMargins(margin,margin,margin,margin);
            // In immediate mode the card wraps the thumbnail with a 2dp border on every side and
            // sits 8dp from the bottom-start corner.
            layoutParams.width = mFinalW + border * 2;
            layoutParams.height = mFinalH + border * 2;
            layoutParams.gravity = Gravity.BOTTOM | Gravity.START;

            lp.width = mFinalW;
            lp.height = mFinalH;
            lp.gravity = Gravity.CENTER;
            setLayoutParams(layoutParams);
            requestLayout(); // 更新布局,没有这个方法,表现为宽 高设置无效
        }
        else{
            lp.setMargins(margin,margin,margin,margin);
            // In animated mode the card fills the parent and the thumbnail is inset 8dp, so the
            // shrink starts from a full-size preview.
            layoutParams.setMargins(0,0,0,0);
            layoutParams.width = LayoutParams.MATCH_PARENT;
            layoutParams.height = LayoutParams.MATCH_PARENT;
            setLayoutParams(layoutParams);
            requestLayout();
        }

        thumb.setScaleType(ImageView.ScaleType.FIT_XY);
        thumb.setLayoutParams(lp);
        addView(thumb);
        // Posted so that the width is read after the requested layout has measured the card.
        post(new Runnable() {
            @Override
            public void run() {
                float scale = (float)mFinalW / getMeasuredWidth();
                // When animating, the radius is divided by the coming scale so the corners look
                // about 5dp after shrinking. For example, a scale of 0.25 gives a radius of 20.
                int radius =  anim ? (int)(5 / scale) : 5;
                setRadius(Util.dip2px(getContext(),radius));
                Glide.with(getContext())
                        .load(new File(path))
                        .transform(new CenterCrop(),
                                new GlideRoundTransform(getContext(),
                                        radius))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // The shrink still runs when loading fails. Returning false leaves
                                // error handling on the target to Glide as usual.
                                if(anim){
                                    anim(thumb,true);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false below lets Glide also set the drawable on thumb.
                                // This line only fills it early when thumb is still empty.
                                if(thumb.getDrawable() == null){
                                    thumb.setImageDrawable(resource);
                                }
                                if(anim){
                                    anim(thumb,true);
                                }
                                return false;
                            }
                        }).into(thumb);
                // The one-second hide timer starts when the load begins, not when the 500 ms
                // animation ends.
                startTick(true);
            }
        });
    }

    private void anim(final ImageView view, boolean start){
        // This branch clears any children, restores scale and translation, and cancels and forgets
        // all four animators.
        if(!start){
            if(getChildCount() > 0){
                resetView();
            }
            setScaleX(1);
            setScaleY(1);
            setTranslationX(0);
            setTranslationY(0);
            // 清除动画
            clearAnimation();

            if(mScaleXAnim != null) {
                mScaleXAnim.cancel();
                mScaleXAnim = null;
            }
            if(mScaleYAnim != null) {
                mScaleYAnim.cancel();
                mScaleYAnim = null;
            }
            if(mTranslationXAnim != null) {
                mTranslationXAnim.cancel();
                mTranslationXAnim = null;
            }
            if(mTranslationYAnim != null) {
                mTranslationYAnim.cancel();
                mTranslationYAnim = null;
            }

            return;
        }

        view.post(new Runnable() {
            @Override
            public void run() {
                // isAttachedToWindow exists only from KITKAT, so older devices skip this check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                    // 已脱离窗口时不再执行动画
                    if(!view.isAttachedToWindow()){
                        return;
                    }
                }
                setCardBackgroundColor(Color.WHITE);

                float scaleX = 0;
                float scaleY = 0;
                float endX = 0;
                float endY = 0;

                int border = Util.dip2px(getContext(),10f);
                // 最终图缩放倍数
                scaleX = (float)mFinalW / getMeasuredWidth();
                scaleY = (float)mFinalH / getMeasuredHeight();

                // 线性插值,直接由 1 变成 最终缩放值
                // 位移
                endX = getMeasuredWidth() / 2.0f - (mFinalW  / 2 + border);
                // Scaling pivots on the view centre, so the translation moves that centre. For
                // example, width 1080, mFinalW 270 and border 30px give endX = -(540 - (135 + 30))
                // = -375, which leaves the card 30px from the left edge.
                endX = -endX; // 此处跟 margin 有关,原点是父布局的中心点

                // A positive value moves the centre down until the scaled card's bottom sits one
                // border above the parent's bottom.
                endY = getMeasuredHeight() / 2.0f - (mFinalH / 2.f + border);

                mScaleXAnim = ObjectAnimator.ofFloat(ScreenshotNotifyView.this,"scaleX",1f,scaleX);
                mScaleYAnim = ObjectAnimator.ofFloat(ScreenshotNotifyView.this,"scaleY",1f,scaleY);
                mTranslationXAnim = ObjectAnimator.ofFloat(ScreenshotNotifyView.this,"translationX",1,endX);
                mTranslationYAnim = ObjectAnimator.ofFloat(ScreenshotNotifyView.this,"translationY",1,endY);

                mScaleXAnim.setDuration(500);
                mScaleYAnim.setDuration(500);
                mTranslationXAnim.setDuration(500);
                mTranslationYAnim.setDuration(500);

                mScaleXAnim.start();
                mScaleYAnim.start();
                mTranslationXAnim.start();
                mTranslationYAnim.start();
                // Disabled during the shrink. The end listener re-enables the card and makes it
                // clickable, while a cancel only re-enables it.
                setEnabled(false);

                mScaleXAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setEnabled(true);
                        setClickable(true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        setEnabled(true);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);

                    }
                });
            }
        });
    }

    private void resetView(){
        // Transparent until the next shrink sets it to white, so an empty card leaves no visible
        // box.
        setCardBackgroundColor(Color.TRANSPARENT);
        removeAllViews();
        startTick(false);
    }

    private void startTick(boolean start){
        if(!start){
            // Removes every pending runnable on the handler, which here is the queued hide.
            mHandler.removeCallbacksAndMessages(null);
            return;
        }

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        },1000);
    }
}
