/*
 * Shows a paged, vertically scrolling feed of dynamic posts and leaves the fetching to subclasses.
 * initView binds the views, lets the subclass set itself up, then wires one shared adapter and a
 * scroll listener. Reaching the bottom calls the subclass's loadPage with the next page number,
 * and the subclass hands the response back through setDynamicData. pageIndex is the shared cursor:
 * it is raised before each load, reset to 1 by reloadData, and stepped back when a page comes back
 * empty, so the same page is asked for again.
 */
package com.melvitra.kcwc.see.shop.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.util.BGARefreshScrollingUtil;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.AbsDynamicFragment;
import com.melvitra.kcwc.me.view.UserDynamicItem;
import com.melvitra.kcwc.me.view.UserOrgDynamicItem;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.UserDynamicBean;
import com.melvitra.kcwc.seek.DynamicOperateHelper;
import com.melvitra.kcwc.util.HtmlFontUtil;

import java.util.ArrayList;

public abstract class BaseDynamicFragment extends AbsDynamicFragment {
    @BindView(R.id.rv_dynamic)
    RecyclerView rvDynamic;


    @BindView(R.id.layout_empty)
    RelativeLayout emptyLayout;

    @BindView(R.id.tv_no_data_tip)
    TextView tvNoDataTip;

    /**
     * Page numbers start at 1; setDynamicData treats page 1 as a replacement of the list and any
     * later page as an append.
     */
    int pageIndex = 1;
    private String title = "动态";

    @Override
    public CharSequence getFragmentTitle() {
        return title;
    }

    DynamicOperateHelper operateHelper;
    @Override
    protected void updateData() {
        reloadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_dynamic;
    }

    @Override
    protected  void initView(){
        ButterKnife.bind(this,convertView);


        setupViews();

        operateHelper = new DynamicOperateHelper(getActivity());
        operateHelper.attachPresenters();

        rvDynamic.setLayoutManager(new GridLayoutManager(getActivity(),1,GridLayoutManager.VERTICAL,false));
        // Starts from an empty list, so the adapter has a list and an item count of 0 before the
        // first response arrives.
        adapter.setList(new ArrayList());
        rvDynamic.setAdapter(adapter);
        rvDynamic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle and settling states are checked, so reaching the bottom is caught
                // after a fling as well as after a drag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) { // 空闲状态或者惯性滑动状态
                    if (BGARefreshScrollingUtil.isRecyclerViewToBottom(recyclerView)) {
                        // No response yet, or a server count above the rows shown, means more
                        // pages exist; for example, count 10 with 6 rows loads the next page,
                        // while count 10 with 10 rows stops.
                        if(dynamicData == null || dynamicData.count>adapter.getItemCount()) {
                            // pageIndex is raised before the call, so the subclass receives the
                            // new page number.
                            loadPage(++pageIndex);
                        }
                    }
                }
            }
        });

        adapter.setEventCallback(new DynamicFragmentEventListener());

        // A null or blank tip from the subclass falls back to the default text.
        CharSequence emptyTip = getEmptyTip();
        if(emptyTip == null || HtmlFontUtil.isBlankText(emptyTip.toString())){
            emptyTip = "暂无动态";
        }
        tvNoDataTip.setText(emptyTip);

        initMorePopWindow(true);
    }

    /**设置视图*/
    abstract void setupViews();

    abstract void loadPage(int pageIndex);
    abstract CharSequence getEmptyTip();

    /**
     * Last response received; the scroll listener compares its count with the adapter size to
     * decide whether to load more.
     */
    UserDynamicBean dynamicData;
    public void setDynamicData(UserDynamicBean dynamicData){
        this.dynamicData = dynamicData;

        // Page 1 replaces the adapter contents and shows the empty layout only when no rows
        // result; later pages append rows and always hide the empty layout.
        if(pageIndex == 1) {
            adapter.setList(dynamicData.feed);

            if(adapter.getItemCount()==0) {
                emptyLayout.setVisibility(View.VISIBLE);
            }else {
                emptyLayout.setVisibility(View.GONE);
            }

        }else{
            emptyLayout.setVisibility(View.GONE);
            if(dynamicData.feed != null) {
                adapter.getList().addAll(dynamicData.feed);
            }
        }


        adapter.notifyDataSetChanged();

        // An empty or missing page undoes the increment made by the scroll listener. For example,
        // pageIndex 3 with no feed goes back to 2, so the next bottom scroll asks for 3 again; on
        // page 1 it drops to 0, so the next scroll requests page 1.
        if(dynamicData.feed==null||dynamicData.feed.size() == 0){
            pageIndex--;
        }
    }


    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Rows are chosen per item: HomeListItems flagged by isOrgOrEvent use UserOrgDynamicItem,
     * other HomeListItems use UserDynamicItem, and any other object gets view type -1.
     */
    private BaseRVAdapter adapter = new BaseRVAdapter(){
        public static final int TYPE_USER_DYNAMIC = 0;
        public static final int TYPE_ORG_DYNAMIC = 1;
        @Override
        public BaseRVAdapter.CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseRVAdapter.CommonHolder holder = null;
            if (viewType == TYPE_USER_DYNAMIC) {
                holder = new CommonHolder(new UserDynamicItem(BaseDynamicFragment.this.getContext()));
            } else if (viewType == TYPE_ORG_DYNAMIC) {
                holder = new CommonHolder(new UserOrgDynamicItem(BaseDynamicFragment.this.getContext()));
            }
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            Object item = getItem(position);

            if(item instanceof HomeListItem){
                if(((HomeListItem) item).isOrgOrEvent()){
                    return TYPE_ORG_DYNAMIC;
                }else{
                    return TYPE_USER_DYNAMIC;
                }
            }
            return -1;
        }
    };
    @Override
    protected BaseRVAdapter getAdapter(){
        return adapter;
    }

    /**
     * Either request code with RESULT_OK restarts the feed from page 1; every other result is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 2501){
                reloadData();
            }else if(requestCode == 2500){
                reloadData();
            }
        }
    }

    /**
     * Resets the cursor before loading, so setDynamicData replaces the list rather than appending
     * to it.
     */
    private void reloadData(){
        pageIndex = 1;
        loadPage(pageIndex);
    }
}
