/*
 * Click listener that passes a fixed tag to onTaggedClick and drops clicks that come within 500 ms
 * of the previous click.
 */
package com.melvitra.kcwc.callback;

import android.view.View;

/**
 * 增加一个tag参数
 * 防重复问题
 */
public abstract class TaggedClickListener implements View.OnClickListener {
    private int clickTag = 0;
    private int intervalMillis = 500;

    public TaggedClickListener(int clickTag) {
        this.clickTag = clickTag;
    }

    @Override
    public void onClick(View v) {
        if (!isRapidClick()) {
            onTaggedClick(v,clickTag);
        }
    }
    private long lastClickTime;

    /**
     * lastClickTime updates even for dropped clicks, so taps every 400 ms stay blocked after the
     * first one. The first click passes because the time starts at 0.
     */
    private boolean isRapidClick() {
        long thisTime = System.currentTimeMillis();
        boolean fastClick = thisTime - lastClickTime < intervalMillis;
        lastClickTime = thisTime;
        return fastClick;
    }

    protected abstract void onTaggedClick(View v,int tag);
}
