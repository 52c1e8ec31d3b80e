/*
 * Search tab for topics. initSearchBar sets searchMode to 6 and attaches a
 * RoadBookAddressPresenter, the same presenter type the address tab uses. search asks it for
 * topics by keyword. Only showRoadBookTopic passes results on to showResults, and the address and
 * org callbacks do nothing. A tapped row becomes a RoadBookItem of type 4 and is passed to
 * onNodeSelected without a location.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.search;

import android.os.Bundle;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookItem;
import com.melvitra.kcwc.mvp.model.RoadBookAddressModel;
import com.melvitra.kcwc.mvp.model.RoadBookOrgModel;
import com.melvitra.kcwc.mvp.model.RoadBookTopicModel;
import com.melvitra.kcwc.mvp.presenter.RoadBookAddressPresenter;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.mvp.view.RoadBookAddressView;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.List;

public class RBSearchTopicFragment extends AbsRBSearchFragment implements RoadBookAddressView {

    RoadBookAddressPresenter presenter;

    @Override
    protected void search(String keyword, int nextpage) {
        presenter.getRoadBookTopic(keyword);
    }

    @Override
    public void initSearchBar() {
        searchMode = 6;
        // presenter is set only here, so search must not run before initSearchBar.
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
                RoadBookItem bookItem = new RoadBookItem(4, values[0]);
                // The topic node carries only the item; no location model is built for it.
                onNodeSelected(null, bookItem);
            }
        };
    }

    @Override
    public void showRoadBookAddress(List<RoadBookAddressModel> dataList) {

    }

    @Override
    public void showRoadBookOrg(List<RoadBookOrgModel> dataList) {

    }

    @Override
    public void showRoadBookTopic(List<RoadBookTopicModel> dataList) {
        showResults(dataList);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (!active) {
            stopRefreshAll();}
    }

    @Override
    public void showLoadingTasksError() {    ToastUtil.show(getActivity(),"网络不给力...");
    }


    /**
     * Builds the tab with its title set and an empty argument bundle.
     */
    public static RBSearchTopicFragment newInstance() {
        RBSearchTopicFragment fragment = new RBSearchTopicFragment();
        fragment.setFragmentTitle("话题");
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }



}
