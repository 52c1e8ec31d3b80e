/*
 * Hosts a two-tab pager for a car owner's own sales: the first tab is PersonalSaleInfoFragment and
 * the second is the application list, with titles from tabTitles in the same order. The title
 * bar's function button opens the car release screen. The startWithId and startWithFlags starters
 * put a car id under "id", and startWithFlags also sets the given intent flags.
 */
package com.melvitra.kcwc.me.sale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonPageAdapter;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.databinding.ActivityPersonalSaleCarBinding;
import com.melvitra.kcwc.see.sale.release.ReleaseCarSaleActivity;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonalSaleCarsActivity extends DbBaseActivity<ActivityPersonalSaleCarBinding> {
    CommonPageAdapter pagerAdapter;
    /**
     * Fragment order must match tabTitles, since the pager adapter pairs them by index.
     */
    List<Fragment> fragments = new ArrayList<>();
    String[] tabTitles = {"宝贝信息", "参展申请"};
    public static void start(Context context) {
        Intent starter = new Intent(context, PersonalSaleCarsActivity.class);
        context.startActivity(starter);
    }

    public static void startWithId(Context context, int carId) {
        Intent starter = new Intent(context, PersonalSaleCarsActivity.class);
        starter.putExtra("id", carId);
        context.startActivity(starter);
    }

    public static void startWithFlags(Context context, int flags, int carId) {
        Intent starter = new Intent(context, PersonalSaleCarsActivity.class);
        starter.setFlags(flags);
        starter.putExtra("id", carId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {

        return R.layout.activity_personal_sale_car;
    }

    /**
     * The list is cleared first so a repeat call does not add the two fragments again.
     */
    @Override protected void initViews(Bundle savedInstanceState) {
        findViewById(R.id.split).setVisibility(View.GONE);
        fragments.clear();
        fragments.add(PersonalSaleInfoFragment.newInstance());
        fragments.add(PersonalSaleApplyFragment.newInstance());

        pagerAdapter = new CommonPageAdapter(getSupportFragmentManager(), fragments,tabTitles);

        binding.viewPager.setAdapter(pagerAdapter);

        // Tabs linked to the pager are then all removed and rebuilt from tabTitles, so the tab
        // text always comes from that array.
        binding.tabLayout.setupWithViewPager(binding.viewPager, true);
        // add transition controller
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));

        binding.tabLayout.removeAllTabs(); //clean all tabs

        for(int i=0;i<tabTitles.length;i++){
            TabLayout.Tab tab=binding.tabLayout.newTab();

            tab.setText(tabTitles[i]);
            binding.tabLayout.addTab(tab);
        }
    }

    @Override protected void initMorePointActiondata() {

    }

    @Override protected void deleteAction(int itemType) {

    }

    @Override
    protected void titleBarCallback(ImageButton backImg, FunctionView functionView, TextView headTitleTv) {
        // The function button clears its child views, shows an add icon and makes its text label
        // visible before opening the release screen.
        headTitleTv.setText("车主自售");
        backEvent(backImg);
        functionView.removeAllViews();
        functionView.setImageResource(R.drawable.icon_add);
        findViewById(R.id.title_function_word).setVisibility(View.VISIBLE);
        functionView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                ReleaseCarSaleActivity.start(mContext,-1, -1,0);
            }
        });
    }
}
