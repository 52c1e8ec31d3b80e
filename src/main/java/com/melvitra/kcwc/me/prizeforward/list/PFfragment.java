/*
 * Shows one tab of prize-forward activities, filtered by a status code, as a paged pull-to-refresh
 * list. withStatus must run before the view is created, since onViewCreated copies status into a
 * new PFLModel and starts the first refresh. updateData sends the current page to the model, and
 * every outcome, errors included, ends in onListLoaded, which stamps each item with the model and
 * the tab status before setData. Row holders talk back through two adapter click tags: one
 * refreshes at once, the other clears the list and flags a reload on resume.
 */
package com.melvitra.kcwc.me.prizeforward.list;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARefreshFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.databinding.JustBgarRvBinding;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PFfragment extends BaseBGARefreshFragment {

    JustBgarRvBinding binding;
    /**
     * Wraps the base class's items list, so clearing or filling items changes what this adapter
     * shows; extraItems holds only the empty placeholder.
     */
    HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter(items);
    PFLModel model;
    private int status;

    public static final int TYPE_NOT_STARTED = 1;
    public static final int TYPE_ONGOING = 2;
    public static final int TYPE_ENDED = 3;

    /**
     * Marker annotation with no members, put on ints meant to be one of the TYPE_ constants.
     */
    @interface StatusType {
    }


    /**
     * Sets the filter and the tab title and returns this for chaining. A value outside the three
     * constants is stored as the status but leaves the title unchanged.
     */
    public PFfragment withStatus(@StatusType int status){
        this.status = status;
        switch (status) {
            case TYPE_NOT_STARTED:
                fragmentTitle = "未进行";
                break;
            case TYPE_ONGOING:
                fragmentTitle = "进行中";
                break;
            case TYPE_ENDED:
                fragmentTitle = "已结束";
                break;
        }
        return this;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        updateOnResume = false;
        binding = (JustBgarRvBinding) DataBindingUtil.bind(v);
        EmptyViewHolder.register(adapter);
        PFItemViewHolder.register(adapter);
        adapter
                .addClickHandler(PFItemViewHolder.ACTION_UPDATE_TAG, (o) -> onUpdateCallback(o))
                .addClickHandler(PFItemViewHolder.ACTION_UPDATE_ON_RESUME, (o) -> onResumeRefresh(o));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        model = new PFLModel(this);
        model.status = status;
        // Paging starts at page 1, with 10 rows per page.
        mPageIndex = 1;
        model.pageSize = 10;
        refresh();
    }

    private void onUpdateCallback(Object o) {
        refresh();
    }

    /**
     * Clears the rows and rewinds paging (page 1, loaded index -1) without sending a request. It
     * sets updateOnResume so that the reload is left to the resume path.
     */
    private void onResumeRefresh(Object o) {
        updateOnResume = true;
        items.clear();
        mPageIndex = 1;
        loadedPageIndex = -1;
    }

    /**
     * Replaces the rows with a single placeholder whose text names this tab, for example
     * 暂无进行中的有奖转发活动 on the ongoing tab; tapping it refreshes.
     */
    @Override
    public void setIsEmpty() {
        items.clear();
        adapter.extraItems.clear();
        adapter.extraItems.add(new EmptyViewHolder.EmptyViewData().setActionText("暂无" + fragmentTitle + "的有奖转发活动")
                .setIconRes(R.drawable.icon_null2x)
                .setVisible(true)
                .setClickListener(this::onEmptyViewClick));
    }

    private void onEmptyViewClick(View v) {
        refresh();
    }


    @Override
    public void setHasData() {
        adapter.extraItems.clear();
    }

    @Override
    public void onRefreshFinished() {
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void updateData() {
        // Copies the page index into the model on every call, because the model keeps no paging
        // state of its own.
        updateOnResume = false;
        model.page = mPageIndex;
        model.getAwardForwardList(this::onListLoaded,
                this::onLoadFailed,
                this::onLoadException,
                this::onLoadSubscribed,
                this::onLoadComplete);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.just_bgar_rv;
    }


    /**
     * Failures are treated as an empty page: onListLoaded turns null into a new bean whose list is
     * null.
     */
    private void onLoadFailed(String s) {
        onListLoaded(null);
    }

    private void onLoadException(Throwable throwable) {
        onListLoaded(null);
    }

    private void onLoadSubscribed(Disposable disposable) {
        showLoadingDialog();
    }

    /**
     * Runs after both success and failure, and hides the loading dialog and the refresh
     * indicators.
     */
    private void onLoadComplete() {
        dismissLoadingDialog();
        stopRefreshAll();
    }

    /**
     * model and status must be set here because the JSON does not supply them. The row holder uses
     * the model for its requests and the status for the draft and detail checks.
     */
    private void onListLoaded(PFLlistBean pfLlistBean) {
        PFLlistBean bean = pfLlistBean == null ? new PFLlistBean() : pfLlistBean;
        List<PrizeForwardItem> list = bean.list;
        if (list!=null) {
            for (PrizeForwardItem itm : list) {
                itm.model = model;
                itm.status = status;
            }
        }

        // in local mode the not-started tab is shown empty
        if (AppConfig.isLocalMode() && status == TYPE_NOT_STARTED) {
            if (list != null) {
                list.clear();
            }
        }

        setData(list);
    }
}
