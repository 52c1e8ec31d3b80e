/*
 * Search tab that finds places by keyword and turns a picked place into a road-book location node.
 * initSearchBar sets searchMode to 2 and attaches a RoadBookAddressPresenter. search asks that
 * presenter for addresses, and results come back through showRoadBookAddress into showResults,
 * while the org and topic callbacks do nothing here. A tapped row becomes a RoadBookItem of type
 * 1, passed with a NormalLocationModel built from the row to onNodeSelected.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.search;

import android.os.Bundle;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookItem;
import com.melvitra.kcwc.mvp.model.NormalLocationModel;
import com.melvitra.kcwc.mvp.model.RoadBookAddressModel;
import com.melvitra.kcwc.mvp.model.RoadBookOrgModel;
import com.melvitra.kcwc.mvp.model.RoadBookTopicModel;
import com.melvitra.kcwc.mvp.presenter.RoadBookAddressPresenter;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.mvp.view.RoadBookAddressView;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.List;

public class RBSearchAddressFragment extends AbsRBSearchFragment implements RoadBookAddressView {

    RoadBookAddressPresenter presenter;

    @Override
    protected void search(String keyword, int nextpage) {
        presenter.getRoadBookAddress(keyword);
    }

    @Override
    public void initSearchBar() {
        // presenter is assigned only here, so search and getPresenter depend on this having run
        // first.
        searchMode = 2;
        presenter = new RoadBookAddressPresenter();
        presenter.attachView(this);

    }

    @Override
    public WrapPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected BaseRVAdapter.EventCallback getEventCallback() {
        return new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int type, Object... values) {

                // values[0] is the tapped row's model: it is stored in the item and also cast to
                // RoadBookAddressModel, so the adapter must hand over that type first.
                RoadBookItem bookItem = new RoadBookItem(1, values[0]);
                selectAddress((RoadBookAddressModel) values[0], bookItem);

            }
        };
    }

    @Override
    public void showRoadBookAddress(List<RoadBookAddressModel> dataList) {
        showResults(dataList);
    }

    @Override
    public void showRoadBookOrg(List<RoadBookOrgModel> dataList) {

    }

    @Override
    public void showRoadBookTopic(List<RoadBookTopicModel> dataList) {

    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (!active) {
            stopRefreshAll();
        }
    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.show(getActivity(), "网络不给力...");
    }

    public static RBSearchAddressFragment newInstance() {
        RBSearchAddressFragment fragment = new RBSearchAddressFragment();
        fragment.setFragmentTitle("地点");
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    /** Location is given as "longitude,latitude". */
    public void selectAddress(RoadBookAddressModel addressName , RoadBookItem bookItem) {
        NormalLocationModel model = new NormalLocationModel();
        // For "116.40,39.90" the split gives str[0] "116.40" as longitude and str[1] "39.90" as
        // latitude; a value without a comma throws at str[1].
        String[] str = addressName.getLocation().split(",");
        model.setLatitude(str[1]);
        model.setLongitude(str[0]);
        model.setName(addressName.getName());
        model.setAddress(addressName.getAddress());
        onNodeSelected(model , bookItem);
    }
}
