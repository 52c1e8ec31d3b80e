/*
 * Base for the message-list screens: it sets up a pull-to-refresh list, reads a tag type and a
 * message id from the hosting activity's intent, and asks a BaseMessagePresenter for pages of the
 * current user's messages. Each subclass supplies only its row adapter through initAdapter.
 * initView calls it before wrapping that adapter in a HeaderAndFooterWrapper, and every later
 * redraw goes through that wrapper. An anonymous presenter view receives the results: page 1
 * replaces the list, later pages append, and an empty later page adds a hint footer. The selection
 * calls map onto the adapter's edit flag and a reload of page 1.
 */
package com.melvitra.kcwc.me.message.frag;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.commonWrapper.HeaderAndFooterWrapper;
import com.melvitra.kcwc.me.message.MessageStoreRvAdapter;
import com.melvitra.kcwc.me.message.SelectableItem;
import com.melvitra.kcwc.me.message.SelectionController;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.mvp.presenter.BaseMessagePresenter;
import com.melvitra.kcwc.mvp.view.MessageStorePresenterView;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.EmptylayoutBtnView;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息的基类
 */
public abstract class BaseMessageFrag extends BaseFragment implements
        SelectionController {
    /**
     * The subclass must assign this in initAdapter, because initView dereferences it right after
     * that call.
     */
    protected MessageStoreRvAdapter adapter;
    protected EmptylayoutBtnView emptyView;
    /**
     * A subclass may set its own presenter inside initAdapter; initView creates the default one
     * only when this is still null.
     */
    protected BaseMessagePresenter presenter;
    BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * This wrapper, not adapter, is what the RecyclerView holds, so every change notification goes
     * to it; it also carries the hint footer shown after an empty later page.
     */
    private HeaderAndFooterWrapper headerWrapper;
    /**
     * Taken from the intent extra "tag_type" in initView and passed unchanged with every page
     * request; it is null when the extra is absent.
     */
    private String tagType;
    /**
     * Taken from the intent extra "id" with a default of 0, then sent with every page request.
     */
    private int messageId;

    protected abstract void initAdapter();

    protected String userId;

    @Override
    protected void updateData() {

    }

    @Override
    public void setAllSelected(boolean z) {
        // Only the adapter's edit flag changes here; how rows look in edit mode is left to the
        // adapter and its row views.
        adapter.editMode = z;
        headerWrapper.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_messagestore;
    }

    @Override
    protected void initView() {
        // The lookups need the inflated frag_messagestore layout, so initView must run after
        // getLayoutId's layout exists.
        emptyView = (EmptylayoutBtnView) findView(R.id.message_emptyTv);
        refreshLayout = (BGARefreshLayout) findView(R.id.layout_refresh);
        recyclerView = (RecyclerView) findView(R.id.rv_messsageStore);
        mRefreshLayout = refreshLayout;
        // Both extras are read from the hosting activity's intent, so the fragment must already be
        // attached when initView runs.
        tagType = getActivity().getIntent().getStringExtra("tag_type");
        messageId = getActivity().getIntent().getIntExtra("id",0);
        LoadMoreFooterView footerView = new LoadMoreFooterView(mContext, true);
        mRefreshLayout.setRefreshViewHolder(footerView);
        userId = UserUtil.getUserIdString(getContext());
        // This must come before the presenter check and setList, since it creates adapter and may
        // also assign presenter.
        initAdapter();

        if (null == presenter) {
            presenter = new BaseMessagePresenter();
        }
        // Starts from an empty list so the callbacks' getList().clear() and addAll() have a list
        // to work on before the first response.
        adapter.setList(new ArrayList<>());
        // A vertical grid with one column lays the rows out as a plain list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false));
        headerWrapper = new HeaderAndFooterWrapper(adapter);
        recyclerView.setAdapter(headerWrapper);

        MessageStorePresenterView presenterView = new MessageStorePresenterView() {
            @Override
            public List adaptData(Object data) {
                // The cast assumes the presenter delivers an ArrayList of MessageAllModel;
                // adaptList passes it through unchanged.
                return adaptList((ArrayList<MessageAllModel>) data);
            }

            @Override
            public void onRequst(int pageIndex) {
                // Later pages reuse the same user id, tag type and message id as the first request
                // in initView.
                presenter.getMsgList(userId, pageIndex, tagType, messageId);
            }

            public List<MessageAllModel> adaptList(ArrayList<MessageAllModel> dateList) {
                return dateList;
            }


            @Override
            public void onSuccess(List dataList, List extraData) {
                // Page 1 replaces what is shown and later pages append: for example, 10 rows from
                // page 1 plus 10 from page 2 give 20 rows.
                if(getCurPage() == 1){
                    adapter.getList().clear();
                }
                adapter.getList().addAll(dataList);
                headerWrapper.notifyDataSetChanged();
                // The empty view is judged on the merged list, so an empty page 1 shows it and a
                // later page never hides existing rows.
                if (null == adapter.getList() || adapter.getList().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                // Passing false also stops the refresh layout's animations, through
                // setLoadingIndicator below.
                setLoadingIndicator(false);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                ToastUtil.show(mContext, errorMsg);
                setLoadingIndicator(false);
            }

            @Override
            public void prepare() {
                new RefreshLayoutTrigger(mRefreshLayout, this);
            }

            @Override
            public void setLoadingIndicator(boolean active) {
                showLoadingIndicator(active);
                // The refresh animations are stopped only when loading ends, never when it starts.
                if (!active) {
                    stopRefreshAll();
                }
            }

            @Override
            public void showLoadingTasksError() {
                ToastUtil.show(mContext, "网络失败");
                setLoadingIndicator(false);
            }

            @Override
            public void onPageEmpty(int curPage, List dataList) {
                super.onPageEmpty(curPage, dataList);
                setLoadingIndicator(false);
                // An empty first page wipes old rows and shows the empty view, so a reload that
                // returns nothing does not leave stale messages.
                if (curPage == 1) {
                    adapter.getList().clear();
                    headerWrapper.notifyDataSetChanged();
                    if (null == adapter.getList() || adapter.getList().size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                } else if (curPage >= 1) {
                    View footerView = View.inflate(getContext(), R.layout.footer_listview_hint, null);
                    footerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // Clearing first keeps at most one hint footer, even when several empty later
                    // pages arrive.
                    headerWrapper.clearFootViews();
                    headerWrapper.addFootView(footerView);
                    headerWrapper.notifyDataSetChanged();
                }
            }

            @Override
            public Context getContext() {
                return mContext;
            }
        };
        // The view is attached before prepare and the first request, so responses and the refresh
        // trigger find a view to report to.
        presenter.attachView(presenterView);
        presenterView.prepare();
        // The first page is requested directly with index 1, using the same arguments as onRequst.
        presenter.getMsgList(userId, 1, tagType, messageId);
        showLoadingDialog();

    }


    @Override
    public List<SelectableItem> getSelectedItems() {
        // Returns the adapter's list as getList gives it, with no filtering by selection.
        return adapter.getList();
    }

    /**
     * 重新加载第一页并移除底部提示
     */
    @Override
    public void clearSelection() {
        presenter.getMsgList(userId, 1, tagType, messageId);
        // Drops the hint footer so that it does not stay under the freshly requested first page.
        headerWrapper.clearFootViews();
    }

    @Override
    public void onDestroyView() {
        // The presenter loses its view before the base class tears the fragment's views down.
        presenter.detachView();
        super.onDestroyView();
    }
}
