/*
 * Drives a horizontal row of dealer cars on the car series detail screen, fed by
 * CarSeriesHeaderHolder with the cars of the selected colour. showOrgCars turns the list into
 * display items by setting each bean's type: 0 for a normal car, 1 for the tenth car shown as
 * "more", and 2 for padding placeholders. StoreCarItemView renders those types as overlays.
 * setCarSeries must be called before any car is clicked, because the click reads the series id and
 * vehicle type from it.
 */
package com.melvitra.kcwc.cardiscovery.detail.view;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.databinding.StoreCarItemBinding;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;
import com.melvitra.kcwc.see.orgcar.StoreCarActivity;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class OrgCarListHolder {

    RecyclerView recyclerView;
    HeaderAndFooterAdapter adapter;
    CarSeriesDetailModel carSeries;

    public OrgCarListHolder(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        adapter = new HeaderAndFooterAdapter();
        StoreCarItemView.registerType(adapter);
        // Clicks are routed by item class, so only OrgCarBean items reach this listener.
        adapter.setItemClickListener(CarSeriesDetailModel.OrgCarBean.class, new HeaderAndFooterAdapter.ItemClickListener() {
            @Override
            public void onClick(Object o) {
                onCarClicked((CarSeriesDetailModel.OrgCarBean) o);
            }

            public void onCarClicked(CarSeriesDetailModel.OrgCarBean car) {
                if (car == null) {
                    return;
                }
                // placeholder items are not clickable
                if (car.type == 2) {
                    return;
                }
                // A type 1 "more" item still opens the store car page, with its own orgCarId.
                AnalyticsEvents.trackEvent(recyclerView.getContext(), "TGF_CarPageCarDetailStoreCarSingleClick");
                // The series id is converted with ToastUtil.toInt because car_series_id is held as
                // a string.
                StoreCarActivity.startWithShowOrgCar(recyclerView.getContext(), car.orgCarId,
                        ToastUtil.toInt(carSeries.car_series_id), carSeries.vehicle_type, false);
            }

        });

        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public OrgCarListHolder setCarSeries(CarSeriesDetailModel carSeries) {
        this.carSeries = carSeries;
        return this;
    }

    public void showOrgCars(List<CarSeriesDetailModel.OrgCarBean> cars) {
        if (recyclerView == null) {
            return;
        }
        // A null list is treated as empty, so the row still shows four placeholders.
        if (cars == null) {
            cars = new ArrayList<>();
        }
        recyclerView.setVisibility(View.VISIBLE);

        // The type fields are written on the beans passed in, so resetting them all to 0 first
        // clears a "more" mark left by an earlier call.
        for (CarSeriesDetailModel.OrgCarBean car : cars) {
            car.type = 0;
        }

        // Traced: 12 cars give cars 0 to 9, with index 9 as "more". 2 cars give those 2 plus 2
        // placeholders. An empty list gives 4 placeholders. 5 to 9 cars are shown as they are,
        // with no padding.
        final int columnCount = 4;
        ArrayList<CarSeriesDetailModel.OrgCarBean> carDisplay = new ArrayList<>();
        if (cars.size() >= 10) {
            // the tenth item is shown as "more"
            cars.get(9).type = 1;
            for (int i = 0; i < 10; i++) {
                carDisplay.add(cars.get(i));
            }
        } else {
            carDisplay.addAll(cars);
            // pad with placeholder items
            for (int i = carDisplay.size(); i < columnCount; i++) {
                CarSeriesDetailModel.OrgCarBean car = new CarSeriesDetailModel.OrgCarBean();
                car.type = 2;
                carDisplay.add(car);
            }
        }

        // Refills the adapter's own list in place, then refreshes the whole row.
        adapter.getDataList().clear();
        adapter.getDataList().addAll(carDisplay);
        ToastUtil.log(new Object[]{"OrgCarListHolder", adapter.getDataList().size()});
        adapter.notifyDataSetChanged();
    }


    /**
     * Binds one OrgCarBean to the item_store_car_in_discovery_detail layout; the bean's type picks
     * which overlay is visible.
     */
    public static class StoreCarItemView extends BaseMultiTypeViewHolder {
        StoreCarItemBinding binding;
        CarSeriesDetailModel.OrgCarBean bean;

        /**
         * Must be called on an adapter before it is given OrgCarBean items; the OrgCarListHolder
         * constructor does this for its adapter.
         */
        public static void registerType(MultiTypeAdapter adapter) {
            inject(adapter, R.layout.item_store_car_in_discovery_detail, StoreCarItemView.class);
        }

        public StoreCarItemView(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void bind(Object item) {
            bindCar((CarSeriesDetailModel.OrgCarBean) item);
        }

        public void bindCar(CarSeriesDetailModel.OrgCarBean bean) {
            this.bean = bean;
            // Hides both overlays first, because this item view may have been reused from an item
            // of another type.
            clearViewState();

            String appearanceImg = this.bean.appearanceImg;
            // Falls back to front_img when appearanceImg is blank, then asks ImageUrlUtil for a
            // 225 by 150 size.
            if (HtmlFontUtil.isBlankText(appearanceImg)) {
                appearanceImg = this.bean.front_img;
            }
            appearanceImg = ImageUrlUtil.resize(appearanceImg, 225, 150, true);
            ToastUtil.log(new Object[]{"OrgCarListHolder", appearanceImg});
            binding.carImage.setImageURI(appearanceImg);

            switch (this.bean.type) {
                case 1:
                    binding.moreView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.placeholderView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void clearViewState() {
            ViewUtil.setGone(binding.moreView, binding.placeholderView);
        }

    }


}
