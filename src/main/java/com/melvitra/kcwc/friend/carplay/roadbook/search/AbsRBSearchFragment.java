/*
 * Base for the road-book search tabs. Each tab watches the shared search box as a TextWatcher and
 * debounces input by 300 ms through searchHandler, then calls the subclass's search(keyword,
 * page). The refresh layout delegate either restarts from page one or requests the next page.
 * Subclasses deliver each page through showResults, which rewrites dataList in place; this is the
 * same list the adapter was given in initView. keyword, pageNo and hasMore are shared by the
 * debounce handler, the refresh delegate and showResults.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.search;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookSearchCommonAdapter;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookItem;
import com.melvitra.kcwc.mvp.model.LocationNodeModel;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.seek.model.SearchLabelModel;
import com.melvitra.kcwc.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsRBSearchFragment extends BaseFragment implements //
        TextWatcher {

    @BindView(R.id.rv_common) RecyclerView rvCommon;
    RoadBookSearchCommonAdapter adapter;
    private final int firstPage  = 1;
    int               pageNo     = 1;
    List<Object>      dataList   = new ArrayList<>();
    String            keyword;
    /**
     * Placeholder row used when page one brings nothing. The same instance is removed again once a
     * later page adds data.
     */
    private SearchLabelModel emptyLabel = new SearchLabelModel(14, "空布局");

    protected int searchMode;

    boolean hasMore = true;
    /**
     * Pull-to-refresh restarts at page one with the current keyword. Load-more pre-increments
     * pageNo, so from page 1 it requests page 2, and it does so only while hasMore is true.
     */
    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener  = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            pageNo = firstPage;
            hasMore = true;
            search(keyword, pageNo);
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

            if (hasMore) {
                search(keyword, ++pageNo);
            }
            return false;
        }
    };
    /**
     * Receives the debounced message from scheduleSearch. Its text becomes the current keyword,
     * and it searches from page one with paging re-enabled.
     */
    Handler              searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            keyword = (String)msg.obj;
            pageNo = firstPage;
            hasMore = true;
            search(keyword, pageNo);
        }
    };

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void updateData() {

    }

    /**
     * The presenter is destroyed before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        destoryPresenter(getPresenter());
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rb_search;
    }

    /**
     * The adapter is handed dataList itself, so later changes made by showResults are what it
     * lists.
     */
    @Override
    protected void initView() {
        initSearchBar();
        initRefreshLayout(refreshListener);  //refresh layout

        rvCommon.setLayoutManager(new GridLayoutManager(getActivity(), 1, OrientationHelper.VERTICAL, false));

        adapter = new RoadBookSearchCommonAdapter();
        adapter.setEventCallback(getEventCallback());
        adapter.setList(dataList);
        rvCommon.setAdapter(adapter);
    }

    /**
     * Subclasses fetch the given page for the keyword and report it through showResults, which
     * reads pageNo to decide between replacing and appending.
     */
    protected abstract void search(String s, int pageNo);

    /**
     * init views add to action bar.
     */
    protected abstract void initSearchBar();

    protected abstract BaseRVAdapter.EventCallback getEventCallback();

    protected abstract WrapPresenter getPresenter();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Every non-empty change reschedules the search. Clearing the box cancels any pending search
     * and calls unDispose, but dataList keeps its old rows; the adapter is only notified.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
            scheduleSearch(s.toString());
        } else {
            getPresenter().unDispose();
            searchHandler.removeMessages(1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Debounce: each call cancels the pending message of what 1 and posts a new one. Typing "a",
     * "ab", "abc" within 300 ms therefore runs a single search for "abc", 300 ms after the last
     * keystroke.
     */
    private void scheduleSearch(@Nullable String s) {
        getPresenter().unDispose();
        searchHandler.removeMessages(1);
        Message msg = new Message();
        msg.obj = s;
        msg.what = 1;
        searchHandler.sendMessageDelayed(msg, 300);
    }

    /**
     * On page one the list is replaced: data [x, y] gives [x, y], and null or empty data gives
     * [emptyLabel]. On later pages non-empty data drops emptyLabel and is appended, while empty
     * data leaves the list unchanged.
     */
    protected void showResults(List data) {

        if (pageNo == firstPage) {
            dataList.clear();
            if (!ListUtils.isListEmpty(data)) {
                if (data.size() > 0) {
                    dataList.addAll(data);
                } else {
                    dataList.add(emptyLabel);
                }
            } else {
                dataList.add(emptyLabel);
            }
        } else if (!ListUtils.isListEmpty(data)) {
            if (dataList.contains(emptyLabel))
                dataList.remove(emptyLabel);
            dataList.addAll(data);
        }

        adapter.setKeywordAndMode(keyword, searchMode);
    }

    /**
     * Selections are forwarded only when the host activity implements OnNodeSelectedListener;
     * otherwise they are dropped.
     */
    protected void onNodeSelected(LocationNodeModel locationNode, RoadBookItem item) {
        if (getActivity() instanceof OnNodeSelectedListener) {
            ((OnNodeSelectedListener)getActivity()).onNodeSelected(locationNode, item);
        }
    }

    public interface OnNodeSelectedListener {
        void onNodeSelected(LocationNodeModel locationNode, RoadBookItem item);
    }
}
