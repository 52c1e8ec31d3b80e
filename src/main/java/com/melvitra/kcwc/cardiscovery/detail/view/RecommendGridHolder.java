/*
 * Drives the recommended series grid on the car series detail screen, titles it by vehicle type,
 * and opens the detail screen of a tapped recommendation. The constructor sets spacing and padding
 * and attaches a MultiTypeAdapter built on the items list. bindCarSeries later refills that same
 * list from recommendCar and makes the grid and title visible. bindCarSeries never hides them;
 * hide does.
 */
package com.melvitra.kcwc.cardiscovery.detail.view;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.cardiscovery.detail.CarDiscoveryDetailActivity;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.GirdItemDecoration;
import com.melvitra.kcwc.databinding.CarDiscoveryRecommendCarGridItemBinding;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class RecommendGridHolder {

    RecyclerView recyclerView;
    CarSeriesDetailModel carSeries;
    /**
     * Refilled in place rather than replaced, since it is the list object the adapter was built
     * with.
     */
    private final ArrayList items = new ArrayList();
    TextView titleView;

    public RecommendGridHolder(RecyclerView recyclerView, TextView titleView) {
        this.recyclerView = recyclerView;
        this.titleView = titleView;

        Resources resources = recyclerView.getContext().getResources();
        // Spacing values are converted from dp: 10 between and below items, 5 at the edges, plus
        // 10 of horizontal padding on the list itself.
        recyclerView.addItemDecoration(new GirdItemDecoration.Builder()
                .setBottomSpacing(ToastUtil.dp2px(resources, 10.0F))
                .setSpacing(ToastUtil.dp2px(resources, 10.0F))
                .setEdgeSpacing(ToastUtil.dp2px(resources, 5.0F))
                .build());
        recyclerView.setPadding(ToastUtil.dp2px(resources, 10.0F), 0, ToastUtil.dp2px(resources, 10.0F), 0);

        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        RecommendGridItemHolder.registerType(adapter);
        recyclerView.setAdapter(adapter);
    }

    public RecommendGridHolder hide() {
        ViewUtil.setGone(recyclerView);
        ViewUtil.setGone(titleView);
        return this;
    }

    public void bindCarSeries(CarSeriesDetailModel car) {
        this.carSeries = car;
        // A null series, or a missing or empty recommendCar, returns before anything is shown and
        // leaves the views as they were.
        if (this.carSeries == null || carSeries.recommendCar == null
                || this.carSeries.recommendCar.size() == 0) {
            return;
        }

        // Motorcycle types and all other types get different title strings.
        if (VehicleTypes.isMoto(car.vehicle_type)) {
            titleView.setText("推荐车型");
        } else {
            titleView.setText("推荐车系");
        }

        //------调试代码
        addPlaceholderCars();
        //------调试代码

        List<CarSeriesDetailModel.RecommendCarBean> list = this.carSeries.recommendCar;
        final int size = list.size();
        if (size == 0) {
            return;
        }
        ViewUtil.setVisible(recyclerView);
        ViewUtil.setVisible(titleView);
        this.items.clear();
        this.items.addAll(list);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    // 调试代码
    private void addPlaceholderCars() {
        // Debug builds only: six sample cars, name0 to name5 with prices price0 to price5, are
        // appended to the model's own recommendCar list, so binding the same model again adds six
        // more.
        if (!AppConfig.isDebug()) {
            return;
        }
        for (int i = 0; i < 6; i++) {
            CarSeriesDetailModel.RecommendCarBean car = new CarSeriesDetailModel.RecommendCarBean();
            car.name = "name" + i;
            car.guidePrice = "price" + i;
            car.cover = "http://img3.imgtn.bdimg.com/it/u=1752243568,253651337&fm=26&gp=0.jpg";
            carSeries.recommendCar.add(car);
        }
    }


    /**
     * Binds one RecommendCarBean to the grid item layout named by layoutResId.
     */
    public static class RecommendGridItemHolder extends BaseMultiTypeViewHolder {

        private static int layoutResId = R.layout.car_discovery_recommend_car_grid_item;
        CarDiscoveryRecommendCarGridItemBinding binding;

        public static void registerType(MultiTypeAdapter adapter) {
            inject(adapter, layoutResId, RecommendGridItemHolder.class);
        }

        public RecommendGridItemHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void bind(Object item) {
            bindCar((CarSeriesDetailModel.RecommendCarBean) item);
        }

        /**
         * Nothing to reset, since bindCar sets every shown field and a fresh click listener on
         * each bind.
         */
        @Override
        public void clearViewState() {
        }

        public void bindCar(final CarSeriesDetailModel.RecommendCarBean bean) {
            binding.priceText.setText(bean.guidePrice);
            binding.nameText.setText(bean.name);
            binding.iconImage.setImageURI(ImageUrlUtil.getUrl(bean.cover));
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An entry without a positive id does nothing on tap. Otherwise its id goes to
                    // CarDiscoveryDetailActivity as a string, together with the car's vehicleType.
                    if (bean.id <= 0) {
                        return;
                    }
                    CarDiscoveryDetailActivity.start(binding.getRoot().getContext(), bean.id + "", bean.vehicleType);
                }
            });
        }
    }


}
