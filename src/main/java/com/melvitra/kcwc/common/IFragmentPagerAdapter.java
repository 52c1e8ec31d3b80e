/*
 * Feeds a FragmentPagerAdapter from a list of BaseFragment: page i shows the list's fragment i,
 * titled by its getFragmentTitle. The list is kept by reference, so the page count follows later
 * changes to it.
 */
package com.melvitra.kcwc.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melvitra.kcwc.base.BaseFragment;

import java.util.List;

public class IFragmentPagerAdapter extends FragmentPagerAdapter {

    List<BaseFragment> fragments;

    public IFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public CharSequence getPageTitle(int i) {
        return fragments.get(i).getFragmentTitle();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
