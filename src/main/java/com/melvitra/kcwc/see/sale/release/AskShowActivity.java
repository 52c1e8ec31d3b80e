/*
 * Loads a paged list of SaleAskShowModel items into a RecyclerView with one header row, then lets
 * the user apply to one of them. AskShowPresenter fetches pages built from the shared
 * requestParams map, and the anonymous AskShowView puts each result into the header wrapper.
 * Tapping an item stores its id in eventId and asks ExhibitionApplyPresenter for an application
 * status check. If the status is 0, getStatusSuccess submits the application with the token,
 * eventId and threadId. A positive applyId in the reply opens ExhibitionApplyActivity and closes
 * this screen.
 */
package com.melvitra.kcwc.see.sale.release;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.AskShowAdapter;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.base.lvwrapper.HeaderAndFooterWrapper;
import com.melvitra.kcwc.databinding.ActivityAskShowBinding;
import com.melvitra.kcwc.databinding.ItemAskShowBinding;
import com.melvitra.kcwc.mvp.model.ExhibitionApplyModel;
import com.melvitra.kcwc.mvp.model.SaleApplySatusCheckModel;
import com.melvitra.kcwc.mvp.model.SaleAskShowModel;
import com.melvitra.kcwc.mvp.presenter.AskShowPresenter;
import com.melvitra.kcwc.mvp.presenter.ExhibitionApplyPresenter;
import com.melvitra.kcwc.mvp.view.AskShowView;
import com.melvitra.kcwc.mvp.view.ExhibitionApplyView;
import com.melvitra.kcwc.pageloader.trigger.SmartRefreshTrigger;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AskShowActivity extends DbBaseActivity<ActivityAskShowBinding> implements ExhibitionApplyView {

    /**
     * The second argument travels as the "id2" extra and is read back into secondaryId in
     * initViews.
     */
    public static void start(Context context, String id, String title) {
        Intent intent = new Intent(context, AskShowActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("id2", title);
        context.startActivity(intent);
    }

    /**
     * One map is reused for every list request; buildParams clears and refills it, and onSuccess
     * reads its "page" entry, so it always reflects the last request sent.
     */
    HashMap<String, String> requestParams = new HashMap<>();
    AskShowAdapter askShowAdapter;
    HeaderAndFooterWrapper headerWrapper;
    AskShowPresenter askShowPresenter;
    ExhibitionApplyPresenter exhibitionApplyPresenter;

    String threadId;
    String secondaryId;
    /**
     * Holds the id of the last tapped item, because the status-check callback does not carry which
     * item was tapped and getStatusSuccess needs it for the submission.
     */
    int eventId;

    @Override
    protected void titleBarCallback(ImageButton leftIcon, FunctionView rightIcon, TextView titleName) {
        super.titleBarCallback(leftIcon, rightIcon, titleName);

        leftIcon.setImageResource(R.drawable.icon_black_x);

        titleName.setText("车主自售参展邀约");

        backEvent(leftIcon);
    }

    @Override
    protected void initMorePointActiondata() {

    }

    @Override
    protected void deleteAction(int id) {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ask_show;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        threadId = getIntent().getStringExtra("id");
        secondaryId = getIntent().getStringExtra("id2");
        askShowAdapter = new AskShowAdapter(null, new AskShowAdapter.OnAskShowClickListener() {
            @Override
            public void onItemClick(SaleAskShowModel askShowModel, int position) {

                eventId = askShowModel.id;

                // initViews also creates the presenter at its end, so this branch only runs if
                // that has not happened yet; getStatusSuccess repeats the same guard.
                if(null == exhibitionApplyPresenter){
                    exhibitionApplyPresenter = new ExhibitionApplyPresenter();
                    exhibitionApplyPresenter.attachView(AskShowActivity.this);
                }

                exhibitionApplyPresenter.commitApplyStatusCheck(UserUtil.getToken(mContext),""+askShowModel.id);
            }
        });
        // clearHeaders before addHeaderLayout leaves exactly one header row above the list items.
        headerWrapper = new HeaderAndFooterWrapper<SaleAskShowModel, ItemAskShowBinding>(this, askShowAdapter);
        headerWrapper.clearHeaders();
        headerWrapper.addHeaderLayout(R.layout.header_activity_ask_show);
        binding.recyclerView.setAdapter(headerWrapper);

        // Load-more is switched off here, so the refresh layout only offers pull-to-refresh.
        binding.refreshLayout.setEnableLoadMore(false);

        askShowPresenter = new AskShowPresenter();
        AskShowView askShowView = new AskShowView() {

            // The page data is passed through unchanged; adaptData only casts the raw object to
            // the item list type.
            public List<SaleAskShowModel> adaptList( List<SaleAskShowModel> data){
                return data;
            }

            @Override
            public List adaptData(Object data) {
                return adaptList((List<SaleAskShowModel>) data);
            }

            @Override
            public void setLoadingIndicator(boolean active) {
                showLoadingIndicator(active);
            }

            @Override
            public void showLoadingTasksError() {
                ToastUtil.show(mContext, "网络失败");
                showLoadingIndicator(false);
                setPagingEnabled(false);
            }

            @Override
            public Context getContext() {
                return mContext;
            }

            @Override
            public void onRequst(int page) {
                askShowPresenter.getShows(buildParams(requestParams, page));
            }

            @Override
            public void onSuccess(List result, List rawData) {

                // The page number is compared as the string buildParams stored. Page "1" replaces
                // all items and redraws the list; any other page appends and notifies only the new
                // range.
                if (TextUtils.equals("1", requestParams.get("page"))) {
                    headerWrapper.getItems().clear();
                    headerWrapper.getItems().addAll((List<SaleAskShowModel>) result);
                    headerWrapper.notifyDataSetChanged();
                } else {
                    // The count is taken before the append, so with 1 header and 10 shown rows
                    // (count 11) and 10 new items, the range reported is positions 11 to 20.
                    int insertStart = headerWrapper.getItemCount();
                    headerWrapper.getItems().addAll((List<SaleAskShowModel>) result);
                    headerWrapper.notifyItemRangeInserted(insertStart, result.size());
                }
                showLoadingIndicator(false);
                setPagingEnabled(true);
            }

            @Override
            public void onFailed(String code, String errorMessage) {
                ToastUtil.show(mContext, errorMessage);
                showLoadingIndicator(false);
                setPagingEnabled(false);
            }

            // An empty page leaves the list as it is and only ends the loading state.
            @Override
            public void onPageEmpty(int page, List rawData) {
                setPagingEnabled(true);
                showLoadingIndicator(false);
            }

            @Override
            public void prepare() {
                new SmartRefreshTrigger(this, binding.refreshLayout);
            }
        };
        askShowPresenter.attachView(askShowView);
        // The first page is requested directly here with the loading indicator shown; later pages
        // come through onRequst.
        showLoadingIndicator(true);
        askShowPresenter.getShows(buildParams(requestParams, 1));

        if(null == exhibitionApplyPresenter){
            exhibitionApplyPresenter = new ExhibitionApplyPresenter();
            exhibitionApplyPresenter.attachView(this);
        }
    }

    @Override
    public void getStatusSuccess(SaleApplySatusCheckModel data) {
        // Status 0 leads to the submission; any other value shows the toast saying an application
        // is already under review, and nothing is sent.
        if(data.status == 0){
            if(null == exhibitionApplyPresenter){
                exhibitionApplyPresenter = new ExhibitionApplyPresenter();
                exhibitionApplyPresenter.attachView(AskShowActivity.this);
            }
            Map<String,String> params = new HashMap<>();
            params.put("token",UserUtil.getToken(mContext));
            // The ids are turned into strings by concatenation, so eventId 7 is sent as "7".
            params.put("event_id",""+eventId);
            params.put("thread_id",""+threadId);

            exhibitionApplyPresenter.commitApply(params);
        }else {
            ToastUtil.show(mContext,"您有申请正在审核中");
        }
    }

    @Override
    public void commitApplySuccess(ExhibitionApplyModel data) {
        // When applyId is 0 or less, nothing happens and the screen stays open; otherwise finish
        // removes this screen from the back stack after the new one starts.
        if(data.data.applyId > 0){
            Intent intent = new Intent(getContext(), ExhibitionApplyActivity.class);
            intent.putExtra("id3", data.data.applyId);
            intent.putExtra("id", 4);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void getStatusFail(int statusCode, String statusMessage) {
        ToastUtil.show(mContext, secondaryId);
        showLoadingIndicator(false);
    }

    @Override
    public void commitApplyFail(ExhibitionApplyModel data) {
        ToastUtil.show(getContext(),data.statusMessage);

    }

    /**
     * The shared map is cleared first so no key from an earlier request is left over. Page 2, for
     * example, yields token, page "2" and pageSize "10", and the same map instance is returned.
     */
    private Map<String, String> buildParams(HashMap<String, String> requestParams, int page) {
        requestParams.clear();
        requestParams.put("token", UserUtil.getToken(mContext));
        requestParams.put("page", page + "");
        requestParams.put("pageSize", "10");
        return requestParams;
    }

    /**
     * The same flag is passed to both finishRefresh and finishLoadMore, which ends whichever of
     * the two is running and reports the flag as its result.
     */
    public void setPagingEnabled(boolean canPaging) {
        binding.refreshLayout.finishRefresh(canPaging);
        binding.refreshLayout.finishLoadMore(canPaging);
    }
}
