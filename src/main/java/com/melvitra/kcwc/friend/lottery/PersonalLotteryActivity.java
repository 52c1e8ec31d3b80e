/*
 * Hosts the user's own lotteries in a two-page pager: the first page lists lotteries the user
 * joined, the second those the user created. initViews builds both fragments and the pager. It
 * then replaces the tab strip's tabs with custom text views whose colour and style follow
 * selection. The title bar's function button is captured in setupTitleBar and shared with the page
 * listener. It opens the lottery publishing screen, stays hidden on the first page and appears on
 * the second only for a logged-in user.
 */
package com.melvitra.kcwc.friend.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonPageAdapter;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.databinding.ActivityPersonalSaleCarBinding;
import com.melvitra.kcwc.friend.lottery.release.PushLotteryActivity;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonalLotteryActivity extends DbActivity<ActivityPersonalSaleCarBinding> {
    CommonPageAdapter pageAdapter;
    List<Fragment>    fragments = new ArrayList<>();
    /**
     * Tab labels in page order. titles[i] labels fragments.get(i), so both must keep the same
     * length and order.
     */
    String[]          titles    = new String[] { "我参与的", "我发起的" };
    /**
     * Set in setupTitleBar. The page listener skips it while it is still null.
     */
    FunctionView      functionView;

    /**
     * Starts the screen with no extras, unlike the two launchers below, which put an id.
     */
    public static void initScreenSize(Context context) {
        Intent intent = new Intent(context, PersonalLotteryActivity.class);
        context.startActivity(intent);
    }

    public static void launchWithId(Context context, int id) {
        Intent intent = new Intent(context, PersonalLotteryActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);

    }

    /**
     * Same as launchWithId but with caller-supplied Intent flags. setFlags replaces any flags the
     * intent already had.
     */
    public static void launchWithFlags(Context context, int flags, int id) {
        Intent intent = new Intent(context, PersonalLotteryActivity.class);
        intent.setFlags(flags);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_personal_sale_car;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        findViewById(R.id.split).setVisibility(View.GONE);
        // Cleared so the list holds exactly the two pages added next, matching the two titles even
        // if initViews runs again.
        fragments.clear();

        fragments.add(PersonalLotteryJoinFragment.newInstance());
        fragments.add(PersonalLotteryCreateFragment.newInstance());

        pageAdapter = new CommonPageAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(pageAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager, true);

        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 (joined) hides the create button. Any other page shows it, but only when
                // UserUtil reports a login, so a logged-out user never gets it.
                switch (position) {
                    case 0:
                        if (functionView != null) {
                            functionView.setVisibility(View.INVISIBLE);
                        }
                        break;
                    default:
                        if (functionView != null && UserUtil.isLogin(context)) {
                            functionView.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tabs created by setupWithViewPager are removed and rebuilt with views inflated from
        // tabview_favourite. The cast requires that layout's root to be a TextView.
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab mTab = binding.tabLayout.newTab();
            View mTabView = LayoutInflater.from(PersonalLotteryActivity.this).inflate(R.layout.tabview_favourite, null, false);
            TextView mTxtTitle = (TextView) mTabView;
            mTxtTitle.setText(titles[i]);
            mTab.setCustomView(mTxtTitle);
            binding.tabLayout.addTab(mTab);
        }

        // Tab style changes only when selection moves between tabs; reselecting a tab leaves it as
        // is.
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
        // update first tab style

        updateTabStyle(binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition()), true);
    }

    /**
     * findViewById also matches the view it is called on, so the inflated root TextView itself
     * must carry the favourite_tab id; otherwise this returns null and the next line throws.
     * Selected tabs get tv_333333 with the bold style, and others get tv_666666 with the normal
     * style.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelect) {
        if (isSelect) {
            TextView mTxtTabTitle = (TextView)tab.getCustomView().findViewById(R.id.favourite_tab);
            mTxtTabTitle.setTextColor(resources.getColor(R.color.tv_333333));
            mTxtTabTitle.setTextAppearance(context, R.style.TabTextBoldStyle);
        } else {
            TextView mTxtTabTitle = (TextView)tab.getCustomView().findViewById(R.id.favourite_tab);
            mTxtTabTitle.setTextColor(resources.getColor(R.color.tv_666666));
            mTxtTabTitle.setTextAppearance(context, R.style.TabTextNormalStyle);
        }
    }

    @Override
    protected void setupTitleBar(ImageButton backButton, FunctionView functionView, TextView titleTxtView) {
        titleTxtView.setText("我的抽奖");
        setBackClickListener(backButton);
        this.functionView = functionView;
        // Starts hidden because the pager opens on page 0. removeAllViews clears any children the
        // button holds before its text is set.
        this.functionView.setVisibility(View.INVISIBLE);
        this.functionView.removeAllViews();
        this.functionView.setText("发起");
        this.functionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the lottery publishing screen from this activity's context.
                PushLotteryActivity.start(PersonalLotteryActivity.this.context);
            }
        });
    }
}
