/*
 * Hosts two FHuoDongFragment pages, types 1 and 2, in a ViewPager with tabs for one profile.
 * withParams must set the profile id and nickname before initView. setupPager compares that id
 * with the signed-in user's id to choose the heading "Wo" or "Ta". The child fragments are built
 * once per instance and reused when the view is rebuilt, while the pager adapter is created again
 * each time.
 */
package com.melvitra.kcwc.me.huodong;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.databinding.MainHuoDongBinding;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 活动Fragment
 */
public class MainHuoDongFragment extends BaseFragment {

    private MainHuoDongBinding binding;
    private List<BaseFragment> fragments;
    private PagerAdapter pagerAdapter = null;
    String userId = "";
    String nickname = "";

    public MainHuoDongFragment withParams(String userId, String nickname) {
        this.userId = userId;
        this.nickname = nickname;
        return this;
    }

    @Override
    public CharSequence getFragmentTitle() {
        return "活动";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_huo_dong;
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected void initView() {
        setupPager();
    }

    private void setupPager() {
        binding = DataBindingUtil.bind(convertView);

        // The children are created only on the first setup, so their heading reflects the user and
        // profile at that moment.
        if (fragments == null) {
            fragments = new ArrayList<>();

            String headTitle="";
            // ""+userId turns the profile id into a String so it can be compared with the
            // signed-in id string.
            if(UserUtil.getUserIdString(getContext()).equals(""+userId)){
                headTitle="Wo";
            }else{
                headTitle="Ta";
            }
            fragments.add(new FHuoDongFragment().setParams(userId, nickname, 1,headTitle));
            fragments.add(new FHuoDongFragment().setParams(userId, nickname, 2,headTitle));

        }
        // A new adapter wraps the same child list each time the view is rebuilt.
        pagerAdapter = new MyPagerAdapter(getFragmentManager(), fragments);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setAdapter(pagerAdapter);
    }


}
