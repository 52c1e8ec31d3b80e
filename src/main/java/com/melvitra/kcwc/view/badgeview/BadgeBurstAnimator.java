/*
 * Turns a bitmap into a grid of coloured circles that jitter randomly and shrink to nothing while
 * the animated value runs from 0 to 1 over 500 ms. The constructor samples the bitmap into
 * particles and then recycles it, so the caller must not use that bitmap afterwards. Each frame
 * invalidates the owning QBadgeView so it redraws, and draw paints every particle at the current
 * fraction. When the animation ends, the view's onBurstAnimationEnd is called.
 */
package com.melvitra.kcwc.view.badgeview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 *  爆炸动画
 */

public class BadgeBurstAnimator extends ValueAnimator {
    //粒子信息
    private BurstParticle[][] particles;
    /**
     * Held weakly so a running animation does not keep a detached view alive; a cleared reference
     * cancels the animation on the next frame.
     */
    private WeakReference<QBadgeView> viewRef;

    public BadgeBurstAnimator(Bitmap bitmap,PointF position,QBadgeView view) {
        viewRef = new WeakReference<>(view);
        setFloatValues(0f,1f);
        setDuration(500);
        particles = createParticles(bitmap,position);
        addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                QBadgeView v = viewRef.get();
                // cancel also delivers onAnimationEnd, so a view that still exists but is hidden
                // still receives onBurstAnimationEnd.
                if(v == null || !v.isShown()){
                    BadgeBurstAnimator.this.cancel();
                    return;
                }
                v.invalidate();
            }
        });
        addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                QBadgeView v = viewRef.get();
                if(v != null){
                    v.onBurstAnimationEnd();
                }
            }
        });
    }

    /**
     * 绘制动画
     * @param canvas 绘制粒子
     */
    public void draw(Canvas canvas) {
        for (int i = 0; i < particles.length; i++) {
            for (int j = 0; j < particles[i].length; j++) {
                // The animated fraction is passed to each particle, which shrinks its radius
                // linearly from full size at 0 to zero at 1.
                particles[i][j].drawParticle(Float.parseFloat(getAnimatedValue().toString()), canvas);
            }
        }
    }

    /**
     * 生成粒子
     * @param bitmap 提供粒子颜色
     * @param position 指定位置
     * @return 二维数组对应指定区域分割为多个粒子
     */
    private BurstParticle[][] createParticles(Bitmap bitmap,PointF position){
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The cell size is a sixth of the shorter side, e.g. a 60x30 bitmap gives radius 5, so the
        // grid is 30/5 = 6 rows by 60/5 = 12 columns.
        float radius = Math.min(width,height) / 6.0f;

        // This origin puts the bitmap's centre on position, so each particle sits at its cell's
        // offset inside the bitmap plus this origin.
        float p_X = position.x - bitmap.getWidth()/2.0f;
        float p_Y = position.y - bitmap.getHeight()/2.0f;

        BurstParticle[][] particleArr = new BurstParticle[(int)(height/radius)][(int)(width/radius)];
        for (int i = 0; i < particleArr.length; i++) {
            for (int j = 0; j < particleArr[i].length; j++) {
                BurstParticle p = new BurstParticle();
                float c_X = j * radius;
                float c_Y = i * radius;
                // Each particle takes the colour of the pixel at its cell's top-left corner.
                p.color = bitmap.getPixel((int) c_X,(int)c_Y);
                p.positionX = c_X + p_X;
                p.positionY = c_Y + p_Y;
                p.radius = radius;
                // Bounds the random jitter per frame: a 60x30 bitmap gives maxOffset 60.
                p.maxOffset = Math.max(width,height);
                particleArr[i][j] = p;
            }
        }
        // All pixels are already sampled at this point; the recycled bitmap can no longer be read.
        bitmap.recycle(); // recycle the bitmap
        return particleArr;
    }

    private class BurstParticle{
        float positionX;
        float positionY;
        float radius;
        int maxOffset;
        Paint paint;
        Random random;
        int color;

        public BurstParticle() {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            random = new Random();
        }

        public void drawParticle(float percent,Canvas canvas){
            paint.setColor(color);
            // Each frame adds up to 0.1 × maxOffset × ±0.5 on each axis, about ±3 px for maxOffset
            // 60, and these steps accumulate across frames into a drift.
            positionX += 0.1f * random.nextInt(maxOffset) * (random.nextFloat() - 0.5f);
            positionY += 0.1f * random.nextInt(maxOffset) * (random.nextFloat() - 0.5f);
            // For radius 5 at percent 0.5 the circle is drawn with radius 2.5.
            float currentRaius = radius - (percent * radius);
            canvas.drawCircle(positionX,positionY,currentRaius,paint);
        }
    }
}
