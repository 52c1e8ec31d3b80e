/*
 * Turns the vertical offsets an AppBarLayout reports into one of three states. It calls
 * onStateChanged only when the new state differs from the last one, so a subclass gets one
 * callback per transition rather than one per scroll step. An offset of 0 means expanded, an
 * absolute offset at or past the total scroll range means collapsed, and anything in between is
 * IDLE.
 */
package com.melvitra.kcwc.view.design;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener{
    /**
     * While true, the first zero offset is recorded as EXPANDED without a callback. It is cleared
     * on that first zero offset, and because it is public it can be set back to true to suppress
     * the next one.
     */
    public  boolean initial =true;
    public enum State {
        EXPANDED,  //展开
        COLLAPSED,  //关闭
        IDLE   //中间状态
    }

    /**
     * Starts as IDLE, so the first non-zero offset inside the range produces no callback.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {

        if (i == 0) {

            if (!initial && currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }

            initial = false;
            currentState = State.EXPANDED;

        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
