/*
 * Drives the detail page's title bar: the layout binding calls onBackClick, and showAnimated fades
 * the title text and the back button's drawable in or out together over 200 ms. The title starts
 * fully transparent, so it stays hidden until showAnimated(true) runs.
 */
package com.melvitra.kcwc.cardiscovery.detail.view;

import android.app.Activity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.databinding.CarDiscoveryDetailTitleBinding;
import com.melvitra.kcwc.util.AnimUtil;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * 功能描述:[顶部装饰]
 */

public class CarDetailHeader {
    final int animDuration=200;
    CarDiscoveryDetailTitleBinding headerBinding;
    Activity activity;

    public CarDetailHeader(CarDiscoveryDetailTitleBinding headerBinding,Activity activity){
        this.headerBinding = headerBinding;
        this.activity = activity;
        // Registers this object with the layout binding so the layout's click handler can reach
        // onBackClick.
        headerBinding.setDetailItem(this);
        // 默认隐藏
        headerBinding.titleText.setAlpha(0f);
    }

    /**
     * 左上角返回
     */
    public void onBackClick() {
        AnalyticsEvents.trackEvent(activity,"TGF_CarPageCarDetailBackBtnClick");
        activity.finish();
        // Replaces the default closing transition with a cross-fade; it has to follow finish() for
        // the platform to apply it.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void setTitle(String title){
        ViewUtil.setTextShow(headerBinding.titleText,title);
    }

    /**
     * True fades in and false fades out, both over animDuration; each call starts a new animation
     * on the title view.
     */
    public void showAnimated(boolean willShow){
        if (willShow) {
            fadeIn(animDuration);
        }else {
            fadeOut(animDuration);
        }
    }

    private void fadeIn(int animDuration) {
        // The back button's drawable is animated with the same duration, so it and the title
        // finish together.
        AnimUtil.animateShow(headerBinding.backButton.getDrawable(),animDuration);
        AlphaAnimation anim = new AlphaAnimation(0,1.0f);
        anim.setDuration(animDuration);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // An AlphaAnimation only affects drawing while it runs, and its alpha is multiplied
                // by the view's real alpha, which was set to 0 in the constructor. The real alpha
                // is set to 1 before the animation starts and is kept at 1 here.
                headerBinding.titleText.setAlpha(1f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        headerBinding.titleText.setAlpha(1f);
        headerBinding.titleText.startAnimation(anim);
    }

    private void fadeOut(int animDuration) {
        AnimUtil.animateHide(headerBinding.backButton.getDrawable(),animDuration);
        AlphaAnimation anim = new AlphaAnimation(1f,0);
        anim.setDuration(animDuration);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Keeps the title hidden after the fade ends; otherwise the real alpha, which
                // fadeIn left at 1, would show the title again once the animation stops drawing.
                headerBinding.titleText.setAlpha(0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        headerBinding.titleText.startAnimation(anim);
    }
}
