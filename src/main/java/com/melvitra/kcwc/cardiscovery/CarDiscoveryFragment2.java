/*
 * Shows the car tab of the discovery list and lets a logged-in user narrow it with a comprehensive
 * filter dialog. The dialog opens with the current selections and targets this fragment with
 * REQUEST_FILTER. Its result comes back through onActivityResult, which stores the new selections,
 * rebuilds paramBuilder from the result intent, resets paging to page 1 and reloads.
 */
package com.melvitra.kcwc.cardiscovery;

import android.content.Intent;
import android.os.Bundle;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.cardiscovery.view.BaseCarDiscoveryFragment;
import com.melvitra.kcwc.cardiscovery.view.CarAndAdViewHolder;
import com.melvitra.kcwc.mvp.model.CarFilterCond;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;
import com.melvitra.kcwc.see.CarComprehensiveFilterFragment;
import com.melvitra.kcwc.util.UserUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 发现-汽车
 * 
 */
public class CarDiscoveryFragment2 extends BaseCarDiscoveryFragment<CarSeriesDetailModel> {
    /**
     * Vehicle type this list requests, returned by getVehicleType.
     */
    public static final String TYPE_CAR = "car";
    /**
     * Request code set on the filter dialog as its target request; handleFilterResult acts only on
     * this code.
     */
    public static final int REQUEST_FILTER = 11002;
    /**
     * Filter selections keyed by string. They are passed into each new dialog so it reopens with
     * the last choices, and they are replaced from the dialog's result.
     */
    HashMap<String, ArrayList<CarFilterCond>> selectedFilters = new HashMap<>();


    @Override
    protected String getVehicleType() {
        return TYPE_CAR;
    }

    @Override
    protected void initView() {
        super.initView();
        shaixuanIcon.setBackgroundResource(R.drawable.icon_sx_car422x);
    }

    @Override
    protected void openFilter() {
        // If the login check fails, no dialog is shown.
        if (!UserUtil.checkLogin(getActivity())) {
            return;
        }
        CarComprehensiveFilterFragment addSeeFragment = new CarComprehensiveFilterFragment();
        Bundle bundle = paramBuilder.getSelectedFilters(selectedFilters);
        addSeeFragment.setArguments(bundle);
        addSeeFragment.setTargetFragment(this, REQUEST_FILTER);
        addSeeFragment.show(getFragmentManager(), CarComprehensiveFilterFragment.class.getSimpleName());
    }

    /**
     * Opens the same filter dialog as openFilter, with the same login check and request code.
     */
    public void checkTopCardAd() {
        if (!UserUtil.checkLogin(getActivity())) {
            return;
        }
        CarComprehensiveFilterFragment addSeeFragment = new CarComprehensiveFilterFragment();
        Bundle bundle = paramBuilder.getSelectedFilters(selectedFilters);
        addSeeFragment.setArguments(bundle);
        addSeeFragment.setTargetFragment(this, REQUEST_FILTER);
        addSeeFragment.show(getFragmentManager(), CarComprehensiveFilterFragment.class.getSimpleName());
    }

    @Override
    protected void refreshData() {
        requestData(paramBuilder);
    }

    @Override
    public CharSequence getFragmentTitle() {
        return "汽车";
    }

    @Override
    public CommonListAdapter<CarSeriesDetailModel> createAdapter(ArrayList list) {
        return CarAndAdViewHolder.createAdapter(getActivity(), list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleFilterResult(requestCode, resultCode, data);
    }

    private void handleFilterResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_FILTER:
                if (data == null) {
                    return;
                }
                Serializable selected = data.getSerializableExtra("key_selected_filters");
                if (selected != null && selected instanceof HashMap) {
                    selectedFilters = (HashMap<String, ArrayList<CarFilterCond>>) selected;
                }
                // paramBuilder is rebuilt from the result intent even when the selections extra
                // was missing or not a HashMap.
                paramBuilder = DisCarParamBuilder.getFilterBack(data, this);
                // Paging restarts at 1 before the reload, so the filtered results replace the list
                // from the first page.
                mPageIndex = 1;
                refreshData();
                break;
        }
    }

}
