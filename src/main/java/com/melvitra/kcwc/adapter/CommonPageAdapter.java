/*
 * Supplies a fixed list of fragments to a ViewPager through FragmentPagerAdapter, with optional
 * tab titles taken from a parallel array at the same index. A null fragment list yields zero
 * pages.
 */
package com.melvitra.kcwc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CommonPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public CommonPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public CommonPageAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {

        // The blank Fragment is only returned when the list is null, and in that case getCount
        // reports 0.
        return this.fragments != null ? this.fragments.get(position) : new Fragment();
    }

    @Override
    public int getCount() {
        return this.fragments != null ? this.fragments.size() : 0;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array needs an entry for every page position. Without titles, every page
        // title is null.
        return titles == null ? null : titles[position];
    }
}
