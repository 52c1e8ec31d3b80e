/*
 * Shows a shop's discount page: a header with the organization's details above a tab strip and a
 * ViewPager of child list fragments. createPage must supply the shop before initView runs, because
 * initView reads orgTypeId and orgId from it to build the tabs. Organization types 1, 3 and 4 get
 * a discount tab at index 0 with the voucher tab after it; any other type gets only the voucher
 * tab. The tab named by showTag is selected once the pager exists, and setShowTag can also switch
 * tabs later when both tabs are present and the fragment is added.
 */
package com.melvitra.kcwc.see.shop.discount;

import android.databinding.DataBindingUtil;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.databinding.ShopDiscountBinding;
import com.melvitra.kcwc.see.shop.ShopOrganization;
import com.melvitra.kcwc.see.shop.ShopPageProvider;
import com.melvitra.kcwc.see.shop.discount.view.ForCarDiscountFragment;
import com.melvitra.kcwc.see.shop.discount.view.ShopVoucherFragment;
import com.melvitra.kcwc.see.shop.view.ShopOrgHeadViewHolder;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;

public class ShopDiscountFragment extends BaseFragment implements ShopPageProvider {
    public static String discountTag = "TAG_DIS";
    public static String voucherTag = "TAG_VOU";

    ShopDiscountBinding binding;
    ArrayList<BaseFragment> fragments = new ArrayList<>();
    ShopOrganization shopInfo;

    @Override
    public CharSequence getFragmentTitle() {
        return "优惠";
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_discount;
    }

    @Override
    protected void initView() {
        ToastUtil.log("lifecircle ShopDiscountFragment  initView");
        binding = DataBindingUtil.bind(convertView);
        // The list is cleared first, so rebuilding the view does not stack a second set of tabs.
        fragments.clear();
        //根据机构类型判断显示哪个tab
        switch (shopInfo.orgTypeId){
            case 1:
                fragments.add(new ForCarDiscountFragment().setOrgId(shopInfo.orgId).setBenefitType("2").setFragmentTitle("购车优惠"));
                break;
            case 3:
                fragments.add(new ForCarDiscountFragment().setOrgId(shopInfo.orgId).setBenefitType("1").setFragmentTitle("展期优惠"));
                break;
            case 4:
                fragments.add(new ForCarDiscountFragment().setOrgId(shopInfo.orgId).setBenefitType("2").setFragmentTitle("购车优惠"));
                break;

        }
        fragments.add(new ShopVoucherFragment().setOrgId(shopInfo.orgId));
        ToastUtil.log("lifecircle ShopDiscountFragment  initView  ForCarDiscountFragment ", fragments.get(0).hashCode(),
                fragments.get(0).getView()==null?"null":fragments.get(0).getView().hashCode());
        binding.mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments));
        //头部信息
        ShopOrgHeadViewHolder holder = new ShopOrgHeadViewHolder(binding.mContentInclude);
        binding.mContentInclude.setViewHolder(holder);
        binding.mContentInclude.getViewHolder().setData(shopInfo);

        binding.mTabStrip.setViewPager(binding.mViewPager);
        ToastUtil.log("isInLayout() showTag", showTag);
        // Applies a tag stored by setShowTag before the view existed, now that the pager has its
        // adapter.
        selectTab(showTag);
        showHeader();
    }

    private void showHeader() {
        // In debug builds the header is overwritten with an empty ShopOrganization, replacing the
        // real shop data set just before.
        if (!AppConfig.isDebug()) return;
        binding.mContentInclude.getViewHolder().setData(new ShopOrganization());
    }

    @Override
    public int getPageCount() {
        return R.drawable.shop_tab_discount;
    }


    @Override
    public BaseFragment createPage(ShopOrganization shopOrganization) {
        // Stores the shop and returns this same instance, so this must run before initView; a null
        // shopInfo would throw at the switch on orgTypeId.
        this.shopInfo = shopOrganization;
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        convertView = null;
    }

    /**
     * "voucherTag": 选中代金券
     * 默认选中优惠
     */
    private String showTag;

    public ShopDiscountFragment setShowTag(String showTag) {
        this.showTag = showTag;
        //子Fragment 还没配置好 tab 不能选中
        if( fragments.size() < 2 ) return this;
        ToastUtil.log("isInLayout()", isAdded(), showTag);
        if (!isAdded()) {
            this.showTag = showTag;
            return this;
        }

        selectTab(showTag);
        return this;
    }

    private void selectTab(String showTag) {
        // The match ignores case, and any other value, including null or discountTag, selects
        // index 0.
        if (voucherTag.equalsIgnoreCase(showTag)) {
            binding.mViewPager.setCurrentItem(1);
        } else {
            binding.mViewPager.setCurrentItem(0);
        }
    }
}
