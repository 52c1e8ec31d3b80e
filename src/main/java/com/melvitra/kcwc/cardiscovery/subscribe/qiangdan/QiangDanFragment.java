/*
 * Shows a paged list of orders in a pull-to-refresh fragment and draws each row with
 * ItemViewHolder through a MultiTypeAdapter over the base class's items list. initView must run
 * first: it binds the layout, creates the Model with a page size of 10, adds debug placeholders
 * and attaches the adapter. updateData then copies the current page index into the model and
 * requests the list. Its result callback passes the orders to setData and writes the total into
 * the count label. setIsEmpty and setHasData swap between the empty-data view and the list.
 */
package com.melvitra.kcwc.cardiscovery.subscribe.qiangdan;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARefreshFragment;
import com.melvitra.kcwc.cardiscovery.subscribe.Model;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.SubscribeQiangDanBinding;
import com.melvitra.kcwc.seecar.manage.RapCarOrderActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class QiangDanFragment extends BaseBGARefreshFragment {
    SubscribeQiangDanBinding binding;
    MultiTypeAdapter adapter;

    Model model;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe_qiang_dan;
    }

    @Override
    public CharSequence getFragmentTitle() {
        return "我要抢单";
    }

    @Override
    protected void updateData() {
        stopRefreshAll();
        showLoadingDialog();
        // The page index goes to the model as text, so page 2 is sent as "2".
        model.page = "" + mPageIndex;
        model.getPreSeecarList("0", new ResultListener<PreSeecarListResponse>() {
            @Override
            public void onValue(PreSeecarListResponse value) {
                // Starts empty so the label is cleared when no pagination arrives.
                String countText = "";
                if (value != null) {
                    setData(value.orders);
                    if (value.pagination != null) {
                        // Built from pagination.count alone; the page number is not used.
                        countText = "已抢单 共" + value.pagination.count + "条数据";
                    }
                }

                ViewUtil.setTextShow(binding.count, countText);

                dismissLoadingDialog();
                stopRefreshAll();
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onText(String jsonData) {
                // The onText path closes the dialog and stops refreshing the same way onValue
                // does.
                dismissLoadingDialog();
                stopRefreshAll();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        binding = (SubscribeQiangDanBinding) DataBindingUtil.bind(convertView);
        binding.setFragment(this);
        binding.emptyData.emptyText.setText("暂时没有订单");
        model = new Model(this);
        model.pageSize = "10";
        addPlaceholderItems();
        // The adapter wraps the same items list. Placeholders added just before appear at the
        // first layout, and later setData changes appear after notifyDataSetChanged.
        adapter = new MultiTypeAdapter(items);
        // The holder must be registered before the adapter is set, so the first rows find a view
        // holder for their type.
        ItemViewHolder.register(adapter);
        binding.carList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.carList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.carList.setAdapter(adapter);
    }

    @Override
    public void setIsEmpty() {
        binding.emptyData.getRoot().setVisibility(View.VISIBLE);
        binding.carList.setVisibility(View.GONE);
    }

    @Override
    public void setHasData() {
        binding.emptyData.getRoot().setVisibility(View.GONE);
        binding.carList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefreshFinished() {
        binding.carList.getAdapter().notifyDataSetChanged();
    }

    public void openRapCarOrder() {
        ToastUtil.startActivity(getContext(), RapCarOrderActivity.class);
    }


    /**
     * Debug builds only. Ten empty orders fill the list before real data arrives. Other builds
     * start with an empty list.
     */
    private void addPlaceholderItems() {
        if (!AppConfig.isDebug()) {
            return;
        }

        // Placeholders keep every field at its default, so each row shows empty texts and cleared
        // swatches.
        for (int i = 0; i < 10; i++) {
            items.add(new PreSeecarListResponse.PreSeecarOrder());
        }
    }
}
