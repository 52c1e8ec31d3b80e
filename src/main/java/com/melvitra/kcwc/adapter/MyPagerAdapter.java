/*
 * Feeds a ViewPager from a list of BaseFragment pages through FragmentStatePagerAdapter. Each
 * page's tab title is read from the fragment's own title. The deprecated constructors write the
 * titles from a given array or list into the fragments first, by index. setFragments swaps the
 * list and refreshes the pager.
 */
package com.melvitra.kcwc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.melvitra.kcwc.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentStatePagerAdapter {
    private List<? extends BaseFragment> fragments;

    public MyPagerAdapter(FragmentManager fm, List<? extends BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    /**
     * The new list is stored directly, not copied.
     */
    public void setFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes from the fragment itself, so the titles have to be set before the pager
        // asks for them.
        return fragments.get(position).getFragmentTitle();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Deprecated
    public MyPagerAdapter(FragmentManager fm, List<? extends BaseFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        // Titles are copied onto the fragments once, when the pager is built.
        applyTitles(fragments, titles);
    }

    @Deprecated
    public MyPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        // The list of titles is copied into an array so that both deprecated constructors share
        // applyTitles.
        String[] sTitles = new String[titles.size()];
        int i = 0;
        for (String title : titles) {
            sTitles[i++] = title;
        }
        applyTitles(fragments, sTitles);

    }

    /**
     * Titles are matched to fragments by index. With 3 fragments and 2 titles, the third fragment
     * keeps its existing title. Extra titles beyond the fragment count are ignored. A null
     * fragment list does nothing, and a null titles array counts as zero titles.
     */
    private void applyTitles(List<? extends BaseFragment> fragments, String[] titles) {
        if (fragments == null) {
            return;
        }
        int maxSize = fragments.size();
        int sTitlesSize = titles == null ? 0 : titles.length;
        for (int i = 0; i < maxSize; i++) {
            BaseFragment fragment = fragments.get(i);
            if (i < sTitlesSize) {
                fragment.setFragmentTitle(titles[i]);
            }
        }
    }
}
