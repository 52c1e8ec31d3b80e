/*
 * The "活动" tab of the shop page. createPage stores the shop and returns this same instance.
 * initView then binds the header to that shop and hands orgId to the embedded list fragment.
 * updateData reloads by calling that list's onResume. createPage must run before initView, because
 * initView dereferences shop.
 */
package com.melvitra.kcwc.see.shop.activity;

import android.databinding.DataBindingUtil;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.databinding.ShopActivityBinding;
import com.melvitra.kcwc.see.shop.ShopOrganization;
import com.melvitra.kcwc.see.shop.ShopPageProvider;
import com.melvitra.kcwc.see.shop.view.ShopOrgHeadViewHolder;

public class ShopActivityFragment extends BaseFragment implements ShopPageProvider {

    ShopActivityBinding binding;
    ShopOrganization shop;
    ActivityListFragment listFragment;

    @Override
    public CharSequence getFragmentTitle() {
        return "活动";
    }

    @Override
    protected void updateData() {
        listFragment.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_activity;
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.bind(convertView);
        binding.orgcarHead.setViewHolder(new ShopOrgHeadViewHolder(binding.orgcarHead));
        // The tag is set in ActivityListFragment.initView. If that has not run yet, the lookup
        // yields null and setOrgId fails.
        listFragment = (ActivityListFragment) convertView.findViewById(R.id.activity_list).getTag(R.id.view_holder);
        binding.orgcarHead.getViewHolder().bindShop(shop);
        // orgId is converted to a string, for example 15 becomes "15", to match the Model's string
        // parameters.
        listFragment.setOrgId("" + shop.orgId);
    }

    @Override
    public int getPageCount() {
        // Returns a drawable resource id, not a number of pages.
        return R.drawable.shop_tab_activity;
    }


    @Override
    public BaseFragment createPage(ShopOrganization shop) {
        this.shop = shop;
        return this;
    }
}
