/*
 * Lists owners' second-hand car listings for a series in a horizontal recycler, with an item
 * holder that shows each listing's avatar, price and mileage. The constructor builds the list
 * adapter, its spacing and its click routing once. Each bindModel only replaces the contents of
 * goodsList, the list the adapter reads, and then notifies the adapter. When mock data is on in
 * AppConfig, five placeholder listings replace the model's own before the visibility check. Clicks
 * open either the sale list for the brand or a single sale detail, each after an analytics event.
 */
package com.melvitra.kcwc.cardiscovery.detail.view;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.databinding.CarOwnerSaleBinding;
import com.melvitra.kcwc.databinding.ItemCarOwnerSaleBinding;
import com.melvitra.kcwc.me.sale.SaleDetailActivity;
import com.melvitra.kcwc.me.sale.SaleListActivity;
import com.melvitra.kcwc.me.view.UserHeadViewHolder;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 车主出售
 */

public class CarOwnerSaleViewsHolder extends BaseMultiTypeViewHolder {
    CarOwnerSaleBinding binding;
    CarSeriesDetailModel seriesModel;
    /**
     * Final and handed to the adapter, so it is refilled in place, never replaced.
     */
    final ArrayList<Object> goodsList = new ArrayList<>();
    int itemSpacing;
    /**
     * Created once in setupList and reused across binds.
     */
    HeaderAndFooterAdapter adapter;


    public CarOwnerSaleViewsHolder(CarOwnerSaleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        setupList();
    }

    private void setupList() {
        adapter = new HeaderAndFooterAdapter(goodsList);
        CarOwnerSaleItemViewHolder.register(adapter);

        // Base gap taken from the dp2 dimension; items at the ends get seven times this gap.
        itemSpacing = (int) (itemView.getResources().getDimension(R.dimen.dp2));
        binding.ownerList.setAdapter(adapter);


        binding.ownerList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // The first item gets a left gap of 7 × dp2, the last item the same gap on its
                // right, and middle items a dp2 left gap. With a single item, position 0 matches
                // first, so it gets only the left gap.
                if (position == 0) {
                    outRect.set(itemSpacing * 7, 0, 0, 0);
                } else if (parent.getAdapter().getItemCount() - 1 == parent.getChildAdapterPosition(view)) {
                    outRect.set(0, 0, itemSpacing * 7, 0);
                } else {
                    outRect.set(itemSpacing, 0, 0, 0);
                }

            }
        });

        // Clicks on ThreadGoodsBean items go to onGoodsClick with the bound bean.
        adapter.setItemClickListener(CarSeriesDetailModel.ThreadGoodsBean.class, new HeaderAndFooterAdapter.ItemClickListener<CarSeriesDetailModel.ThreadGoodsBean>() {
            @Override
            public void onClick(CarSeriesDetailModel.ThreadGoodsBean data) {
                onGoodsClick(data);
            }
        });

        // Lets the layout call onSecondCarListClick through the binding.
        binding.setHolder(this);

    }

    @Override
    public void bind(Object data) {
        bindModel((CarSeriesDetailModel) data);
    }

    public void bindModel(CarSeriesDetailModel data) {
        this.seriesModel = data;
        // Runs before the empty check, so mock listings count as content.
        fillMockGoods();

        if (this.seriesModel == null || this.seriesModel.threadGoods == null || this.seriesModel.threadGoods.size() == 0) {
            ViewUtil.setGone(itemView);
            return;
        }
        ViewUtil.setVisible(itemView);

        // The list is cleared before adding, so a rebind shows only the new model's listings.
        goodsList.clear();
        goodsList.addAll(this.seriesModel.threadGoods);
        adapter.notifyDataSetChanged();

    }

    private void fillMockGoods() {
        if (AppConfig.isMockData()) {
            this.seriesModel.threadGoods = new ArrayList<>();
            for (int i = 0; i < 5; ++i) {
                CarSeriesDetailModel.ThreadGoodsBean bean = new CarSeriesDetailModel.ThreadGoodsBean();
                bean.avatar = AppConfig.getMockImage(i);
                bean.roadHaul = "45";
                bean.price = "34";
                bean.id = 1;
                this.seriesModel.threadGoods.add(bean);
            }
        }
    }

    public void onSecondCarListClick() {
        AnalyticsEvents.trackEvent(getContext(), "TGF_CarPageCarDetailSecondCarListClick");
        Map<String, Serializable> arg = new HashMap<>();
        // Brand id and name are passed so the sale list opens for this brand.
        arg.put("tag_brand_id", this.seriesModel.brand_id);
        arg.put("brand_name", this.seriesModel.brandName);
        ToastUtil.startActivity(this.getContext(), arg, SaleListActivity.class);
    }

    public void onGoodsClick(CarSeriesDetailModel.ThreadGoodsBean data) {
        AnalyticsEvents.trackEvent(itemView.getContext(), "TGF_CarPageCarDetailSecondCarDetailClick");
        Map<String, Serializable> arg = new HashMap<>();
        // Only the listing id is passed to the detail screen.
        arg.put("id", data.id);
        ToastUtil.startActivity(itemView.getContext(), arg, SaleDetailActivity.class);
    }

    @Override
    public void clearViewState() {

    }

    /**
     * Item holder for one listing. It binds its view with DataBindingUtil in the constructor and
     * is attached to the adapter by register.
     */
    public static class CarOwnerSaleItemViewHolder extends BaseMultiTypeViewHolder {

        ItemCarOwnerSaleBinding binding;


        @Override
        public void bind(Object data) {
            bindGoods((CarSeriesDetailModel.ThreadGoodsBean) data);
        }

        public static void register(MultiTypeAdapter adapter) {
            // Maps the item layout to this holder class on the given adapter.
            BaseMultiTypeViewHolder.inject(adapter, R.layout.activity_car_discovey_detail_car_owner_sale_item, CarOwnerSaleItemViewHolder.class);
        }

        public CarOwnerSaleItemViewHolder(View itemView) {
            super(itemView);
            binding = (ItemCarOwnerSaleBinding) DataBindingUtil.bind(itemView);

        }


        public void bindGoods(CarSeriesDetailModel.ThreadGoodsBean data) {
            if (data == null) {
                return;
            }
            binding.saleInfoView.setAvatarData(new UserHeadViewHolder.UserHeadViewBean().setAvatarUrl( data.avatar));

            // A parsed price of zero or below shows the negotiable-price label instead of an
            // amount. "34" shows as ￥34, with only the ￥ sign sized at 12dp.
            int price = ToastUtil.parseInt(data.price);
            if (price <= 0) {
                ViewUtil.setTextShow(binding.tvTitle, "面议");
            } else {
                ViewUtil.setTextShow(binding.tvTitle, ViewUtil.getSpannableString("￥" + price,"￥",
                        new AbsoluteSizeSpan(12, true)));
            }
            // Mileage is shown with its unit only when the text is not blank; otherwise tvValue is
            // left as it is.
            if (!HtmlFontUtil.isBlankText(data.roadHaul)) {
                ViewUtil.setTextShow(binding.tvValue, data.roadHaul, "万公里");
            }
        }


        @Override
        public void clearViewState() {
        }
    }
}
