/*
 * Shop page tab that shows the shop header above an embedded ShopDyContentFragment. createPage
 * stores the shop and must run before initView, which reads shopInfo for the header and passes its
 * orgId to the content fragment. The content fragment is found through the tag it sets on its own
 * root view, and updateData forwards to its onResume.
 */
package com.melvitra.kcwc.see.shop.dynamic;

import android.databinding.DataBindingUtil;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.databinding.FragmentShopDynamicBinding;
import com.melvitra.kcwc.see.shop.ShopOrganization;
import com.melvitra.kcwc.see.shop.ShopPageProvider;
import com.melvitra.kcwc.see.shop.view.ShopOrgHeadViewHolder;

public class ShopDynamicFragment extends BaseFragment implements ShopPageProvider {

    ShopOrganization shopInfo;

    @Override
    public CharSequence getFragmentTitle() {
        return "动态";
    }

    @Override
    protected void updateData() {
        contentFragment.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_dynamic;
    }

    FragmentShopDynamicBinding binding;
    @Override
    protected void initView() {
        binding = DataBindingUtil.bind(convertView);
        binding.shopOrgcarHead.setViewHolder(new ShopOrgHeadViewHolder(binding.shopOrgcarHead));
        binding.shopOrgcarHead.getViewHolder().setData(shopInfo);

        addHeader();

        // The child must already have run setupViews, since that is where the tag is set.
        contentFragment = (ShopDyContentFragment) convertView.findViewById(R.id.dynamicLl).getTag(R.id.view_holder);
        contentFragment.setOrgId(shopInfo.orgId + "");
    }

    private void addHeader() {
        // Only in debug builds is the header data replaced, with a new empty ShopOrganization.
        if (!AppConfig.isDebug()) {
            return;
        }
        ShopOrganization shopInfo = new ShopOrganization();

        binding.shopOrgcarHead.getViewHolder().setData(shopInfo);
    }

    @Override
    public int getPageCount() {
        // Returns the tab's drawable resource id, not a count.
        return R.drawable.shop_tab_dynamic;
    }

    ShopDyContentFragment contentFragment;

    @Override
    public BaseFragment createPage(ShopOrganization orgInfo) {
        shopInfo = orgInfo;
        return this;
    }
}
