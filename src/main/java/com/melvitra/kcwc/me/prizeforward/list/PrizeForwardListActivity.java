/*
 * Hosts three PFfragment tabs (not-started, ongoing and ended) in a view pager tied to a tab
 * layout. onCreate sets a white status bar, binds the layout with this activity for its click
 * handlers, then builds the tabs. refreshFirstTab opens the create screen and flags the
 * not-started tab to reload when it resumes.
 */
package com.melvitra.kcwc.me.prizeforward.list;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.databinding.PrizeForwardListBinding;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

public class PrizeForwardListActivity extends BaseActivity {

    PrizeForwardListBinding binding;
    /**
     * List order fixes the tab positions; index 0 is the not-started tab that refreshFirstTab
     * flags.
     */
    ArrayList<BaseFragment> fragments = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, PrizeForwardListActivity.class));
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtil.setStatusBar(this, Color.WHITE, true);
        binding = (PrizeForwardListBinding) DataBindingUtil.setContentView(this, R.layout.activity_prize_forward_list);
        binding.setActivity(this);
        initTabs();
    }

    private void initTabs() {
        // Clearing first keeps a second call from adding duplicate tabs.
        fragments.clear();

        //未进行
        fragments.add(new PFfragment().withStatus(PFfragment.TYPE_NOT_STARTED));

        //进行中
        fragments.add(new PFfragment().withStatus(PFfragment.TYPE_ONGOING));

        //已结束
        fragments.add(new PFfragment().withStatus(PFfragment.TYPE_ENDED));


        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        // The limit equals the tab count, so all three fragments stay alive off screen and keep
        // their loaded lists.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setScroll(false);
        binding.viewPager.setAdapter(mAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    public void onBackClick() {
        finish();
    }

    public void onRightClick() {

    }

    @Override
    protected void titleBarCallback(ImageButton leftImg, FunctionView funcTv, TextView titleTv) {

    }

    /**
     * Opens the create screen with no activity id and false, then sets updateOnResume on the first
     * tab so its list reloads on return.
     */
    public void refreshFirstTab() {
        GotoModuleUtils.openCreatePrizeForward(this,null, false);
        fragments.get(0).updateOnResume = true;

    }
}
