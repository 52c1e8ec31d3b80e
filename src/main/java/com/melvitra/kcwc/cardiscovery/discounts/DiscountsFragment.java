/*
 * Hosts the discounts screen: a tab strip and pager over a voucher tab and a car-discount tab, an
 * ad banner marked CAR_BENEFIT_INDEX, and an icon pager of coupon categories loaded through Model.
 * initView wires all of these once. Later, onCityChanged pushes the chosen city into the loaded
 * categories, into every tab implementing CityAwareFragment, and into a fresh banner model.
 * currentFragment follows the selected page, so refreshCurrentFragment re-attaches the activity to
 * that tab alone.
 */
package com.melvitra.kcwc.cardiscovery.discounts;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.databinding.FragmentCarDiscoveryDiscountsBinding;
import com.melvitra.kcwc.cardiscovery.discounts.car.BuyCarDiscountsFragment;
import com.melvitra.kcwc.cardiscovery.discounts.head.IconPager;
import com.melvitra.kcwc.cardiscovery.discounts.head.TextAndIconViewHolder;
import com.melvitra.kcwc.cardiscovery.discounts.voucher.VoucherFragment;
import com.melvitra.kcwc.common.IFragmentPagerAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscountsFragment extends BaseFragment {
    int layoutId = R.layout.fragment_car_discovery_discounts;
    FragmentCarDiscoveryDiscountsBinding binding;
    Model model;
    BaseFragment currentFragment;

    List<TextAndIconViewHolder.IconItem> couponCategories;

    ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return layoutId;
    }

    @Override
    protected void initView() {
        super.onStart();
        model = new Model(this);
        binding = (FragmentCarDiscoveryDiscountsBinding) DataBindingUtil.bind(convertView);

        // List order sets tab order: index 0 is vouchers and index 1 is car discounts.
        // currentFragment starts at index 0 to match the pager's first page.
        fragments = new ArrayList<>();
        fragments.add(new VoucherFragment());
        fragments.add(new BuyCarDiscountsFragment());


        ToastUtil.log(new Object[]{"-----lifecircle--- initView ", getClass().getName(), hashCode()});
        for (Fragment fragment : fragments) {
            ToastUtil.log(new Object[]{"-----lifecircle--- initView ", fragment.getClass().getName(), fragment.hashCode()});
        }

        currentFragment = fragments.get(0);
        IFragmentPagerAdapter adapter = new IFragmentPagerAdapter(getChildFragmentManager(), fragments);

        // The tab strip is shown only with two or more tabs, which holds for the two added above.
        ViewUtil.setVisible(fragments.size() >= 2, binding.pagerSlidingTabStrip);


        binding.discountsViewPager.setAdapter(adapter);
        binding.discountsViewPager.setBackgroundColor(0xFFFFFF00);
        binding.pagerSlidingTabStrip.setViewPager(binding.discountsViewPager);

        binding.discountsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentFragment in step with the visible page, so refreshCurrentFragment
                // targets that page.
                currentFragment = fragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        binding.discountsViewPager.getAdapter().notifyDataSetChanged();

        // "h,800:186" derives the banner's height from its width; for example, 800 px wide gives
        // 186 px tall.
        binding.adBannerView.setModel(new com.melvitra.kcwc.cardiscovery.view.adbanner.Model(getActivity()).mark("CAR_BENEFIT_INDEX").setDimensionRatio("h,800:186"));

        // The head is created empty here. showCouponCategories fills it later through
        // getDiscountsHead. If the request reports text or failure, the head stays empty.
        binding.setDiscountsHead(new IconPager(binding.headIcons));

        model.getCouponCategoryLists(new ResultListener<List<TextAndIconViewHolder.IconItem>>() {
            @Override
            public void onText(String value) {

            }

            @Override
            public void onValue(List<TextAndIconViewHolder.IconItem> value) {
                showCouponCategories(value);
            }

            @Override
            public void onFailure(String message) {

            }
        });

    }

    /**
     * The result is kept for onCityChanged. Each tab bound to headIcons gets the indicator
     * selector icon, one tab per adapter page.
     */
    private void showCouponCategories(List<TextAndIconViewHolder.IconItem> result) {
        couponCategories = result;

        binding.getDiscountsHead().setItems(result);
        binding.tabLayout.setupWithViewPager(binding.headIcons);

        for (int i = 0; i < binding.headIcons.getAdapter().getCount(); i++) {
            binding.tabLayout.getTabAt(i).setIcon(R.drawable.selector_indicator_discount);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.pagerSlidingTabStrip.setViewPager(binding.discountsViewPager);
        binding.pagerSlidingTabStrip.invalidate();
    }

    @Override
    public CharSequence getFragmentTitle() {
        return "优惠";
    }


    /**
     * Categories get the city only if they have already loaded. All items share one BrandInfo
     * instance. The banner receives a new model carrying city_id, which replaces the previous one.
     */
    public void onCityChanged(String cityName, String cityID) {
        if (!ListUtils.isEmpty(couponCategories)) {
            TextAndIconViewHolder.IconItem.BrandInfo b = new TextAndIconViewHolder.IconItem.BrandInfo(cityName, cityID);
            for (TextAndIconViewHolder.IconItem item : couponCategories) {
                item.brand = b;
            }
        }

        for (Fragment item : fragments) {
            if (item instanceof CityAwareFragment) {
                CityAwareFragment f = (CityAwareFragment) item;
                f.onCityChanged(cityName, cityID);
            }
        }

        for (Fragment fragment : fragments) {
            ToastUtil.log(new Object[]{"-----lifecircle-- onCityClickBack- mFragments ", fragment.getClass().getName(), fragment.hashCode()});
        }

        binding.adBannerView.setModel(new com.melvitra.kcwc.cardiscovery.view.adbanner.Model(getActivity()).mark("CAR_BENEFIT_INDEX").city_id(cityID).setDimensionRatio("h,800:186"));
    }

    /**
     * Only the visible tab is refreshed; other tabs are left alone.
     */
    public void refreshCurrentFragment() {
        if (currentFragment instanceof CityAwareFragment) {
            CityAwareFragment f = (CityAwareFragment) currentFragment;
            f.attachContext(getActivity());
        }
    }
}
