package com.melvitra.kcwc.view;

/**
 * Receives scroll progress as the page index, fractional offset and offset in pixels.
 */
public interface OnPageScrollListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
