/*
 * Search tab for organizations. initSearchBar sets searchMode to 3 and attaches a
 * SeekDetailsPresenter. search sends the user id and the "organization" type with the keyword and
 * page. The presenter's reply reaches dataListSucceed as an ISearchResult whose list is shown, or
 * dataListDefeated, whose message is toasted. Tapping a row wraps it in a RoadBookItem of type 2
 * and passes it to onNodeSelected with no location.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.search;

import android.os.Bundle;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookItem;
import com.melvitra.kcwc.mvp.presenter.SeekDetailsPresenter;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.mvp.view.SeekDetailsView;
import com.melvitra.kcwc.seek.model.ISearchResult;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ToastUtil;

public class RBSearchOrgFragment extends AbsRBSearchFragment implements SeekDetailsView{

    SeekDetailsPresenter presenter;

    @Override
    public void dataListSucceed(Object dataList) {
        // The cast is unchecked, so a reply of any other type throws here.
        ISearchResult searchResult = (ISearchResult) dataList;
        showSearchResult(searchResult);
    }

    @Override
    protected void search(String keyword, int nextpage) {
        // The user id comes first and nextpage last, which lets the base class ask for later pages
        // of the same keyword.
        presenter.getsDispatchList(UserUtil.getUserIdString(mContext) ,"organization" ,"" , keyword ,nextpage);
    }

    @Override
    public void initSearchBar() {
        searchMode = 3;
        presenter = new SeekDetailsPresenter();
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
                RoadBookItem bookItem = new RoadBookItem(2, values[0]);
                // A null location is passed because an organization node is carried entirely by
                // the item.
                onNodeSelected(null, bookItem);
            }
        };
    }

    public void showSearchResult(ISearchResult searchResultMo) {
        showResults(searchResultMo.getList());
    }

    @Override
    public void dataListDefeated(String s) {
        ToastUtil.show(mContext,s);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (!active) {
            stopRefreshAll();}
    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.show(getActivity(),"网络不给力...");
    }

    /**
     * Builds the tab with its title and an empty argument bundle; nothing in the bundle picks the
     * search type.
     */
    public static RBSearchOrgFragment newInstance() {
        RBSearchOrgFragment fragment = new RBSearchOrgFragment();
        fragment.setFragmentTitle("店铺");
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }
}
