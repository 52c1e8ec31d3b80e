/*
 * Animates RecyclerView rows sideways. Removed rows slide off to the left by their own width, and
 * added rows start one width to the right and slide back to zero. Each end hook resets translation
 * to zero so a recycled view is not left offset. Change animations are left as no-ops.
 */
package com.melvitra.kcwc.seecar;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;

public class SlideItemAnimator extends BaseItemAnimator {


    @Override
    public void onAnimateRemove(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animator) {
        animator.translationX(-holder.itemView.getWidth());
    }

    @Override
    public void onRemoveEnd(RecyclerView.ViewHolder holder) {
        // A recycled holder would otherwise still sit one width off-screen to the left when it is
        // reused.
        ViewCompat.setTranslationX(holder.itemView, 0);
    }

    @Override
    public void onPrepareAdd(RecyclerView.ViewHolder holder) {
        // Places the row one full width to the right, so onAnimateAdd slides it from there to 0.
        ViewCompat.setTranslationX(holder.itemView, holder.itemView.getWidth());

    }

    @Override
    public void onAnimateAdd(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animator) {
        animator.translationX(0);
    }

    @Override
    public void onAddEnd(RecyclerView.ViewHolder holder) {
        ViewCompat.setTranslationX(holder.itemView, 0);
    }

    /**
     * The change hooks do nothing, so changed rows get no slide.
     */
    @Override
    public void onAnimateChangeOld(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animator) {

    }

    @Override
    public void onChangeOldEnd(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onPrepareChangeNew(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onAnimateChangeNew(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animator) {

    }

    @Override
    public void onChangeNewEnd(RecyclerView.ViewHolder holder) {

    }


}
