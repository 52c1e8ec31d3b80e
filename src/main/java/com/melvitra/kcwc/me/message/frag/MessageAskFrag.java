/*
 * Question-and-answer message list that builds everything itself instead of extending
 * BaseMessageFrag. It wires a pull-to-refresh list, an adapter of AskMessageItem rows, and a
 * MessageListPresenter that asks for message type 15 in pages of 20. Each response is a
 * MessageSystemListBean whose data.lists becomes the page: page 1 replaces the rows and later
 * pages append. The adapter is set without a header/footer wrapper, and an empty later page
 * changes nothing on screen. The selection calls toggle edit mode and reload page 1.
 */
package com.melvitra.kcwc.me.message.frag;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.message.MessageStoreRvAdapter;
import com.melvitra.kcwc.me.message.SelectableItem;
import com.melvitra.kcwc.me.message.SelectionController;
import com.melvitra.kcwc.me.message.view.AskMessageItem;
import com.melvitra.kcwc.mvp.model.MessageSystemListBean;
import com.melvitra.kcwc.mvp.presenter.MessageListPresenter;
import com.melvitra.kcwc.mvp.view.MessageStorePresenterView;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.EmptylayoutBtnView;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

public class MessageAskFrag extends BaseFragment implements SelectionController {
    private RecyclerView recyclerView;
    private EmptylayoutBtnView emptyView;

    private MessageStoreRvAdapter adapter;
    private MessageListPresenter presenter;
    BGARefreshLayout refreshLayout;
    private String userId;

    // 是否处于编辑模式
    private boolean editMode = false;


    /**
     * Sent as the message type with every request; nothing in this class changes it.
     */
    private int msgType = 15;

    @Override
    protected void updateData() {

    }

    @Override
    public void setAllSelected(boolean z) {
        // The fragment keeps its own copy of the flag and mirrors it into the adapter.
        editMode = z;
        adapter.editMode = z;
        // The adapter is notified directly because it is not wrapped here.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_messagestore;
    }

    @Override
    protected void initView() {
        emptyView = (EmptylayoutBtnView) findView(R.id.message_emptyTv);
        // The tip text is set once, before any data arrives, so an empty result shows it.
        emptyView.setTipsText("尚未收到问答消息");
        refreshLayout = (BGARefreshLayout) findView(R.id.layout_refresh);
        recyclerView = (RecyclerView) findView(R.id.rv_messsageStore);
        mRefreshLayout = refreshLayout;
        LoadMoreFooterView footerView = new LoadMoreFooterView(mContext, true);
        mRefreshLayout.setRefreshViewHolder(footerView);
        // Set before any request, because both the first load and onRequst pass mPageSize.
        mPageSize = 20;

        // A new presenter is always created, so an earlier instance is replaced.
        presenter = new MessageListPresenter();

        userId = UserUtil.getUserIdString(getContext());

        adapter = new MessageStoreRvAdapter() {
            @Override
            public BaseRVAdapter.CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                AskMessageItem item = new AskMessageItem(MessageAskFrag.this.getContext());
                return new BaseRVAdapter.CommonHolder(item);
            }
        };
        adapter.setList(new ArrayList<>());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false));
        // The adapter goes straight onto the RecyclerView, with no wrapper and so no footer
        // support.
        recyclerView.setAdapter(adapter);

        MessageStorePresenterView presenterView = new MessageStorePresenterView() {
            @Override
            public List adaptData(Object data) {
                // The cast assumes the presenter hands over a MessageSystemListBean.
                return adaptBean((MessageSystemListBean) data);
            }

            @Override
            public void onRequst(int pageIndex) {
                presenter.getMsgList(userId, msgType, pageIndex, mPageSize);
            }

            public List<MessageSystemListBean.DataList> adaptBean(MessageSystemListBean model) {
                // A response whose data is null would throw here before any row is added.
                return model.data.lists;
            }


            @Override
            public void onSuccess(List dataList, List extraData) {
                // On success this stops only the refresh animations and does not call
                // showLoadingIndicator, unlike the base class.
                stopRefreshAll();
                // Page 1 clears the old rows first; for example, a refresh that returns 20 rows
                // shows exactly those 20.
                if(getCurPage() == 1){
                    adapter.getList().clear();
                }
                adapter.getList().addAll(dataList);
                // The empty view is decided after merging, so a later page never hides rows that
                // are already shown.
                if (null == adapter.getList() || adapter.getList().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageEmpty(int curPage, List dataList) {
                super.onPageEmpty(curPage, dataList);
                // Only an empty first page is handled; an empty later page leaves the rows as they
                // are and adds no hint footer.
                if (curPage == 1) {
                    adapter.getList().clear();
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                // A failure stops the spinners and shows the server's message.
                stopRefreshAll();
                ToastUtil.show(mContext, errorMsg);
            }

            @Override
            public void prepare() {
                new RefreshLayoutTrigger(mRefreshLayout, this);
            }

            @Override
            public void setLoadingIndicator(boolean active) {
                // This only forwards the flag and does not stop the refresh animations.
                showLoadingIndicator(active);
            }

            @Override
            public void showLoadingTasksError() {
                ToastUtil.show(mContext, "网络失败");
                // Hides the loading indicator directly instead of going through
                // setLoadingIndicator.
                showLoadingIndicator(false);
            }

            @Override
            public Context getContext() {
                return mContext;
            }
        };
        // The view is attached before the first request so the response has somewhere to go.
        presenter.attachView(presenterView);
        presenter.getMsgList(userId, msgType, 1, mPageSize);
    }


    @Override
    public List<SelectableItem> getSelectedItems() {
        return adapter.getList();
    }

    /**
     * 重新加载第一页
     */
    @Override
    public void clearSelection() {
        // Requests page 1 again with the same type and page size; the rows are replaced only when
        // that response arrives.
        presenter.getMsgList(userId, msgType, 1, mPageSize);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }
}
