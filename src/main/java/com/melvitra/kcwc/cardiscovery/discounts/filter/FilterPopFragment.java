/*
 * Dialog with its own keyword search over discount offers, opened from DiscountsFilterActivity's
 * search bar. It keeps a separate Model with a page size of 10 and never shares filters with the
 * activity. Submitting a search stores the keywords and calls refresh, initData requests page
 * defaultPage and passes the items to showData, and the empty state is shown through the adapter
 * headers.
 */
package com.melvitra.kcwc.cardiscovery.discounts.filter;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARDialogFragment;
import com.melvitra.kcwc.databinding.FragmentDiscountsFilterMoreBinding;
import com.melvitra.kcwc.cardiscovery.discounts.Model;
import com.melvitra.kcwc.cardiscovery.discounts.car.DiscountCarItemViewHolder;
import com.melvitra.kcwc.cardiscovery.discounts.car.DiscountListResponse;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SearchBar;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class FilterPopFragment extends BaseBGARDialogFragment {
    int firstItemOffset, otherItemOffset;
    EmptyViewHolder.EmptyViewData emptyState = new EmptyViewHolder.EmptyViewData().setVisible(true)
            .setActionText("暂无相关优惠");
    Model    model;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discounts_filter_more;
    }

    public static void showDialog(FragmentManager manager){
        FilterPopFragment fragment = new FilterPopFragment();
        fragment.show(manager, "FilterPopFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before initViews wires the search callback that writes keywords
        // into it.
        model = new Model(this);
        model.pageSize="10";
        defaultPage = 1;
    }

    @Override
    protected void initViews() {
        super.initViews();
        FragmentDiscountsFilterMoreBinding binding = (FragmentDiscountsFilterMoreBinding) DataBindingUtil.bind(rootView);
        binding.setFilterPopFragment(this);

        // Searching sets only the keywords; the page number is taken from defaultPage in initData.
        SearchBar.builder(binding.searchBar).setHint("收索你感兴趣的优惠").setCallback(new SuccessCallback() {
            @Override
            public void onSuccess(Object result) {
                onSearch((String) result);
            }

            public void onSearch(String keyword) {
                model.keywords=keyword;
                refresh();
            }

        }).build();

        binding.filterRecycler.setAdapter(adapter);
        firstItemOffset = (int) getResources().getDimension(R.dimen.dp20);
        otherItemOffset = (int) getResources().getDimension(R.dimen.dp45);
        binding.filterRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView    parent, RecyclerView.State state) {
                // Unlike the activity's decoration, hidden rows still get the top gap. Positions 0
                // and 1 get dp20 and later positions dp45.
                outRect.top = parent.getChildAdapterPosition(view) > 1 ? otherItemOffset : firstItemOffset;
            }
        });
        endRefreshing();

    }

    @Override
    public MultiTypeAdapter createAdapter(MultiTypeAdapter adapter) {
        EmptyViewHolder.register(adapter);
        DiscountCarItemViewHolder.register(adapter);
        return adapter;
    }

    private void showResponse(DiscountListResponse response) {
        // A missing response and a response without items are both shown as no data.
        if (response==null||response.items == null) {
            showData((List) null);
        } else {
            ToastUtil.log("no show updateData BuyCarDiscountsFragment"+response.items.size());
            showData(response.items);
        }
    }

    @Override
    protected void initData() {
        model.page=""+defaultPage;
        // On failure, unlike the activity, no toast is shown; the list switches to the empty state
        // instead.
        model.getBenefitLists(new ResultListener<DiscountListResponse>() {
            @Override
            public void onValue(DiscountListResponse value) {
                endRefreshing();
                showResponse(value);
            }

            @Override
            public void onFailure(String message) {
                endRefreshing();
                showResponse(null);
            }

            @Override
            public void onText(String message) {
                endRefreshing();
            }
        });
    }

    @Override
    public void showEmpty() {
        // The empty state goes into the headers, cleared first so that it appears only once.
        items.clear();
        adapter.headers.clear();
        adapter.headers.add(emptyState);
    }

    @Override
    public void showContent() {
        adapter.headers.clear();
    }

    public void dismissPopup() {
        dismiss();
    }
}
