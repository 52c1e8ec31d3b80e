/*
 * Hosts a shop's pages in a ViewPager with tabs. It loads the shop detail for the org id in the
 * launching Intent and can jump to a requested tab. The first successful load builds the fragment
 * list once, each page created from the same ShopOrganization. Later loads, triggered by the
 * favorite-change RxBus event, only refresh the toolbar and home fragment. The toolbar style
 * depends on two flags: whether the home tab is current, and whether the home fragment's scroll
 * callback asked for the share entry. refreshBar reapplies both whenever either changes.
 */
package com.melvitra.kcwc.see.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.ShopBinding;
import com.melvitra.kcwc.see.shop.activity.ShopActivityFragment;
import com.melvitra.kcwc.see.shop.contactus.ContactUsFragment;
import com.melvitra.kcwc.see.shop.discount.ShopDiscountFragment;
import com.melvitra.kcwc.see.shop.dynamic.ShopDynamicFragment;
import com.melvitra.kcwc.see.shop.orgcar.ShopOrgCarFragment;
import com.melvitra.kcwc.see.shop.report.ShopReportFragment;
import com.melvitra.kcwc.see.shop.shophome.ShopHomeFragment;
import com.melvitra.kcwc.see.shop.view.ShopTabBinder;
import com.melvitra.kcwc.see.shop.view.ShopToolbarViewHolder;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FunctionView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 类描述: 店铺页面
 */
public class ShopActivity extends BaseActivity {
    /**
     * 首页
     */
    public static final int TAB_HOME = 0;
    /**
     * 在售车
     */
    public static final int TAB_CAR = 1;
    /**
     * 优惠
     */
    public static final int TAB_DISCOUNT = 2;

    /**
     * 活动
     */
    public static final int TAB_ACTIVITY = 3;

    /**
     * 福利
     */
    public static final int TAB_BENEFIT = 4;
    /**
     * 商务合作
     */
    public static final int TAB_CONTACT = 5;

    /**
     * No "data" extra is added, so onCreate reads -1 and no tab switch happens.
     */
    public static void start(Context context, int orgId) {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra("id", orgId);
        context.startActivity(intent);
    }

    /**
     * tab is one of the TAB_ constants. It is resolved to a fragment class by getTabClass, not
     * used as a page index.
     */
    public static void startWithData(Context context, int orgId, @ShopDataType int tab) {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra("id", orgId);
        intent.putExtra("data", tab);
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context, @NonNull int orgId,
            @ShopDataType @Nullable int tab) {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra("id", orgId);
        intent.putExtra("data", tab);
        return intent;
    }

    ShopBinding binding;
    ShopModel model;
    ShopOrganization shop;

    ShopHomeFragment homeFragment;
    /**
     * Assigned only in onTabSelected, so it stays null until the pager reports a page change.
     */
    BaseFragment currentFragment;
    /**
     * -1 means no requested tab. applyPendingTab consumes it once, after the pages exist.
     */
    int pendingTab = -1;
    /**
     * Filled once, in initTabs. Its order is the pager's page order.
     */
    final ArrayList<BaseFragment> fragments = new ArrayList<>();

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop);
        model = new ShopModel(this);
        // A missing id gives 0, which openReport refuses.
        model.org_id = getIntent().getIntExtra("id", 0);
        pendingTab = getIntent().getIntExtra("data", -1);
        loadShop();

        //监听关注取消关注
        RxBus.getInstance()
                .observe("DYNAMICOPERATEHELPER_FAVORITE_CHANGE")
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        fetchShopDetail();
                    }
                });
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton titleBarLeft, FunctionView titleBarRight,
            TextView button) {

    }


    private void loadShop() {
        //绑定顶部栏

        binding.toolBar.setViewModel(new ShopToolbarViewHolder(binding.toolBar).withActivity(this));

        // Dismissed in showShop on success, or in onText on error.
        showLoadingDialog();
        //满足条件时使用本地占位数据，不请求网络
        if (loadCachedShop()) {
            return;
        }

        fetchShopDetail();


    }

    private void fetchShopDetail() {
        model.getOrgshopDetail(new ResultListener<ShopOrganization>() {
            @Override
            public void onValue(ShopOrganization value) {
                showShop(value);
            }

            @Override
            public void onText(String text) {
                // On an error message the activity shows a toast and closes itself 500 ms later.
                dismissLoadingDialog();
                ToastUtil.show(ShopActivity.this, "\u5e97\u94fa\u5f02\u5e38");
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);

            }

            @Override
            public void onFailure(String msg) {

            }
        });

    }

    /**
     * 打开举报页面
     */
    public void openReport() {
        // Ids of 0 or below, including a missing Intent extra, open nothing.
        if (model.org_id <= 0) return;
        ShopReportFragment.show33(getSupportFragmentManager(), "" + model.org_id);
    }

    private void showShop(ShopOrganization shop) {
        //保存店铺数据
        this.shop = shop;

        dismissLoadingDialog();

        //刷新顶部栏
        binding.toolBar.getViewModel().bindShop(shop).applyStyle(isHomeTab, showShare);

        //设置店铺ID
        this.shop.orgId = model.org_id;
        // The first load builds the tabs. Later loads keep the existing pages and pass the new
        // data to the home fragment.
        if (homeFragment == null) {
            initTabs();
        } else {
            this.shop.fragment = currentFragment;
            homeFragment.setShop(this.shop);
        }
    }

    /**
     * 展示Tab页
     */
    private void initTabs() {
        homeFragment = new ShopHomeFragment();
        /**
         * 滑动监听
         */
        homeFragment.setScrollListener(new SuccessCallback() {
            @Override
            public void onSuccess(Object o) {
                updateShowShare((Boolean) o);
            }

            public void updateShowShare(Boolean showShare) {
                ShopActivity.this.showShare = showShare;
                refreshBar();
            }
        });

        homeFragment.createPage(shop);

        // The home page must stay at index 0, because onTabSelected compares the position with
        // TAB_HOME.
        fragments.add(homeFragment);
        int orgType = shop.orgTypeId;
        //类型1、4展示在售车，其他展示活动
        if (orgType == 1 || orgType == 4) {
            //在售车
            fragments.add(new ShopOrgCarFragment().createPage(shop));
        } else {
            //活动
            fragments.add(new ShopActivityFragment().createPage(shop));
        }


        //用户生态
        fragments.add(new ShopDynamicFragment().createPage(shop));
        // 优惠
        fragments.add(new ShopDiscountFragment().createPage(shop));
        //商务合作
        fragments.add(new ContactUsFragment().createPage(shop));

        binding.viewPager.setAdapter(
                new MyPagerAdapter(getSupportFragmentManager(), fragments));

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setupWithViewPager creates the tabs from the adapter, so ShopTabBinder runs after it.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        //设置Tab
        new ShopTabBinder(fragments, binding.tabLayout).setupTabs();
        //跳转
        applyPendingTab();
    }

    private void onTabSelected(int position) {
        currentFragment = fragments.get(position);
        shop.fragment = currentFragment;
        // True only for position 0, where initTabs puts the home fragment.
        isHomeTab = position == TAB_HOME;
        refreshBar();
    }

    /**
     * 刷新顶部状态
     */
    private void refreshBar() {
        binding.toolBar.getViewModel().applyStyle(isHomeTab, showShare);
        //非首页时显示
        ViewUtil.setVisible(!isHomeTab,
                binding.toolBar.otherPage);

    }

    /**
     * 是否为首页
     */
    private boolean isHomeTab = true;
    /**
     * 是否显示分享入口
     */
    private boolean showShare = false;

    /**
     * Returns true only in demo mode, which tells loadShop to skip the network request.
     */
    private boolean loadCachedShop() {
        if (!AppConfig.isDemoMode()) return false;
        ShopOrganization data = new ShopOrganization();
        data.orgTypeId = 3;
        showShop(data);
        return true;
    }

    /**
     * 切换页面
     */
    public void selectTab(Class tabClass, String showTag) {
        // The first page whose class matches exactly is selected. A discount page also receives
        // showTag; a class not in the list changes nothing.
        if (tabClass == null) return;
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment fragment = fragments.get(i);
            if (fragment.getClass() == tabClass) {
                binding.viewPager.setCurrentItem(i);
                if (fragments.get(i) instanceof ShopDiscountFragment) {
                    ShopDiscountFragment discountFragment = (ShopDiscountFragment) fragments.get(i);
                    discountFragment.setShowTag(showTag);
                }
                return;
            }
        }

    }

    /**
     * Built lazily on the first getTabClass call.
     */
    HashMap<Integer, Class> classByTab;

    private Class getTabClass(int tabType) {
        if (classByTab == null) {
            classByTab = new HashMap<>();
            classByTab.put(TAB_HOME, ShopHomeFragment.class);
            classByTab.put(TAB_CAR, ShopOrgCarFragment.class);
            classByTab.put(TAB_DISCOUNT, ShopDiscountFragment.class);
            classByTab.put(TAB_ACTIVITY, ShopActivityFragment.class);
            // TAB_BENEFIT and TAB_DISCOUNT both resolve to the discount page.
            classByTab.put(TAB_BENEFIT, ShopDiscountFragment.class);
            classByTab.put(TAB_CONTACT, ContactUsFragment.class);
        }
        return classByTab.get(tabType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters by the same event key the subscription in onCreate observed.
        RxBus.getInstance().unregister("DYNAMICOPERATEHELPER_FAVORITE_CHANGE");
    }

    //切换当前页面
    private void applyPendingTab() {
        if (pendingTab < 0) return;
        Class tabClass = getTabClass(pendingTab);
        // Cleared before the lookup, so a request is applied at most once. An unknown value, or a
        // class with no page, leaves the pager on page 0. TAB_CAR for a type 3 shop is one such
        // case, since that shop gets the activity page instead.
        pendingTab = -1;
        if (tabClass == null) return;
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment fragment = fragments.get(i);
            if (fragment.getClass() == tabClass) {
                binding.viewPager.setCurrentItem(i);
                return;
            }
        }
    }


    /**
     * 打开的内容
     */
    public @interface ShopDataType {}
}
