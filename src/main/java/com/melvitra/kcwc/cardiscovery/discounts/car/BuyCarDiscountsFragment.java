/*
 * Shows a paged, pull-to-refresh list of car purchase discounts for the currently selected city.
 * initView builds the data binding and registers the discount card holder on a header/footer
 * adapter over the base class's items list. It also creates the Model and fixes the page size at
 * 20. updateData then copies the current page index and city id into the model and requests
 * benefit lists. Every callback path dismisses the loading dialog and stops refreshing. Results
 * reach the base class setData through showBenefits, which passes null when the response or its
 * list is missing, when the request fails, or when AppConfig reports offline.
 */
package com.melvitra.kcwc.cardiscovery.discounts.car;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARefreshFragment;
import com.melvitra.kcwc.cardiscovery.discounts.CityAwareFragment;
import com.melvitra.kcwc.cardiscovery.discounts.Model;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.BuyCarDiscountsBinding;
import com.melvitra.kcwc.seek.SearchActivity;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.List;

public class BuyCarDiscountsFragment extends BaseBGARefreshFragment implements CityAwareFragment {
    BuyCarDiscountsBinding binding;
    HeaderAndFooterAdapter adapter;
    Model model;
    /**
     * Set only by onCityChanged, so it stays null until the first city arrives; each load copies
     * it into model.city_id.
     */
    String cityId;
    /**
     * Pixel values read from the dp20 and dp25 dimensions in initView, then used by the item
     * decoration for vertical gaps.
     */
    int topSpacing;
    int bottomSpacing;
    int layoutId = R.layout.fragment_car_discovery_discounts_base;

    @Override
    protected void updateData() {
        // Offline short-circuits before the loading dialog opens, so the offline path never has to
        // dismiss it.
        if (showEmptyIfOffline()) return;
        updateOnResume = false;
        ToastUtil.log("no show updateData " + "BuyCarDiscountsFragment");
        // The model takes strings, so page index 2 is sent as "2".
        model.page = "" + mPageIndex;
        model.city_id = cityId;
        showLoadingDialog();
        model.getBenefitLists(new ResultListener<DiscountListResponse>() {
            @Override
            public void onText(String content) {
                dismissLoadingDialog();
                stopRefreshAll();
            }

            @Override
            public void onValue(DiscountListResponse value) {
                dismissLoadingDialog();
                stopRefreshAll();
                showBenefits(value);
            }

            @Override
            public void onFailure(String error) {
                dismissLoadingDialog();
                stopRefreshAll();
                // Failure goes through the same null path as the offline case, so setData receives
                // null.
                showBenefits(null);
            }
        });
    }

    /**
     * The raw List cast on null selects the List overload of setData.
     */
    private void showBenefits(DiscountListResponse value) {
        if (value != null && value.items != null) {
            ToastUtil.log("no show updateData " + "BuyCarDiscountsFragment" + value.items.size());
            setData(value.items);
        } else {
            setData((List) null);
        }
    }

    @Override
    protected int getLayoutId() {
        return layoutId;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = DataBindingUtil.bind(convertView);
        // The adapter shares the base class items list, so data set through setData shows once the
        // adapter is notified, as onRefreshFinished does.
        adapter = new HeaderAndFooterAdapter(items);
        DiscountCarItemViewHolder.register(adapter);
        binding.recyclerView.setAdapter(adapter);
        model = new Model(this);
        // Set before it is copied, so the model sends "20" as the page size.
        mPageSize = 20;
        model.pageSize = "" + mPageSize;
        // Tapping the empty view restarts loading from the first page instead of reusing the
        // current page index.
        binding.emptyDataLayout.setEmptyViewHolder((EmptyViewHolder) new EmptyViewHolder(binding.emptyDataLayout.getRoot()).bindNew(
                new EmptyViewHolder.EmptyViewData().setActionText("暂无优惠").setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshFromStart();
                    }
                })));
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        topSpacing = (int) getActivity().getResources().getDimension(R.dimen.dp20);
        bottomSpacing = (int) getActivity().getResources().getDimension(R.dimen.dp25);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adapter positions 0 and 1 get only the top gap; position 2 and later also get
                // the bottom gap.
                if (parent.getChildAdapterPosition(view) > 1) {
                    outRect.set(0, topSpacing, 0, bottomSpacing);
                } else {
                    outRect.set(0, topSpacing, 0, 0);
                }
            }
        });
        binding.refreshLayout.setIsShowLoadingMoreView(true);
    }

    /**
     * Resets to page 1 first, so a retry never asks for a later page that never loaded.
     */
    private void refreshFromStart() {
        mPageIndex = 1;
        updateData();
    }

    /**
     * Base-class hook: the empty layout and the recycler view are never visible together.
     */
    @Override
    public void setIsEmpty() {
        binding.emptyDataLayout.getRoot().setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setHasData() {
        binding.emptyDataLayout.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefreshFinished() {
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    private boolean showEmptyIfOffline() {
        if (AppConfig.isOffline()) {
            showBenefits(null);
            return true;
        }
        return false;
    }

    @Override
    public CharSequence getFragmentTitle() {
        return "购车优惠";
    }

    @Override
    public void onCityChanged(String cityName, String cityId) {
        this.cityId = cityId;
        if (isVisible) refresh();
    }

    /**
     * Opens the search screen on its 优惠 tab; the context is used only to start it and is not kept.
     */
    @Override
    public void attachContext(Context context) {
        new SearchActivity.SearchIntentBuilder()
                .setTab("优惠")
                .startActivity(context);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Scrolls to the top after the base refresh so the first page is shown from its start.
        binding.recyclerView.scrollToPosition(0);
    }
}
