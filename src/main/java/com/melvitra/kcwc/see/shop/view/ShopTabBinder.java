/*
 * Fills each TabLayout tab with a custom view. The view shows the title of the fragment at the
 * same index, plus an icon for fragments that implement ShopPageProvider. setupTabs expects the
 * tab layout to already hold at least as many tabs as the fragment list has entries.
 */
package com.melvitra.kcwc.see.shop.view;

import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.databinding.ShopTabItemBinding;
import com.melvitra.kcwc.see.shop.ShopPageProvider;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;

public class ShopTabBinder {


    ArrayList<BaseFragment> fragments;
    TabLayout tabLayout;


    public ShopTabBinder(ArrayList<BaseFragment> fragment, TabLayout tabLayout) {
        this.fragments = fragment;
        this.tabLayout = tabLayout;
    }

    public void setupTabs() {
        for (int i = 0; i < fragments.size(); i++) {
            // getTabAt returns null for an index past the last tab, so the tabs must exist before
            // setupTabs runs.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // set up tab label view
            ToastUtil.log("mFragments", i);
            tab.setCustomView(R.layout.activity_shop_tab_item);

            final ShopTabItemBinding tabItemBinding = DataBindingUtil.bind(tab.getCustomView());
            BaseFragment fragment = fragments.get(i);

            // only fragments implementing ShopPageProvider supply a tab icon
            if (fragment instanceof ShopPageProvider) {
                // The value returned by getPageCount is used directly as the image resource id.
                tabItemBinding.icon.setImageResource(((ShopPageProvider) fragment).getPageCount());
            }

            tabItemBinding.text.setText(fragment.getFragmentTitle());
        }
    }
}
