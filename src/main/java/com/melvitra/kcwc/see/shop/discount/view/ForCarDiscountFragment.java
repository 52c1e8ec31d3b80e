/*
 * Shows one shop's car-purchase or exhibition discount list as a paged, pull-to-refresh list built
 * on SwipeRefreshFragment. The parent sets orgId and benefitType before showing the fragment, and
 * both are saved to the instance bundle so a recreated fragment can restore them. setupLayout
 * copies these values into a new Model, and updateData requests the page at mPageIndex. showData
 * then passes the items, or null on any error, to onDataLoaded. A refresh runs on every onResume.
 */
package com.melvitra.kcwc.see.shop.discount.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.SwipeRefreshFragment;
import com.melvitra.kcwc.cardiscovery.discounts.car.DiscountListResponse;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.JustOneRvBinding;
import com.melvitra.kcwc.see.shop.discount.Model;
import com.melvitra.kcwc.see.shop.shophome.view.DiscountListHolder;

import java.util.ArrayList;

public class ForCarDiscountFragment extends SwipeRefreshFragment {
    JustOneRvBinding binding;
    Model model;

    String benefitType;
    DiscountListResponse discountData;
    int padding;

    /**
     * A single placeholder instance is reused, which lets showEmptyView detect that it is already
     * in the adapter.
     */
    EmptyViewHolder.EmptyViewData emptyHolder = new EmptyViewHolder.EmptyViewData().setText("暂无购车优惠").setVisible(true);
    int orgId;

    public ForCarDiscountFragment setBenefitType(String benefitType) {
        this.benefitType = benefitType;
        return this;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("org_id", orgId);
        outState.putString("benefitType",benefitType);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A zero orgId or a null benefitType counts as unset, so values from the setters take
        // priority and the bundle only fills in missing values after recreation.
        if (this.orgId == 0 && savedInstanceState != null) {
            this.orgId = savedInstanceState.getInt("org_id");
        }

        if (this.benefitType == null && savedInstanceState != null) {
            this.benefitType = savedInstanceState.getString("benefitType");
        }

        // The flag is cleared before the base view is created, and onResume calls refresh itself.
        updateOnResume = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public ForCarDiscountFragment setOrgId(int orgId) {
        this.orgId = orgId;
        return this;
    }

    @Override
    public int getTotalCount() {
        // The total is the size of the last response's item list, for example 0 when the response
        // or its items are null after an error.
        return discountData == null || discountData.items == null ? 0 : discountData.items.size();
    }

    @Override
    public int getPageSize() {
        return adapter.getItems().size();
    }

    @Override
    public void showEmptyView() {
        adapter.getItems().clear();
        // Real items are cleared first, and the contains check keeps repeated calls from adding
        // the placeholder twice.
        if(adapter.emptyItems.contains(emptyHolder))return;
        adapter.emptyItems.add(emptyHolder);
    }

    @Override
    public void hideEmptyView() {
        adapter.emptyItems.clear();
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.just_one_rv;
    }

    @Override
    protected void updateData() {
        showLoadingDialog();

        // The page number is copied as text at each request, so mPageIndex 2 sends "2"; the other
        // request fields were fixed in setupLayout.
        model.page = "" + mPageIndex;
        model.getbenefitList(new ResultListener<DiscountListResponse>() {
            @Override
            public void onValue(DiscountListResponse data) {
                showData(data);
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onText(String error) {
                // The error text is dropped, and null is passed on so the list handles the failure
                // the same way as an empty result.
                showData(null);
            }
        });
    }

    private void showData(DiscountListResponse data) {
        dismissLoadingDialog();
        this.discountData = data;
        if (data == null) {
            onDataLoaded(null);
        } else {
            onDataLoaded(data.items);
        }
    }

    @Override
    protected void setupLayout() {
        // The Model is built from orgId and benefitType as they are at layout time, so changing
        // them afterward does not affect requests.
        model = new Model(this);
        model.pageSize = "" + mPageSize;
        model.org_id = "" + orgId;
        model.type = benefitType;

        binding = DataBindingUtil.bind(convertView);
        DiscountListHolder.ItemViewHolder.register(adapter);
        EmptyViewHolder.register(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The dp15 dimension is converted to pixels and truncated to int, then used as left and
        // right padding only.
        padding = (int) getActivity().getResources().getDimension(R.dimen.dp15);

        binding.recyclerView.setPadding(padding, 0, padding, 0);
    }

    int clickCount = 0;

    /**
     * Runs only in debug builds and alternates by call count: the first call loads an empty list,
     * the second loads three blank items, and so on.
     */
    private void addDummyItems() {
        if (!AppConfig.isDebug()) return;
        clickCount ++;
        ArrayList<DiscountListResponse.DiscountItem> arr = new ArrayList<>();
        if (clickCount % 2 == 0) {//模拟数据 异步，保持刷新数据
            arr.add(new DiscountListResponse.DiscountItem());
            arr.add(new DiscountListResponse.DiscountItem());
            arr.add(new DiscountListResponse.DiscountItem());
        }

        onDataLoaded(arr);
    }
}
