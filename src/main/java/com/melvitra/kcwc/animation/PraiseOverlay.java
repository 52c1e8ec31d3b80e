/*
 * Plays a one-shot praise animation from anim/praise.json in a small window added over the app
 * through WindowManager. start adds the window if it is not already there and restarts the
 * animation. When the animation ends, the listener posts dismissMessageId to a main-thread
 * handler, which calls stop to cancel the animation and remove the window. The shown flag tracks
 * whether a play is in progress, so a repeated start can drop the pending removal message first.
 * attach must have run before start, pause or resume, since the animation view is created there.
 */
package com.melvitra.kcwc.animation;

import android.animation.Animator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.melvitra.kcwc.util.BitmapUtils;

/**
 * 使用Lottie播放点赞动画的遮罩
 */
public class PraiseOverlay extends WindowOverlay {

    private boolean shown;

    // 动画结束后移除遮罩的消息what值
    public int dismissMessageId = 1;

    /**
     * Bound to the main looper, so removal of the window runs on the main thread whichever thread
     * ends the animation.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == dismissMessageId) {
                stop();
            }
        }
    };


    @Override
    public void pause() {
        ((LottieAnimationView) view).pauseAnimation();
    }

    @Override
    public void resume() {
        ((LottieAnimationView) view).resumeAnimation();
    }

    @Override
    public void start() {

        // 如果已经在播放中, 移除待处理的移除消息并停止播放
        show();
        if (shown) {
            // Dropping a queued removal message keeps an earlier play's end from hiding the window
            // during this new play.
            handler.removeMessages(dismissMessageId);
            ((LottieAnimationView) view).cancelAnimation();
        }

        shown = true;

        ((LottieAnimationView) view).playAnimation();
    }

    @Override
    public void stop() {
        ((LottieAnimationView) view).cancelAnimation();
        hide();
        shown = false;
    }

    @Override
    public void release() {
        stop();
    }

    @Override
    protected View createView(Context context) {
        LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
        lottieAnimationView.setAnimation("anim/praise.json");
        lottieAnimationView.setRepeatCount(0);
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                handler.sendEmptyMessage(dismissMessageId);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        return lottieAnimationView;
    }

    // 下面是创建一个弹窗的Layout参数
    @Override
    protected WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_TOAST);

        // 添加了该标志后, 不会拦截触摸事件
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.CENTER;
        // The window is 120 dp square, converted to pixels, and centred on screen.
        layoutParams.width = BitmapUtils.dip2px(context, 120.0F);
        layoutParams.height = BitmapUtils.dip2px(context, 120.0F);

        // 不同的系统, type要设置的值未必相同..
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            layoutParams.type = 1000;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }

        return layoutParams;
    }
}
