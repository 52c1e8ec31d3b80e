/*
 * Shows a customer's business relationships, with one StoreBusinessInFragment per salesperson.
 * initView looks up the views and requests the customer's info from a
 * StoreCustomBaseInfoPresenter, and showStoreCustomBaseInfo then turns each sale into a fragment.
 * Sales with a display name become titled pages in a ViewPager with a tab strip. The rest are
 * added directly into frameLayout through the child fragment manager. The tab strip is styled only
 * after the pager is attached.
 */
package com.melvitra.kcwc.me.storemanager.custom;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.StoreCustomBaseInfoModel;
import com.melvitra.kcwc.mvp.presenter.StoreCustomBaseInfoPresenter;
import com.melvitra.kcwc.mvp.view.StoreCustomBaseInfoView;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.PagerSlidingTabPicture;

import java.util.ArrayList;
import java.util.List;

/**
 * 商务关系
 */
public class StoreBusinessFragment extends BaseFragment implements StoreCustomBaseInfoView {
    private PagerSlidingTabPicture tabs;
    private ViewPager viewPager;
    private MyPagerAdapter pagerAdapter;
    private LinearLayout pagerLayout;
    private FrameLayout frameLayout;
    private int storeId;
    private StoreCustomBaseInfoPresenter presenter;
    private int customerId;

    /**
     * customerId selects whose info initView requests.
     */
    public StoreBusinessFragment(int customerId, int storeId) {
        this.customerId = customerId;
        this.storeId = storeId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_business;
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected void initView() {
        // Views are found before the request so the callback can fill them.
        pagerLayout = findView(R.id.pagerLl);
        frameLayout = findView(R.id.frameLayout);
        tabs = findView(R.id.pagerTab);
        viewPager = findView(R.id.viewPager);

        presenter = new StoreCustomBaseInfoPresenter();
        presenter.attachView(this);
        presenter.getStoreCustomBaseInfo(UserUtil.getToken(mContext), customerId);
    }

    /**
     * 设置viewpager的title样式
     */
    private void styleTabs() {
        // Called at the end of showStoreCustomBaseInfo, after tabs.setViewPager, so these settings
        // apply to the tabs just built.
        tabs.setShouldExpand(false);
        tabs.setTabPaddingLeftRight(10);
        tabs.setUnderlineHeight(0);
        tabs.setUnderlineColor(getResources().getColor(R.color.split_line_color));
        tabs.setIndicatorHeight(14);
        tabs.setIndicatorColorResource(R.color.customer_detail_bottom);
        tabs.setTextSize(14);
        tabs.setSelectedTextColorResource(R.color.customer_detail_bottom);
        tabs.setTextColorResource(R.color.text_color17);
    }


    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
    }

    @Override
    public void showStoreCustomBaseInfo(StoreCustomBaseInfoModel data) {
        // The two lists are filled in step: the title at index i labels the fragment at index i.
        List<BaseFragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        // data.sales must be non-null. A sale is labeled by its real name, else by its nickname. A
        // sale with neither gets no tab and is shown in frameLayout; the pager is hidden only when
        // no sale has a tab.
        for (StoreCustomBaseInfoModel.Sales sale : data.sales) {
            if (TextUtil.isValidText(sale.saleRealName)) {
                fragmentList.add(new StoreBusinessInFragment(sale));
                titleList.add(sale.saleRealName);
            } else if (TextUtil.isValidText(sale.saleNickname)) {
                fragmentList.add(new StoreBusinessInFragment(sale));
                titleList.add(sale.saleNickname);
            } else {
                frameLayout.setVisibility(View.VISIBLE);
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                StoreBusinessInFragment frag = new StoreBusinessInFragment(sale);
                // frag was just constructed, so isAdded() is false, and each unnamed sale commits
                // its own add to frameLayout.
                if (!frag.isAdded()) {
                    ft.add(R.id.frameLayout, frag).commit();
                }
            }
        }

        // Hides only the pager section; the adapter below is still set, with empty lists in that
        // case.
        if (fragmentList.isEmpty()) {
            pagerLayout.setVisibility(View.GONE);
        }

        String[] titles = titleList.toArray(new String[titleList.size()]);
        // Built from the child fragment manager, the same one used for the frameLayout adds.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(pagerAdapter);
        tabs.setViewPager(viewPager);
        // Opens on the first named sale's tab.
        viewPager.setCurrentItem(0);
        styleTabs();
    }
}
