/*
 * Shows the user's liked and saved items in nine swipeable tabs, each a ZanFragment for one
 * content type. initViews builds the fragment list, gives it to a pager adapter with titles from a
 * string array, links the tab layout to the pager, and then replaces the tabs with custom text
 * views. A selection listener restyles tabs as the selection changes. Because that listener is
 * registered only after the tabs are added, the tab selected at the end of setup is styled by
 * hand.
 */
package com.melvitra.kcwc.me.favourite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.databinding.ActivityPersonalFavoutiteBinding;
import com.melvitra.kcwc.me.favourite.fragment.ZanFragment;
import com.melvitra.kcwc.util.DensityUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.tablayout.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PersonalFavouriteActivity extends DbBaseActivity<ActivityPersonalFavoutiteBinding> {

    TabPagerAdapter pagerAdapter;
    String[]        tabTitles;

    List<Fragment>  fragments   = new ArrayList<>();
    /**
     * Starts as "default", the type of the first page.
     */
    String          currentType = "default";

    /**
     * No extras are passed, so the pager opens on its first page.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PersonalFavouriteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void titleBarCallback(ImageButton leftImgBtn, FunctionView mFuncView,TextView titleTextView) {
        titleTextView.setText("我的赞与收藏") ;
        backEvent(leftImgBtn);
    }

    @Override
    protected void deleteAction(int adapterPosition) {

    }
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_personal_favoutite;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The array needs at least nine entries: getPageTitle indexes it by page position, so
        // fewer titles than fragments would throw ArrayIndexOutOfBoundsException.
        tabTitles = mRes.getStringArray(R.array.personal_favourite_tabs);
        // Cleared first so a repeat call of initViews does not append a second set of nine pages.
        fragments.clear();

        // The boolean passed to newInstance is true for the first two types and false for the
        // other seven.
        fragments.add(ZanFragment.newInstance("default",true));
        fragments.add(ZanFragment.newInstance("thread",true));

        fragments.add(ZanFragment.newInstance("store",false));
        fragments.add(ZanFragment.newInstance("event",false));
        fragments.add(ZanFragment.newInstance("topic",false));

        fragments.add(ZanFragment.newInstance("advisory",false));
        fragments.add(ZanFragment.newInstance("coupon",false));
        fragments.add(ZanFragment.newInstance("benefit",false));
        fragments.add(ZanFragment.newInstance("eventActivity",false));
        // Page i is fragments.get(i) and its title is tabTitles[i], so the two lists must stay in
        // the same order.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.tabLayout.setupWithViewPager(binding.viewPager, true);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // Removes any tabs already present so the loop below can add tabs with custom views. Tab i
        // still matches page i by the order of addition.
        binding.tabLayout.removeAllTabs();

        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            // Inflated with no parent, so the layout's root params are ignored until the tab
            // attaches the view.
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.tabview_favourite, null, false);
            tv.setText(tabTitles[i]);
            tab.setCustomView(tv);
            binding.tabLayout.addTab(tab);
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab,true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab,false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener only reacts to later changes, so the tab selected when setup ends is styled
        // here.
        TabLayout.Tab tab =binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition());
        updateTabStyle(tab,true);


    }

    /**
     * Looks up R.id.favourite_tab inside the tab's custom view, so the tab must already carry the
     * tabview_favourite view; a tab with no custom view would throw NullPointerException.
     */
    private void updateTabStyle(TabLayout.Tab tab,boolean isActive){
        if (isActive){
            TextView tv = tab.getCustomView().findViewById(R.id.favourite_tab);
            tv.setTextColor(mRes.getColor(R.color.tv_1fb497));
            tv.setTextAppearance(mContext,R.style.TabTextBoldStyle);
        }else{
            TextView tv = tab.getCustomView().findViewById(R.id.favourite_tab);
            tv.setTextColor(mRes.getColor(R.color.tv_666666));
            tv.setTextAppearance(mContext,R.style.TabTextNormalStyle);
        }

    }

    /**
     * Reaches the private mTabStrip field of the support TabLayout by reflection. It gives each
     * tab an equal share of the width (width 0, weight 1) with start and end margins given in dp.
     * If the field is missing or can't be accessed, the stack trace is printed and no tab changes.
     */
    public void setTabMargins(android.support.design.widget.TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout layout = null;
            layout = (LinearLayout) tabStrip.get(tabLayout);

            for (int i = 0; i < layout.getChildCount(); i++) {
                View tabView = layout.getChildAt(i);

                // Padding is cleared so the margins alone set the gaps between tabs.
                tabView.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);

                layoutParams.setMarginStart(DensityUtil.dp2px(mContext, leftDip));
                layoutParams.setMarginEnd(DensityUtil.dp2px(mContext, rightDip));
                tabView.setLayoutParams(layoutParams);
                tabView.invalidate();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void initMorePointActiondata() {

    }

    /**
     * FragmentPagerAdapter keeps each created fragment in the FragmentManager and asks getItem
     * only for pages it does not yet hold. The page count comes from the fragment list, not from
     * the titles.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        String[]        titles;
        List<Fragment>  fragments;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm);
            // Keeps the list passed in rather than a copy, so changes to the activity's list
            // change the pages.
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
}
