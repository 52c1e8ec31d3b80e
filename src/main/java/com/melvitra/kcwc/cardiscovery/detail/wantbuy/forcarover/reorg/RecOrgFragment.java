/*
 * Lists recommended dealers for one want-to-buy order and lets the user submit the order to a
 * chosen dealer. setWantBuyBean must run before initView, which sets the order id on Model and
 * SubMiModel and builds the adapter. updateData loads the list, and showOrgs fills it or shows an
 * empty footer. Each dealer bean gets a weak reference to clickCallback, so an item tap returns
 * here, writes the dealer id into the shared SubMiModel and submits. Success shows a confirmation
 * dialog; any other reply shows a toast.
 */
package com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.reorg;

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
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.dialog.NotifyDialog;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Function: 推荐经销商列表
 */

public class RecOrgFragment extends BaseFragment {


    @Override
    public CharSequence getFragmentTitle() {
        return "推荐经销商";
    }

    BuyCarPurposeResult wantBuyBean;
    Model model;
    SubMiModel submitModel;
    String wantBuyId;
    /**
     * Returns this for chaining. The bean must be non-null, because its orderId is copied here and
     * initView depends on it.
     */
    public BaseFragment setWantBuyBean(BuyCarPurposeResult wantBuyBean) {
        this.wantBuyBean = wantBuyBean;
        this.wantBuyId = wantBuyBean.orderId;
        return this;
    }

    JustOneRvBinding binding;
    HeaderAndFooterAdapter adapter;
    /**
     * Reused as the only footer item whenever no dealers come back.
     */
    EmptyViewHolder.EmptyViewData emptyView = new EmptyViewHolder.EmptyViewData().setActionText("当前暂无经销商").setVisible(true);

    /**
     * Handles both a value reply and a text reply. An empty or null list swaps the rows for the
     * empty footer. A non-empty list clears the footer and replaces the rows.
     */
    public void showOrgs(List<RecOrgBean> list) {
        dismissLoadingDialog();
        stopRefreshAll();
        adapter.getDataList().clear();
        if (ListUtils.isListEmpty(list)) {
            adapter.footerList.clear();
            adapter.footerList.add(emptyView);
        } else {

            // One weak reference, shared by the whole batch, to the clickCallback field that the
            // fragment keeps strongly.
            WeakReference<SuccessCallback<RecOrgBean>> callback = new WeakReference(clickCallback);

            for (RecOrgBean orgBean : list) {
                orgBean.callback   = callback;
            }
            adapter.getDataList().addAll(list);
            adapter.footerList.clear();
        }

        adapter.notifyDataSetChanged();
    }

    SuccessCallback<RecOrgBean> clickCallback = new SuccessCallback<RecOrgBean>() {
        @Override
        public void onSuccess(RecOrgBean recSaleBean) {
            submitWantBuy(recSaleBean);
        }

        // Unlike the sales list, this shows no loading dialog and opens no chat. Only org_id
        // changes per tap, and order_id comes from initView.
        public void submitWantBuy(RecOrgBean bean) {

            ToastUtil.log("RecOrgFragment click link ");

            submitModel.org_id = String.valueOf(bean.id);
             submitModel.submitwannabuy(new ResultListener<Object>() {
                 @Override
                 public void onValue(Object o) {
                     // On success a dialog tells the user to wait for the dealer's reply. Text
                     // replies and failures only toast the message.
                     NotifyDialog.newBuilder(getActivity())
                             .setTitle("提交成功")
                             .setMessage("你的买车需求已提交成功，请等待销售商回复")
                             .setContent("我知道了")
                             .build2().show();
                 }

                 @Override
                 public void onText(String msg) {
                     ToastUtil.show(getActivity(),msg);
                 }

                 @Override
                 public void onFailure(String msg) {
                     ToastUtil.show(getActivity(),msg);
                 }
             });
        }
    };

    /**
     * A text reply is treated as an empty list. A failure keeps the current rows and only stops
     * the loading and refresh indicators.
     */
    @Override
    protected void updateData() {
        model.getRecommendorganization(new ResultListener<List<RecOrgBean>>() {
            @Override
            public void onValue(List<RecOrgBean> list) {
                showOrgs(list);
            }

            @Override
            public void onText(String msg) {
                showOrgs(null);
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
        model.wanna_buy_id = wantBuyId;
        submitModel = new SubMiModel(this);
        // Takes the order id string directly, so it matches the wanna_buy_id given to Model.
        submitModel.order_id  = wantBuyId;
        binding = DataBindingUtil.bind(convertView);
        adapter = new HeaderAndFooterAdapter();
        RecOrgViewHolder.register(adapter);
        EmptyViewHolder.register(adapter);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The side padding is dp15 on the left and twice that on the right; the top uses dp20 and
        // the bottom stays zero.
        int padding = (int) getResources().getDimension(R.dimen.dp15);

        itemSpacing = (int) getActivity().getResources().getDimension(R.dimen.dp26);
        topPadding = (int) getActivity().getResources().getDimension(R.dimen.dp20);

        binding.recyclerView.setPadding(padding, topPadding, padding * 2, 0);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds itemSpacing under every row, the last included, with no horizontal offset.
                outRect.set(0, 0, 0, itemSpacing);
            }
        });

    }

    /**
     * Filled in initView before the decoration that reads them is added.
     */
    int itemSpacing;
    int topPadding;
}
