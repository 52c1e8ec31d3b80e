/*
 * Hosts the vehicle tab: a pager of car, motorcycle and discounts pages, plus a tab bar, a city
 * title, an unread badge and a timed tip popup. initView builds the pages and routes each page
 * change through showTab, then restores the user's last page with loadLastTab. showTab saves the
 * visible page type only after that restore has finished, so the initial showTab(0) cannot
 * overwrite the saved choice. Header actions are forwarded to currentFragment when it has the
 * matching type. updateData refreshes the badge through StoreCarUnreadRepository, whose work
 * onDestroy cancels.
 */
package com.melvitra.kcwc.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindDimen;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.cardiscovery.CarDiscoveryFragment2;
import com.melvitra.kcwc.cardiscovery.MotoDiscoveryFragment2;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.cardiscovery.discounts.DiscountsFragment;
import com.melvitra.kcwc.cardiscovery.view.BaseCarDiscoveryFragment;
import com.melvitra.kcwc.common.IFragmentPagerAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.CarTabBinding;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.fragments.tabcar.StoreCarUnreadRepository;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.mylike.MyLikeActivity;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.PrefUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.audiotrack.ViewPagerHelper;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;

public class TabCarFragment extends BaseFragment {
    private final static int carTabLayout = R.layout.fragment_car_tab;
    /**
     * The flag is static, so it is shared by every instance. When it is set, the next onResume
     * re-reads the saved last tab and then clears the flag.
     */
    public static boolean needReload = false;
    StoreCarUnreadRepository presenter;
    CarTabBinding binding;
    /**
     * The ButterKnife binding fills this with the dp40 dimension in pixels, and it is passed as an
     * offset when the tip popup is anchored.
     */
    @BindDimen(R.dimen.dp40)
    int dp40;
    BaseFragment currentFragment;
    BaseCarDiscoveryFragment.OnStatusChangeListener filterListener;
    DiscountsFragment discountsFragment;
    /**
     * A main-thread handler that schedules the tip. It is created in initView, so tip callbacks
     * that arrive before initView has run would find it null.
     */
    Handler handler;
    private EasyPopup tipPopup;
    /**
     * Set once loadLastTab has delivered its result. Until then showTab switches the header views
     * but saves nothing.
     */
    private boolean lastTabLoaded = false;
    private ResultListener<Integer> countListener = new ResultListener<Integer>() {
        @Override
        public void onText(String text) {

        }

        @Override
        public void onValue(Integer val) {
            binding.msgCount.setText("" + val);
            binding.msgCount.setVisibility(val > 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onFailure(String errorMessage) {

        }
    };
    ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Tip callbacks from the car and moto pages. A shown refresh tip schedules showTip after 3
     * seconds, and a dismissed one cancels the pending call.
     */
    BaseCarDiscoveryFragment.OnTipListener refreshListener = new BaseCarDiscoveryFragment
            .OnTipListener() {
        @Override
        public void onTipShown() {
            handler.postDelayed(hideTipTask, 3000L);
        }

        @Override
        public void onTipDismissed() {
            handler.removeCallbacks(hideTipTask);
        }
    };
    // 延迟3秒后显示提示
    Runnable hideTipTask = new Runnable() {
        @Override
        public void run() {
            showTip();
        }
    };

    @Override
    protected void updateData() {
        Logger.log(this.hashCode());
        // The unread count arrives in countListener and is written to msgCount, shown while above
        // 0; on failure the old text stays.
        presenter.loadUnreadCount(UserUtil.getToken(getActivity()), countListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_tab;
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    /**
     * Indexes outside the page list are ignored; 0 (car), 1 (moto) and 2 (discounts) exist.
     */
    public void setCurrentTab(int index) {
        if (index >= 0 && index < fragments.size()) {
            binding.carViewPager.setCurrentItem(index);
        }
    }

    @Override
    protected void initView() {
        // convertView is the inflated layout. Binding it gives typed access to the views, and
        // setTabCarFragment makes this fragment available to the layout's bindings.
        binding = DataBindingUtil.bind(convertView);
        binding.setTabCarFragment(this);
        // The order of the pages fixes the indexes that setCurrentTab, handleLastTab and searchCar
        // rely on: 0 is car, 1 is moto and 2 is discounts.
        fragments.add(new CarDiscoveryFragment2().setTipListener(refreshListener)
                .addStatusListener(filterListener));
        fragments.add(new MotoDiscoveryFragment2().setTipListener(refreshListener)
                .addStatusListener(filterListener));
        discountsFragment = new DiscountsFragment();
        fragments.add(discountsFragment);
        // Set before any page change, so the header actions have a target right away.
        currentFragment = fragments.get(0);
        IFragmentPagerAdapter adapter = new IFragmentPagerAdapter(getChildFragmentManager(), fragments);
        binding.carViewPager.setAdapter(adapter);
        ViewPagerHelper pagerHelper = new ViewPagerHelper(binding.carViewPager);
        binding.tabBar.setViewPager(pagerHelper);
        // Each selected page goes through showTab, which switches the header views and saves the
        // choice.
        binding.tabBar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Hides the unread badge and runs showTab(0); the tab is stored only after loadLastTab has
        // read this user's last tab.
        resetTab();
        // Falls back to 重庆 when the application is not KPlayCarApp or when its city name is blank.
        String cityCode = "重庆";
        if (getActivity().getApplication() instanceof KPlayCarApp) {
            cityCode = (((KPlayCarApp) getActivity().getApplication())).getCityName();
            if(HtmlFontUtil.isBlankText(cityCode)){
                cityCode = "重庆";
            }

        }
        binding.tabTitle.setText(cityCode);

        presenter = new StoreCarUnreadRepository();
        handler = new Handler(getActivity().getMainLooper());
        // Runs after resetTab, so the restored page replaces the default first page.
        loadLastTab();
    }

    @Override
    public void onResume() {
        // A set flag triggers exactly one re-read. Because the flag is static, clearing it also
        // clears it for any other instance.
        if (needReload) {
            loadLastTab();
        }
        needReload = false;
        super.onResume();
    }

    /**
     * Reads the saved page type from preferences under "tab_car_last_tab" plus the user id; for
     * example, user id 42 gives "tab_car_last_tab42". The read runs inside an Observable passed to
     * HttpClientUtil.subscribe. A non-blank value is decided by VehicleTypes.isMoto, and a blank
     * one uses the opposite of the user's car mode. The result can only move the pager to page 1;
     * false leaves the current page as it is, and lastTabLoaded is set in both cases.
     */
    private void loadLastTab() {
        HttpClientUtil.subscribe(new Observable<Boolean>() {
                                     @Override
                                     protected void subscribeActual(Observer<? super Boolean> observer) {
                                         String vehicleType = PrefUtils.getString(getActivity(),
                                                 "tab_car_last_tab" + UserUtil
                                                         .getUserId(getActivity()));
                                         ToastUtil.log("TabCarFragment ", vehicleType,
                                                 "tab_car_last_tab" + UserUtil.getUserId(getActivity()));
                                         if (!HtmlFontUtil.isBlankText(vehicleType)) {
                                             observer.onNext(VehicleTypes.isMoto(vehicleType));
                                         } else {
                                             ToastUtil.log("TabCarFragment IOUtils ", UserUtil.isCarMode
                                                     (getActivity()));
                                             // 没有保存过时按用户模式选择
                                             observer.onNext(!UserUtil.isCarMode(getActivity()));
                                         }
                                     }
                                 },

                new HttpClientUtil.EmptyObserver() {
                    @Override
                    public void onNext(Object val) {
                        // The cast relies on the Observable above emitting a Boolean, which both
                        // of its branches do.
                        Boolean show = (Boolean) val;
                        handleLastTab(show);
                    }

                    public void handleLastTab(Boolean isMoto) {
                        // Set before the pager is moved, so any showTab that follows saves its
                        // page.
                        lastTabLoaded = true;
                        if (isMoto) {
                            binding.carViewPager.setCurrentItem(1);
                        }
                    }
                });
    }

    /**
     * Shows youhui instead of root only for a DiscountsFragment page, then, once the last tab has
     * been read, saves "car" or "moto" under the user's key off the main thread. Any other page
     * type is saved as "car".
     */
    private void showTab(int index) {
        ToastUtil.log("hhhh showTab", this.hashCode());
        currentFragment = fragments.get(index);
        if (currentFragment instanceof DiscountsFragment) {
            binding.youhui.setVisibility(View.VISIBLE);
            binding.carTabShow.setVisibility(View.GONE);
        } else {
            binding.youhui.setVisibility(View.GONE);
            binding.carTabShow.setVisibility(View.VISIBLE);
        }

        if (!lastTabLoaded) {
            return;
        }
        // Preferences are written off the main thread. currentFragment is read when the task runs,
        // so after two quick switches the later page is the one saved.
        HttpClientUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                String vehicleType = "car";
                if (currentFragment instanceof CarDiscoveryFragment2) {
                    vehicleType = "car";
                } else if (currentFragment instanceof MotoDiscoveryFragment2) {
                    vehicleType = "moto";
                }
                ToastUtil.log("TabCarFragment save ", "tab_car_last_tab" + UserUtil
                        .getUserId(getActivity()), vehicleType);
                PrefUtils.putString(getActivity(), "tab_car_last_tab" +  UserUtil
                        .getUserId(getActivity()), vehicleType);
            }
        });

    }

    private void resetTab() {
        binding.msgCount.setVisibility(View.GONE);
        showTab(0);
    }

    /**
     * filtrateCar and refreshCurrent act only when the visible page is a BaseCarDiscoveryFragment,
     * and do nothing otherwise.
     */
    public void filtrateCar() {
        ToastUtil.log("onSearchClick");
        if (currentFragment instanceof BaseCarDiscoveryFragment) {
            ((BaseCarDiscoveryFragment) currentFragment)._onFiltrateCarClick();
        }
    }

    public void refreshCurrent() {
        if (currentFragment instanceof BaseCarDiscoveryFragment) {
            ((BaseCarDiscoveryFragment) currentFragment).recallLastCard();
        }
    }

    public void searchCar() {

        // The class name comes from the pager position, while the call goes to currentFragment,
        // and both must agree for anything to run. For example, on page 1 the name of
        // MotoDiscoveryFragment2 contains "Moto".
        int currIndex = binding.carViewPager.getCurrentItem();
        String currTabName = fragments.get(currIndex).getClass().getName();
        //如果是摩托车

        if (currTabName.contains("moto") || currTabName.contains("Moto")) {
            if (currentFragment instanceof MotoDiscoveryFragment2) {
                Log.i("11", "-->moto搜索按钮");
                MotoDiscoveryFragment2 motoFragment = (MotoDiscoveryFragment2) currentFragment;
                motoFragment.checkTopCardAd();
            }
        } else if (currentFragment instanceof CarDiscoveryFragment2) {
            Log.i("11", "-->qiche点击了搜索按钮");
            CarDiscoveryFragment2 carFragment = (CarDiscoveryFragment2) currentFragment;
            carFragment.checkTopCardAd();
        }


    }

    public void openMyLoveCar() {
        // The event is tracked before the login check, so taps from logged-out users are counted
        // too.
        AnalyticsEvents.trackEvent(getActivity(), "TGF_CarPageMyLoveCarListClick");
        if (!UserUtil.isLogin(getActivity())) {
            ToastUtil.show(getActivity(), "请先登录");
            return;
        }
        MyLikeActivity.invoke(getActivity(), 0);

    }


    public void searchDiscounts() {
        ToastUtil.log("优惠搜索");
        // currentFragment is still null before initView has run.
        if (currentFragment == null) {
            return;
        }
        if (currentFragment instanceof DiscountsFragment) {
            ((DiscountsFragment) currentFragment).refreshCurrentFragment();
        }
    }

    public void selectCity() {
        // The chosen city comes back through onActivityResult and SelectCityActivity.handleResult.
        SelectCityActivity.start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chosen city changes the title on every page, but only a visible discounts page is told
        // the new name and code.
        SelectCityActivity.handleResult(requestCode, resultCode, data, new SelectCityActivity.CitySelectCallback() {
            @Override
            public void onResult(String cityName, String cityCode) {
                ToastUtil.log("CouponOnlineActivity TabCarFragment", cityCode, cityName);
                ViewUtil.setTextShow(binding.tabTitle, cityName);
                if (currentFragment instanceof DiscountsFragment) {
                    ((DiscountsFragment) currentFragment).onCityChanged(cityName, cityCode);
                }
            }
        });
    }

    private void showTip() {
        // Each guard returns silently. The tab must be on screen, no popup may exist yet, UserUtil
        // must allow the tip for this key, and the anchor icon must be visible. tipPopup is never
        // reset to null, so the popup shows at most once per fragment instance.
        if (!convertView.isShown()) {
            return;
        }
        if (tipPopup != null) {
            return;
        }
        if (!UserUtil.shouldShowTip(getActivity(), "TabCarFragment")) {
            return;
        }
        if (!binding.tabIconThree.isShown()) {
            return;
        }

        if (tipPopup == null) {
            tipPopup = EasyPopup.create()
                    .setContentView(getActivity(), R.layout.fragment_car_tab_tip)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(false)
                    .apply();
        }
        tipPopup.showAtAnchorView(binding.tabIconThree, 2, 1, dp40,
                0);
        // 5秒后自动关闭提示
        binding.tabIconThree.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tipPopup.isShowing()) {
                    tipPopup.dismiss();
                }
            }
        },5000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the repository work that updateData started for the unread count.
        presenter.cancelSubscriptions();
    }
}
