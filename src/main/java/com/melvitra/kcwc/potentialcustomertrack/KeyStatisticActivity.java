/*
 * Shows monthly lead statistics in a four-page pager, one KeyStatisticFragment per lead type,
 * under a bar with a city button and previous and next month buttons. initViews builds the month
 * string as year-MM from the current date, then creates the pages and the custom tab views. Month
 * shifts and city results from SelectCityActivity update the shared year, month, date and
 * brandCode fields. They are then pushed through FilterChangeListener.onFilterChanged to the
 * fragment held in statisticFragment, which onAttachFragment overwrites on each attach.
 */
package com.melvitra.kcwc.potentialcustomertrack;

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
import com.melvitra.kcwc.databinding.KeyStatisticBinding;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Monthly statistics with one tab per lead type; city and month filters are passed on to the
 * attached fragment.
 */
public class KeyStatisticActivity extends DbActivity<KeyStatisticBinding>
        implements View.OnClickListener {

    /**
     * Receives filter changes. onAttachFragment sets it to the most recently attached fragment
     * that implements FilterChangeListener; it stays null until one attaches.
     */
    FilterChangeListener                statisticFragment;
    /**
     * Request code used both to start SelectCityActivity and to recognise its result in
     * onActivityResult.
     */
    public static int                                REQUEST_CODE = 1002;
    String                                      cityName;
    String[]                    tabTitles;
    TabPagerAdapter     pagerAdapter;
    List<Fragment> fragmentList = new ArrayList<>();
    Calendar                            calendar;
    int                                         year;
    int                                         month;
    /**
     * Month filter as year-MM: year Y with month 3 gives Y-03. It is shown in barTime and sent
     * with every filter change.
     */
    String                                      date;
    /**
     * Taken from the adcode of the Brand returned by city selection. It is null until a city is
     * chosen and is sent as the first argument of onFilterChanged.
     */
    String                                      brandCode;

    public static void start(Context context) {
        Intent intent = new Intent(context, KeyStatisticActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        try{
            // A fragment that doesn't implement the interface makes the cast throw before the
            // assignment, so the previous listener is kept and the exception is only printed.
            statisticFragment = (FilterChangeListener) fragment;
        }
        catch (Exception e){
            e.printStackTrace();
        }
        super.onAttachFragment(fragment);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_key_statistic;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tabTitles = resources.getStringArray(R.array.tabs_key_statistic);
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to get 1 to 12.
        month = calendar.get(Calendar.MONTH) + 1;
        date = year + "-" + (month < 10 ? "0" + month : month + "");
        binding.barTime.setText(date);
        binding.barCity.setOnClickListener(this);
        binding.barBefore.setOnClickListener(this);
        binding.barNext.setOnClickListener(this);
        fragmentList.clear();
        // Page order must match the titles in tabs_key_statistic. Each page gets an empty event id
        // and its lead type string.
        fragmentList.add(KeyStatisticFragment.newInstance("", "xunjia"));
        fragmentList.add(KeyStatisticFragment.newInstance("", "public"));
        fragmentList.add(KeyStatisticFragment.newInstance("", "event"));
        fragmentList.add(KeyStatisticFragment.newInstance("", "jike"));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        binding.favouriteVp.setAdapter(pagerAdapter);
        binding.favouriteTab.setupWithViewPager(binding.favouriteVp, true);
        binding.favouriteVp
                .addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(
                        binding.favouriteTab));
        // With a limit of 4 and four pages, every page stays created, so each fragment attaches
        // and keeps its loaded data while paging.
        binding.favouriteVp.setOffscreenPageLimit(4);
        // Tabs are rebuilt so each carries a TextView inflated from tabview_favourite, which
        // updateTabStyle later finds by its favourite_tab id.
        binding.favouriteTab.removeAllTabs();
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = binding.favouriteTab.newTab();
            TextView tabView = (TextView) LayoutInflater.from(this)
                    .inflate(R.layout.tabview_favourite, null, false);
            tabView.setText(tabTitles[i]);
            tab.setCustomView(tabView);
            binding.favouriteTab.addTab(tab);
        }
        binding.favouriteTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        // The listener was added after the tabs, so the tab already selected is styled here
        // directly.
        updateTabStyle(binding.favouriteTab.getTabAt(binding.favouriteTab.getSelectedTabPosition()),
                true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_city:
                SelectCityActivity.start(this, cityName, REQUEST_CODE);
                break;
            case R.id.bar_before:
                shiftMonth(false);
                break;
            case R.id.bar_next:
                shiftMonth(true);
                break;
        }
    }

    /**
     * 调整月份
     * @param isAdd
     */
    private void shiftMonth(boolean isAdd) {
        // Handles the year boundaries. Month 12 going forward becomes 1 of the next year, and
        // month 1 going back becomes 12 of the previous year; every other case just steps the
        // month by one.
        if (month == 12) {
            if (isAdd) {
                year++;
                month = 1;
            } else {
                month--;
            }

        } else if (month == 1) {
            if (isAdd) {
                month++;
            } else {
                year--;
                month = 12;
            }
        } else {
            if (isAdd) {
                month++;
            } else {
                month--;
            }
            Log.e("--Calendar.MONTH-11-", month+"");
        }
        Log.e("--Calendar.MONTH--",month+"");
        Log.e("--Calendar.Year--",year+"");
        // The date string is rebuilt in the same year-MM form as in initViews before the fragment
        // is told, together with the current brandCode.
        date = year + "-" + (month < 10 ? "0" + month : month + "");
        binding.barTime.setText(date);
        if (statisticFragment != null) {
            statisticFragment.onFilterChanged(brandCode, date);
        }
    }

    /**
     * Serves the fixed fragment list and title array; getPageTitle indexes titles by the same
     * position as the list.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;
        String[]       titles;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> frag, String[] title) {
            super(fm);
            fragments = frag;
            titles = title;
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            showLoading(true);
            // The extra "data" carries the city name shown on barCity, and "data2" carries a Brand
            // whose adcode becomes the area filter.
            cityName = intent.getStringExtra("data");
            Brand model = intent.getParcelableExtra("data2");
            Logger.debug("----brand----" + model.adcode);
            binding.barCity.setText(cityName);
            // brandCode keeps its previous value when no Brand came back. The fragment is then
            // reloaded with the current brandCode and date.
            if (statisticFragment != null && model != null) {
                brandCode = model.adcode;
            }
            statisticFragment.onFilterChanged(brandCode, date);

        }
    }

    @Override
    protected void setupTitleBar(ImageButton backBtn, FunctionView funcView, TextView textView) {
        setBackClickListener(backBtn);
    }

    /*
     * 修改Tab的样式
     * @param tab
     * @param isSelected
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        if (isSelected) {
            // The custom view is the tabview_favourite TextView. Selected tabs get the darker
            // colour and bold style, and unselected tabs get the lighter colour and normal style.
            TextView tabItem = (TextView) tab.getCustomView().findViewById(R.id.favourite_tab);
            tabItem.setTextColor(resources.getColor(R.color.tv_333333));
            tabItem.setTextAppearance(context, R.style.TabTextBoldStyle);
        } else {
            TextView tabItem = (TextView) tab.getCustomView().findViewById(R.id.favourite_tab);
            tabItem.setTextColor(resources.getColor(R.color.tv_666666));
            tabItem.setTextAppearance(context, R.style.TabTextNormalStyle);
        }
    }

    /**
     * Implemented by the page fragments so the activity can push its area code and year-MM month,
     * which triggers a reload.
     */
    public interface FilterChangeListener {
        void onFilterChanged(String brandCode, String date);
    }
}
