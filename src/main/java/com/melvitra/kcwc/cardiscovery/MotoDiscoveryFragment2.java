/*
 * Motorcycle tab of the discovery list, built on BaseCarDiscoveryFragment. It supplies the title,
 * the "moto" vehicle type, the adapter and the filter icon. Opening the filter requires login and
 * shows MotoComprehensiveFilterFragment, targeted back at this fragment with FILTER_REQUEST_CODE.
 * Its result arrives in onActivityResult, which stores the selected filters, rebuilds paramBuilder
 * from the intent, resets to page 1 and requests data again. selectedFilters carries the last
 * choices into the next filter dialog's arguments.
 */
package com.melvitra.kcwc.cardiscovery;

import android.content.Intent;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.cardiscovery.view.BaseCarDiscoveryFragment;
import com.melvitra.kcwc.cardiscovery.view.CarAndAdViewHolder;
import com.melvitra.kcwc.mvp.model.CarFilterCond;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;
import com.melvitra.kcwc.see.MotoComprehensiveFilterFragment;
import com.melvitra.kcwc.util.UserUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class MotoDiscoveryFragment2 extends BaseCarDiscoveryFragment<CarSeriesDetailModel> {
    public static final String MOTO_TYPE = VehicleTypes.MOTO_KEY;
    /**
     * Starts empty and is replaced wholesale by each accepted filter result.
     */
    HashMap<String, ArrayList<CarFilterCond>> selectedFilters = new HashMap<>();

    /**
     * onFilterResult ignores results carrying any other request code.
     */
    public static final int FILTER_REQUEST_CODE = 11002;

    @Override
    protected void initView() {
        super.initView();
        shaixuanIcon.setBackgroundResource(R.drawable.icon_sx_car442x);
    }


    @Override
    public CharSequence getFragmentTitle() {
        return "摩托车";
    }

    @Override
    protected CommonListAdapter<CarSeriesDetailModel> createAdapter(ArrayList list) {
        return CarAndAdViewHolder.createAdapter(getActivity(), list);
    }

    @Override
    protected String getVehicleType() {
        return MOTO_TYPE;
    }

    @Override
    protected void openFilter() {
        // If the user is not logged in, no filter dialog is shown.
        if (!UserUtil.checkLogin(getActivity())) return;
        MotoComprehensiveFilterFragment carFilterFragment = new MotoComprehensiveFilterFragment();
        carFilterFragment.setArguments(paramBuilder.getSelectedFilters(selectedFilters));
        carFilterFragment.setTargetFragment(this, FILTER_REQUEST_CODE);
        carFilterFragment.show(getFragmentManager(), MotoComprehensiveFilterFragment.class.getSimpleName());
    }

    @Override
    protected void refreshData() {
        requestData(paramBuilder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        onFilterResult(requestCode, resultCode, intent);
    }

    /**
     * Opens the same filter dialog as openFilter, with the same login check and request code.
     */
    public void checkTopCardAd() {
        if (!UserUtil.checkLogin(getActivity())) return;
        MotoComprehensiveFilterFragment carFilterFragment = new MotoComprehensiveFilterFragment();
        carFilterFragment.setArguments(paramBuilder.getSelectedFilters(selectedFilters));
        carFilterFragment.setTargetFragment(this, FILTER_REQUEST_CODE);
        carFilterFragment.show(getFragmentManager(), MotoComprehensiveFilterFragment.class.getSimpleName());


    }

    private void onFilterResult(int requestCode, int resultCode, Intent intent){
        if (requestCode != FILTER_REQUEST_CODE)
            return;
        // A null intent leaves the filters, paramBuilder and page unchanged.
        if (intent == null) return;
        Serializable bundle = intent.getSerializableExtra("key_selected_filters");
        // The selection is replaced only when the extra is a HashMap. Otherwise the previous
        // selection is kept.
        if (bundle != null && bundle instanceof HashMap) {
            selectedFilters = (HashMap<String, ArrayList<CarFilterCond>>) bundle;
        }
        // paramBuilder is rebuilt from the intent even when the selection map was not replaced.
        paramBuilder = DisCarParamBuilder.getFilterBack(intent, this);
        // Resets to the first page before reloading, so the filtered list starts from page 1.
        mPageIndex = 1;
        refreshData();
    }
}
