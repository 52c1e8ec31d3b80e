/*
 * Shows the user's vouchers in two swipeable tabs, an exclusive list and a bought list, in a
 * ViewPager with a tab strip above it. onCreate sets the layout and pads the root for the status
 * bar, and setUpViews builds the pages, selects the tab named by the "index" extra and styles the
 * strip. The static launch helpers differ only in the extras they put on the intent.
 */
package com.melvitra.kcwc.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.view.StatusBarUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的代金券页面
 */
public class MyCouponActivity extends BaseActivity {

    private PagerAdapter pagerAdapter = null;

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    /**
     * Titles are matched by position to the fragments added in setUpViews, so both must keep the
     * same order and length.
     */
    private String[] tabTitles = {"专属","我的"};

    private Intent intent;
    private VoucherMainActivity voucherParent;

    private int currentIndex = 0;

    @Override
    protected void titleBarCallback(ImageButton button, FunctionView fv, TextView textView) {

        textView.setText("代金券");
        backEvent(button);
    }

    @Override
    protected void setUpViews() {
        intent = getIntent();
        voucherParent = (VoucherMainActivity) getParent();

        // Without an "index" extra the default 1 opens the second tab (MyBuyCounponFrag), while 0
        // opens MyExculsiveCounponFrag.
        int pageIndex = intent.getIntExtra("index",1);


        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabStrip.setBackgroundColor(mRes.getColor(R.color.white));
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setBackgroundColor(mRes.getColor(R.color.white));
        List fragmentList = new ArrayList<>();
        fragmentList.add(new MyExculsiveCounponFrag());
        fragmentList.add(new MyBuyCounponFrag());
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // The strip is bound only after the pager has its adapter, so it can build one tab per
        // page from the adapter's titles.
        tabStrip.setViewPager(viewPager);

        // ViewPager clamps an out-of-range index to the nearest valid page, so a bad extra does
        // not crash here.
        viewPager.setCurrentItem(pageIndex);

        styleTabStrip();
    }

    //设置TabStrip样式
    private void styleTabStrip() {
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerPaddingTopBottom(12);
        tabStrip.setUnderlineHeight(0);
        tabStrip.setUnderlineColor(getResources().getColor(R.color.split_line_color));
        tabStrip.setIndicatorHeight(2);
        tabStrip.setIndicatorColorResource(R.color.tab_text_s_color);
        tabStrip.setTextSize(14);
        tabStrip.setSelectedTextColorResource(R.color.tab_text_s_color);
        tabStrip.setTextColorResource(R.color.text_color);
        tabStrip.setIndicatorMode(2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vouchermy);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            //侵入本页面的顶部系统通知栏空间位置
            View contentLl = findViewById(R.id.my_root_lv);
            // The top padding equals the status bar height, keeping content below it. findViewById
            // works here because setContentView ran first.
            contentLl.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public static void launchWithFromType(Context cxt) {

        Intent intent = new Intent(cxt, MyCouponActivity.class);
        // from_type 1 marks this entry path. Neither this helper nor launch sets "index", so both
        // open on the second tab.
        intent.putExtra("from_type", 1);
        // FLAG_ACTIVITY_NEW_TASK lets each helper start the activity from a non-Activity context,
        // such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        cxt.startActivity(intent);
    }


    public static void launch(Context cxt) {

        Intent intent = new Intent(cxt, MyCouponActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        cxt.startActivity(intent);
    }

    /**定位到第一个页面*/
    public static void launchAtFirstTab(Context cxt) {

        Intent intent = new Intent(cxt, MyCouponActivity.class);
        intent.putExtra("index",0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        cxt.startActivity(intent);
    }

    /**定位到第一个页面,并区分入口*/
    public static void launchAtFirstTabWithFromType(Context cxt) {

        Intent intent = new Intent(cxt, MyCouponActivity.class);
        // Index 0 opens the first tab, as in launchAtFirstTab, and from_type is added on top.
        intent.putExtra("index",0);
        intent.putExtra("from_type", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        cxt.startActivity(intent);
    }
}
