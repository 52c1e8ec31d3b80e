/*
 * Hosts the month, quarter and year prize-setting pages for one event in a three-tab pager. The
 * event id comes in as the "id" extra and is handed to each page fragment. A page that has loaded
 * event details reports back through onLotteryInfoLoaded, and the activity takes the title and
 * city from it and passes the city to the quarter page. onAttachFragment keeps the latest attached
 * fragment that implements PrizeInfoListener, and loadEventDetail passes fetched event info to it.
 * Tabs use custom text views whose colour and weight updateTabStyle switches as the selection
 * changes.
 */
package com.melvitra.kcwc.friend.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.databinding.PrizeRoadbookBinding;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.EventIDInfoModel;
import com.melvitra.kcwc.mvp.model.EventInfoModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.EventRoleDialog;
import com.melvitra.kcwc.view.tablayout.TabLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 路书月、季、年中奖设置
 */
public class RoadBookPrizeSettingActivity extends DbActivity<PrizeRoadbookBinding> implements View.OnClickListener, BaseSettingPrizeFragment.LotteryInfoListener {

    EventRoleDialog.Builder                 dialogBuilder;
    String                                  eventId;                //活动的id
    /**
     * Stays -1 until a page reports event info through onLotteryInfoLoaded.
     */
    int                                     cityId          = -1;   //活动所在的城市id
    TabPagerAdapter                         pagerAdapter;
    List<Fragment>                          fragments       = new ArrayList<>();
    /**
     * Last model received in onLotteryInfoLoaded; null until a page has loaded.
     */
    EventIDInfoModel                        eventInfo;
    MonthPrizeFragment                      monthFragment;          //月中奖设置
    QuarterPrizeFragment                    quarterFragment;        //季开奖
    YearPrizeFragment                       yearFragment;           //年开奖
    String[]                                tabTitles;
    /**
     * Set from the "type" extra; false when the page is opened through start, which sends no such
     * extra.
     */
    boolean                                 typeFlag        = false;
    /**
     * Whichever attached fragment implementing PrizeInfoListener attached last; each later
     * matching attach overwrites it, and a non-matching attach leaves it unchanged.
     */
    PrizeInfoListener   prizeListener;

    /**
     * 打开奖品设置页
     *
     * @param context
     * @param id
     */
    public static void start(Context context, String id) {
        // Sends only the "id" extra, so typeFlag falls back to false in initViews.
        Intent intent = new Intent(context, RoadBookPrizeSettingActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void startWithType(Context context, String eventId, boolean isEdit) {
        Intent intent = new Intent(context, RoadBookPrizeSettingActivity.class);
        intent.putExtra("id", eventId);
        intent.putExtra("type", isEdit);
        context.startActivity(intent);
    }

    /***
     * 活动信息加载完成
     *
     * @param eventInfo
     */
    @Override
    public void onLotteryInfoLoaded(EventIDInfoModel eventInfo) {
        // Requires eventInfo.detail to be non-null, because both the name and city_id are read
        // from it. The null check below covers a call that arrives before initViews has created
        // the quarter page.
        this.eventInfo = eventInfo;
        binding.titleText.setText(eventInfo.detail.name);
        cityId = eventInfo.detail.city_id;
        Log.e("--cityid--", "" + cityId);
        if (quarterFragment != null) {
            // Hands the newly known city to the quarter page so it can reload its prizes for that
            // city.
            quarterFragment.refreshPrize(cityId);
        }
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        try {
            // A fragment that does not implement the interface throws ClassCastException. It is
            // caught here, so prizeListener keeps its earlier value and the attach still goes
            // through.
            prizeListener = (PrizeInfoListener) fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onAttachFragment(fragment);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setting_prize_roadbook;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Both extras are read before any page is built, and every page fragment gets the same
        // eventId.
        eventId = getIntent().getStringExtra("id");
        typeFlag = getIntent().getBooleanExtra("type", false);
        // The array must hold at least as many entries as there are pages (three). Otherwise
        // TabPagerAdapter.getPageTitle indexes past its end.
        tabTitles = resources.getStringArray(R.array.tab_setting_prize_road_book);
        binding.imageView.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);

        // Clearing first means a second run of initViews replaces the pages instead of appending
        // three more.
        fragments.clear();
        monthFragment = MonthPrizeFragment.newInstance(eventId);
        quarterFragment = QuarterPrizeFragment.newInstance(eventId);
        yearFragment = YearPrizeFragment.newInstance(eventId);

        fragments.add(monthFragment);
        fragments.add(quarterFragment);
        fragments.add(yearFragment);

        // The adapter keeps a reference to this same list rather than a copy.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager, true);
        // Keeps the tab indicator following the pager when the user swipes between pages.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // A limit of 4 is more than the three pages, so no page is torn down when another tab is
        // shown.
        binding.viewPager.setOffscreenPageLimit(4);

        // Replaces the tabs created by setupWithViewPager with tabs whose custom view is an
        // inflated TextView. updateTabStyle depends on that custom view being present.
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            // The layout's root must be a TextView with id favourite_tab. The cast here needs it,
            // and updateTabStyle finds the view by that id on the root itself.
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.tabview_favourite, null, false);
            textView.setText(tabTitles[i]);
            tab.setCustomView(textView);
            binding.tabLayout.addTab(tab);
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The selection listener does not fire for the tab that is already selected after the tabs
        // are added, so the selected style is applied to it by hand.
        updateTabStyle(binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition()), true);
    }

    @Override
    public void onClick(View v) {
        // Only a click on the help view does anything: it opens the rules page with rule type 16.
        // Any other view id is ignored.
        switch (v.getId()) {
            case R.id.bar_help:
                RuleActivity.openRuleByType(context, 16);
                break;
            default:
                break;
        }
    }

    /**
     * 加载活动详情
     *
     * @param eventId
     */
    private void loadEventDetail(String eventId) {
        // The loading dialog is dismissed on both the success path and the error path. The
        // subscription is registered through addDisposable before the request runs.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(context));
        params.put("id", eventId);
        ServiceFactory.getApiService()
                .eventDetail(params)
                .compose(RxSchedulers.compose())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The raw Consumer receives an Object, so it is cast to Disposable before
                        // being registered.
                        onSubscribe((Disposable) o);
                    }

                    public void onSubscribe(Disposable d) throws Exception {
                        addDisposable(d);
                    }
                })
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onResponse((ResponseMessage) o);
                    }

                    public void onResponse(ResponseMessage<EventInfoModel> responseMessage) throws Exception {
                        dismissLoadingDelayed();
                        // A statusCode of 0 means success. If the data or the listener is null,
                        // nothing is shown, although the loading dialog has already been
                        // dismissed.
                        if (responseMessage.statusCode == 0) {
                            //加载成功
                            if (prizeListener != null && responseMessage.data != null) {
                                binding.titleText.setText(responseMessage.data.name);
                                prizeListener.showEventInfo(responseMessage.data);
                            }
                        } else {
                            ToastUtil.show(context, responseMessage.statusMessage);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        onError((Throwable) throwable);
                    }

                    public void onError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        dismissLoadingDelayed();
                        ToastUtil.show(context, "网络错误");
                    }
                });
    }


    @Override
    protected void setupTitleBar(ImageButton back, FunctionView functionView, TextView titleTextView) {
        // Only the back button is wired here; the title text is set later from event data through
        // binding.titleText.
        setBackClickListener(back);
    }

    /**
     * tab选中样式
     *
     * @param tab
     * @param selected
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        // A selected tab gets colour 333333 and the bold style; an unselected tab gets 666666 and
        // the normal style. The tab must have a custom view.
        if (selected) {
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.favourite_tab);
            textView.setTextColor(resources.getColor(R.color.tv_333333));
            textView.setTextAppearance(context, R.style.TabTextBoldStyle);
        } else {
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.favourite_tab);
            textView.setTextColor(resources.getColor(R.color.tv_666666));
            textView.setTextAppearance(context, R.style.TabTextNormalStyle);
        }
    }

    /**
     * Page positions map straight into the shared fragment list and the titles array. For example,
     * position 2 returns the year page and titles[2].
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;
        String[] titles;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    /**
     * Implemented by a page fragment so that event info fetched by the activity can be shown in
     * that page.
     */
    public interface PrizeInfoListener {
        void showEventInfo(EventInfoModel data);
    }


}
