package com.melvitra.kcwc.animation;

import android.view.View;

/**
 * 遮罩动画
 */
public interface OverlayAnimator {

    /**
     * 绑定一个元素 该元素是作用动画的元素
     */
    void attach(View view);

    /**
     * 暂停
     */
    void pause();

    /**
     * 恢复
     */
    void resume();

    /**
     * 开始
     */
    void start();

    /**
     * 停止
     */
    void stop();

    /**
     * 释放
     */
    void release();
}
