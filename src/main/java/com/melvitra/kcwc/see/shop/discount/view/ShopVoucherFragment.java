/*
 * Shows the free vouchers a shop offers as a paged, pull-to-refresh list built on
 * SwipeRefreshFragment. The parent sets orgId, which is saved to the instance bundle and restored
 * after recreation. setupLayout puts it into a new Model, and updateData requests the page at
 * mPageIndex through getOrgticketList. showVouchers stores the response for getTotalCount and
 * passes its list, or null on any error, to onDataLoaded. A refresh runs on every onResume.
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
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.JustOneRvBinding;
import com.melvitra.kcwc.see.shop.discount.Model;
import com.melvitra.kcwc.see.shop.shophome.ShopHomeData;
import com.melvitra.kcwc.see.shop.shophome.view.VoucherList;

import java.util.ArrayList;

public class ShopVoucherFragment extends SwipeRefreshFragment {
    JustOneRvBinding binding;
    Model model;
    int padding;

    /**
     * A single placeholder instance is reused, so showEmptyView can check whether it is already in
     * the adapter.
     */
    EmptyViewHolder.EmptyViewData emptyHolder = new EmptyViewHolder.EmptyViewData().setText("暂无代金券").setVisible(true);

    int orgId;

    ShopHomeData.CouponInfo voucherData;

    public ShopVoucherFragment setOrgId(int orgId) {
        this.orgId = orgId;
        return this;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("org_id", orgId);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A zero orgId counts as unset, so an id given through setOrgId wins over the saved one.
        if (this.orgId == 0 && savedInstanceState != null) {
            this.orgId = savedInstanceState.getInt("org_id");
        }
        // The flag is cleared before the base view is created, and onResume calls refresh itself.
        updateOnResume = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public CharSequence getFragmentTitle() {
        return "免费领代金券";
    }

    @Override
    public int getTotalCount() {
        // The total comes from the response's count field, not from the number of items received.
        return voucherData == null ? 0 : voucherData.count;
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
    protected void setupLayout() {
        // No type is set on this Model, and the coupon request depends only on org_id and paging.
        model = new Model(this);
        model.org_id = "" + orgId;
        model.pageSize = "" + mPageSize;

        binding = DataBindingUtil.bind(convertView);
        VoucherList.ItemViewHolder.register(adapter);
        EmptyViewHolder.register(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        padding = (int) getActivity().getResources().getDimension(R.dimen.dp15);
        binding.recyclerView.setPadding(padding, 0, padding, 0);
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
        // The page number is sent as text, for example mPageIndex 1 becomes "1".
        model.page = "" + mPageIndex;
        model.getOrgticketList(new ResultListener<ShopHomeData.CouponInfo>() {
            @Override
            public void onValue(ShopHomeData.CouponInfo data) {
                showVouchers(data);
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onText(String msg) {
                // The message is dropped and null is passed on, which resets voucherData and the
                // total to 0.
                showVouchers(null);
            }
        });
    }

    private void showVouchers(ShopHomeData.CouponInfo data) {
        // The response is stored before onDataLoaded runs, so getTotalCount already sees the new
        // count while the page is applied.
        this.voucherData = data;
        dismissLoadingDialog();
        if (data == null) {
            onDataLoaded(null);
        } else {
            onDataLoaded(data.list);
        }
    }

    int clickCount = 0;

    /**
     * Runs only in debug builds: odd-numbered calls load an empty list and even-numbered calls
     * load three blank coupons.
     */
    private void addDummyItems() {
        if (!AppConfig.isDebug()) return;
        clickCount ++;
        ArrayList<ShopHomeData.CouponInfo.CouponItem> arr = new ArrayList<>();
        if (clickCount % 2 == 0) {//模拟数据 异步，保持刷新数据
            arr.add(new ShopHomeData.CouponInfo.CouponItem());
            arr.add(new ShopHomeData.CouponInfo.CouponItem());
            arr.add(new ShopHomeData.CouponInfo.CouponItem());
        }

        onDataLoaded(arr);
    }
}
