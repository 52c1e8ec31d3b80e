/*
 * Ask-expert list tab built on the shared ask layout. initView finds the ListView, registers the
 * pull-refresh delegate through BaseFragment and adds a bottom hint footer. The delegate keeps the
 * page counter and refresh flag in fields shared with the fragment, while updateData does nothing.
 */
package com.melvitra.kcwc.home.ask;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AskExpertFragment extends BaseFragment {

    private CommonListAdapter<String> adapter;

    private ListView listView;

    private List<String> items = new ArrayList<>();

    private View footerView; // 底部FooterView

    /**
     * Set to true when a pull-down refresh begins; nothing here clears it.
     */
    private boolean refreshing; // 是否下拉刷新

    /**
     * Page to request: reset to 1 on refresh and increased by one on each load-more, so a refresh
     * then two load-mores gives page 3.
     */
    private int page; // 请求页数


    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_common;
    }

    @Override
    protected void initView() {
        listView = (ListView) findView(R.id.listView);
        // The delegate field is already initialised when initView runs, because field initialisers
        // run at construction.
        initRefreshLayout(refreshListener);

        // Inflated with a null parent, so the footer gets no layout params from the list.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_hint_layout, null);
        // Decides on the list's current footer count: removes when it is exactly 1, adds when it
        // is 0, and does nothing for any other count.
        if (listView.getFooterViewsCount() == 1) {
            listView.removeFooterView(footerView);
        } else if (listView.getFooterViewsCount() == 0) {
            listView.addFooterView(footerView);
        }
    }


    private BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {


        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            refreshing = true;
            page = 1;

        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            // Returning false means the layout does not enter its loading-more state.
            page++;
            return false;
        }
    };


}
