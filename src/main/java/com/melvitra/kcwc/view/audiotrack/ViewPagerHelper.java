/*
 * Wraps a ViewPager so callers can read its page count, titles and current page through null-safe
 * calls, switch pages with animation, and add listeners.
 */
package com.melvitra.kcwc.view.audiotrack;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * What an AudioTrackTabLayout needs from its ViewPager: the page titles, the current page, and
 * page change events.
 */
public class ViewPagerHelper {
    private final ViewPager viewPager;

    public ViewPagerHelper(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public int getCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager with no adapter yet counts as zero pages, so a tab row built at that point stays
        // empty.
        return adapter == null ? 0 : adapter.getCount();
    }

    public CharSequence getPageTitle(int position) {
        PagerAdapter adapter = viewPager.getAdapter();
        CharSequence title = adapter == null ? null : adapter.getPageTitle(position);
        // A missing adapter and a null title both become an empty string, so a tab's text is never
        // null.
        return title == null ? "" : title;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int position) {
        // Passing true makes the pager scroll smoothly to the page instead of jumping.
        viewPager.setCurrentItem(position, true);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }
}
