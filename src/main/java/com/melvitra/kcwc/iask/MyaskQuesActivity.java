/*
 * Hosts four question lists as ViewPager pages under a sliding tab strip, with the titles in the
 * same order as the fragments. start puts an "index" extra only when it is between 0 and 3, and
 * initViews reads it, defaulting to 0, to choose the first page shown.
 */
package com.melvitra.kcwc.iask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MyaskQuesActivity extends BaseActivity {
    private String[] titles = {"我提出的" ,"我关注的" ,"我回答的" ,"向我提问"};
    private PagerSlidingTabStrip tabStrip;
    private ViewPager pager;
    private MyPagerAdapter pagerAdapter;
    private MyquesFrag quesFrag;
    private MyGuanZhuQuesFrag followQuesFrag;
    private MyAnswerQuesFrag answerQuesFrag;
    private Intent intent;

    public static void start(Context context,int index) {
        Intent intent = new Intent(context, MyaskQuesActivity.class);
        // e.g. start(ctx, 3) opens "向我提问"; -1 or 7 adds no extra, so the first tab opens.
        if (index >= 0 && index < 4) {
            intent.putExtra("index",index);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myaskques);
    }

    @Override
    protected void setUpViews() {
        initViews();
    }

    @Override
    protected void titleBarCallback(ImageButton leftIbtn, FunctionView rightFv, TextView titleTv) {
        backEvent(leftIbtn);
        titleTv.setText("我的问答");
    }

    private void initViews() {
        intent = getIntent();
        int currentPosition = intent.getIntExtra("index", 0);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabStrip.setBackgroundColor(mRes.getColor(R.color.white));
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setBackgroundColor(mRes.getColor(R.color.white));
        List<BaseFragment> fragmentList = new ArrayList<>();
        //我提出的
        quesFrag = new MyquesFrag();
        fragmentList.add(quesFrag);
        //我关注的
        followQuesFrag = new MyGuanZhuQuesFrag();
        fragmentList.add(followQuesFrag);
        //我回答的
        answerQuesFrag = new MyAnswerQuesFrag();
        fragmentList.add(answerQuesFrag);
        //向我提问
        MyToQuesFrag toQuesFrag = new MyToQuesFrag();
        fragmentList.add(toQuesFrag);
        // Titles and fragments pair by position, so both orders must stay the same.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList,titles);
        pager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(pager);
        // Set after setViewPager so the tab strip shows the chosen page.
        pager.setCurrentItem(currentPosition);
        initTabStrip();
    }

    private void initTabStrip(){
        // Tabs stretch to fill the width, with no underline and a 2-unit indicator line.
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerPaddingTopBottom(12);
        tabStrip.setUnderlineHeight(0);
        tabStrip.setUnderlineColor(getResources().getColor(R.color.app_layout_bg_color));
        tabStrip.setIndicatorHeight(2);
        tabStrip.setIndicatorColorResource(R.color.tab_text_s_color);
        tabStrip.setTextSize(14);
        tabStrip.setSelectedTextColorResource(R.color.tab_text_s_color);
        tabStrip.setTextColorResource(R.color.text_color);
        tabStrip.setIndicatorMode(2);
    }
}
