/*
 * Shows the recommended salespeople for one want-to-buy order in a single RecyclerView, and lets
 * the user message one of them and submit the order to them. setWantBuyBean must run before
 * initView, which passes the order id to Model and SubMiModel and sets up the adapter and the
 * spacing. updateData then asks Model for the list, and showSales fills the adapter or shows an
 * empty footer. Each bean gets a weak reference to clickCallback, so a tap on an item's ask icon
 * returns here, opens a chat with that salesperson and posts the submit behind a loading dialog.
 */
package com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.recsale;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.Model;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.SubMiModel;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars.BuyCarPurposeResult;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.JustOneRvBinding;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Function: 推荐销售列表
 */

public class RecSaleFragment extends BaseFragment {


    @Override
    public CharSequence getFragmentTitle() {
        return "推荐销售";
    }

    BuyCarPurposeResult wantBuyBean;
    Model model;
    SubMiModel submitModel;
    String wantBuyId;
    /**
     * Returns this as a BaseFragment so the call can be chained at creation. The bean must be
     * non-null, because its orderId is read here and again in initView.
     */
    public BaseFragment setWantBuyBean(BuyCarPurposeResult wantBuyBean) {
        this.wantBuyBean = wantBuyBean;
        this.wantBuyId = wantBuyBean.orderId;
        return this;
    }

    JustOneRvBinding binding;
    HeaderAndFooterAdapter adapter;

    /**
     * Built once and reused as the footer each time the list is empty. Clearing the footer before
     * each add keeps a single copy of it.
     */
    EmptyViewHolder.EmptyViewData emptyView = new EmptyViewHolder.EmptyViewData().setActionText("当前暂无销售").setVisible(true);

    /**
     * Both a value reply and a text reply end here. A null or empty list leaves the data list
     * empty and shows the empty view in the footer. Otherwise the footer is cleared, so the empty
     * view disappears once sales arrive.
     */
    public void showSales(List<RecSaleBean> list) {
        dismissLoadingDialog();
        stopRefreshAll();
        adapter.getDataList().clear();
        if (ListUtils.isListEmpty(list)) {
            adapter.footerList.clear();
            adapter.footerList.add(emptyView);
        } else {

            // All beans in this batch share one weak reference. It points at the clickCallback
            // field, which the fragment holds strongly for as long as the fragment lives.
            WeakReference<SuccessCallback<RecSaleBean>> callback = new WeakReference(clickCallback);

            for (RecSaleBean orgBean : list) {
                orgBean.callback   = callback;
            }
            adapter.getDataList().addAll(list);
            adapter.footerList.clear();
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Reached from RecSaleItemViewHolder.onItemClick with the bean that was tapped.
     */
    SuccessCallback<RecSaleBean> clickCallback = new SuccessCallback<RecSaleBean>() {
        @Override
        public void onSuccess(RecSaleBean recSaleBean) {
            submitWantBuy(recSaleBean);
        }

        public void submitWantBuy(RecSaleBean recSaleBean) {

            ToastUtil.log(" RecSaleItemViewHolder onClickAsK2   bean.onClickCall.get().onSuccess(bean)");
            //调用本机发送私信功能
            PrivateMsgActivity.startChatWithSaler(getActivity(), recSaleBean.userId + "");
            // submitModel is shared across taps, so each tap overwrites org_id and saler_id, while
            // order_id keeps the value set in initView.
            submitModel.org_id = String.valueOf(recSaleBean.orgId);
            submitModel.saler_id = String.valueOf(recSaleBean.userId);
            showLoadingDialog();
            submitModel.submitwannabuy(new ResultListener<Object>() {
                @Override
                public void onValue(Object o) {
                    // The loading dialog shown before the submit is dismissed on every reply.
                    dismissLoadingDialog();
                }

                @Override
                public void onText(String msg) {
                    dismissLoadingDialog();
                    ToastUtil.show(getActivity(), msg);
                }

                @Override
                public void onFailure(String msg) {
                    dismissLoadingDialog();
                    ToastUtil.show(getActivity(), msg);
                }
            });
        }
    };
    /**
     * A text reply is shown as an empty list. A failure leaves the current items in place and only
     * stops the dialog and the refresh indicators before toasting.
     */
    @Override
    protected void updateData() {
        model.getRecommendsaler(new ResultListener<List<RecSaleBean>>() {
            @Override
            public void onValue(List<RecSaleBean> list) {
                showSales(list);
            }

            @Override
            public void onText(String msg) {

                showSales(null);
            }

            @Override
            public void onFailure(String msg) {
                dismissLoadingDialog();
                stopRefreshAll();
                ToastUtil.show(getActivity(), msg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.just_one_rv;
    }

    @Override
    protected void initView() {
        model = new Model(this);
        submitModel = new SubMiModel(this);
        // Reads wantBuyBean, so setWantBuyBean must already have run or this line throws a
        // NullPointerException.
        submitModel.order_id = String.valueOf(wantBuyBean.orderId);
        model.wanna_buy_id = wantBuyId;
        binding = DataBindingUtil.bind(convertView);
        adapter = new HeaderAndFooterAdapter();
        // Both holder types are registered so the adapter can render sale beans in the data list
        // and the empty view in the footer.
        RecSaleItemViewHolder.register(adapter);
        EmptyViewHolder.register(adapter);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The right side gets twice this padding. For example, a dp15 of 45 px gives 45 px on the
        // left and 90 px on the right.
        int padding = (int) getResources().getDimension(R.dimen.dp15);

        itemSpacing = (int) getActivity().getResources().getDimension(R.dimen.dp26);
        topPadding = (int) getActivity().getResources().getDimension(R.dimen.dp20);

        // Bottom padding is zero, because the space after each item comes from the decoration
        // added below.
        binding.recyclerView.setPadding(padding, topPadding, padding * 2, 0);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item, the last one included, gets itemSpacing below it and no other
                // offset.
                outRect.set(0, 0, 0, itemSpacing);
            }
        });

    }

    /**
     * Assigned in initView before the decoration is added, and read on each layout pass.
     */
    int itemSpacing;
    int topPadding;
}
