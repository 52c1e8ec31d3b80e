/*
 * Supplies the per-phase hooks of a RecyclerView item animator. Adds and removes scale about the
 * bottom centre of the row, and changes cross-fade the old and new holders through alpha. Each end
 * hook resets scale and alpha to 1, because a recycled ViewHolder would otherwise come back shrunk
 * or transparent.
 */
package com.melvitra.kcwc.seecar;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;

/**
 * Added rows grow from their bottom edge, removed rows shrink towards it; a changed row fades
 * out while its new content fades in.
 */
public class ScaleInBottomAnimator extends BaseItemAnimator {

    /**
     * Width 200 and height 80 give a pivot of (100, 80), so the row scales about the middle of its
     * bottom edge.
     */
    private static void pivotBottom(RecyclerView.ViewHolder holder) {
        ViewCompat.setPivotX(holder.itemView, holder.itemView.getWidth() / 2f);
        ViewCompat.setPivotY(holder.itemView, holder.itemView.getHeight());
    }

    /**
     * Puts scale and alpha back to the values a row is displayed with.
     */
    private static void reset(RecyclerView.ViewHolder holder) {
        ViewCompat.setScaleX(holder.itemView, 1);
        ViewCompat.setScaleY(holder.itemView, 1);
        ViewCompat.setAlpha(holder.itemView, 1);
    }

    @Override
    public void onAnimateRemove(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animator) {
        pivotBottom(holder);
        animator.scaleX(0).scaleY(0);
    }

    @Override
    public void onRemoveEnd(RecyclerView.ViewHolder holder) {
        reset(holder);
    }

    @Override
    public void onPrepareAdd(RecyclerView.ViewHolder holder) {
        // The row starts at scale 0, so onAnimateAdd grows it from nothing to full size.
        pivotBottom(holder);
        ViewCompat.setScaleX(holder.itemView, 0);
        ViewCompat.setScaleY(holder.itemView, 0);
    }

    @Override
    public void onAnimateAdd(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animator) {
        // The pivot is set again before animating, taking the row's size at this point.
        pivotBottom(holder);
        animator.scaleX(1).scaleY(1);
    }

    @Override
    public void onAddEnd(RecyclerView.ViewHolder holder) {
        reset(holder);
    }

    @Override
    public void onAnimateChangeOld(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animator) {
        // The old holder only fades; it is not scaled.
        animator.alpha(0);
    }

    @Override
    public void onChangeOldEnd(RecyclerView.ViewHolder holder) {
        reset(holder);
    }

    @Override
    public void onPrepareChangeNew(RecyclerView.ViewHolder holder) {
        // The new holder starts invisible, so onAnimateChangeNew fades it in over the old one.
        ViewCompat.setAlpha(holder.itemView, 0);
    }

    @Override
    public void onAnimateChangeNew(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animator) {
        animator.alpha(1);
    }

    @Override
    public void onChangeNewEnd(RecyclerView.ViewHolder holder) {
        reset(holder);
    }
}
