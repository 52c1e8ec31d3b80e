/*
 * Pages through a list of fragments by returning the list element at each position. The list is
 * kept by reference, and a null list yields zero pages.
 */
package com.melvitra.kcwc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class BaseFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // No bounds check here; positions are expected to stay below getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return (null == fragments ? 0 : fragments.size());
    }
}
