/*
 * Search tab for coupons. initSearchBar sets searchMode to 5 and attaches a SeekDetailsPresenter.
 * search requests the "coupon" list for the keyword and page. The presenter answers through
 * dataListSucceed, whose ISearchResult list goes to showResults, or through dataListDefeated,
 * whose message is shown as a toast. A tapped row becomes a RoadBookItem of type 3 and goes to
 * onNodeSelected with no location.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.search;

import android.os.Bundle;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookItem;
import com.melvitra.kcwc.mvp.presenter.SeekDetailsPresenter;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.mvp.view.SeekDetailsView;
import com.melvitra.kcwc.seek.model.ISearchResult;
import com.melvitra.kcwc.util.ToastUtil;

public class RBSearchCouponFragment extends AbsRBSearchFragment implements SeekDetailsView{

    SeekDetailsPresenter presenter;

    @Override
    public void dataListSucceed(Object dataList) {
        // The cast is unchecked, so the presenter must deliver an ISearchResult here or a
        // ClassCastException follows.
        ISearchResult searchResult = (ISearchResult) dataList;
        showSearchResult(searchResult);
    }

    @Override
    protected void search(String keyword, int nextpage) {
        // Unlike the organization and goods tabs, the first argument is the fixed "coupon" with no
        // user id, and the fourth is a constant 1; the page goes last.
        presenter.getsDispatchList("coupon", "", keyword, 1, nextpage);
    }

    @Override
    public void initSearchBar() {
        searchMode = 5;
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
                RoadBookItem bookItem = new RoadBookItem(3, values[0]);
                // A null location means the coupon node carries only the item built from the
                // tapped row.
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
    public void showLoadingTasksError() {    ToastUtil.show(getActivity(),"网络不给力...");
    }

    /**
     * Builds the tab with its title set and empty arguments; the search type comes from search,
     * not from the bundle.
     */
    public static RBSearchCouponFragment newInstance() {
        RBSearchCouponFragment fragment = new RBSearchCouponFragment();
        fragment.setFragmentTitle("券");
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }
}
