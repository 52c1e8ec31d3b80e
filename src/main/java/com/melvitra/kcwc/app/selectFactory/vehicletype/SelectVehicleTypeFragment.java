/*
 * Shows a dialog listing the car models of one series and hands back the one the user taps.
 * Callers chain setSeriesId and setCallback before show, as show2 does. initViews binds the
 * layout, sets up the list adapter, asks Model for the cars of seriesId and appends them to items.
 * A tap on a CarBean row passes that car to callback and then dismisses the dialog.
 */
package com.melvitra.kcwc.app.selectFactory.vehicletype;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.selectFactory.Model;
import com.melvitra.kcwc.app.selectFactory.series.SelectSeriesFragment;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.FactoryBrandsBinding;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SelectVehicleTypeFragment extends BaseDialogFragment {

    ResultListener<CarBean> callback;
    String                  brandName;
    String                  seriesId;

    /**
     * Creates the fragment, sets the series id and callback, and shows it under a fixed tag;
     * brandName is not set on this path.
     */
    public static void show2(FragmentManager fragmentManager, String seriesId , ResultListener<CarBean> callback) {

        new SelectVehicleTypeFragment().setSeriesId(seriesId).setCallback(callback).show(fragmentManager, "SelectVehicleTypeFragment");
    }

    public SelectVehicleTypeFragment setCallback(ResultListener<CarBean> callback) {
        this.callback = callback;
        return this;
    }

    public SelectVehicleTypeFragment setBrandName(String brandName) {
        this.brandName = brandName;
        return this;
    }

    public SelectVehicleTypeFragment setSeriesId(String seriesId) {
        this.seriesId = seriesId;
        return this;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_factory_brands;
    }

    FactoryBrandsBinding                 binding;
    HeaderAndFooterAdapter               adapter;
    Model                                model;
    /**
     * Backing list shared with the adapter. It starts empty and only the series query fills it, so
     * rows appear once onValue runs.
     */
    ArrayList<Object> items = new ArrayList<>();

    @Override
    protected void initViews() {
        binding = DataBindingUtil.bind(rootView);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectVehicleTypeFragment.this.dismiss();
            }
        });
        binding.okButton.setText("");

        adapter = new HeaderAndFooterAdapter(items);
        ItemView.inject(adapter);
        binding.recyclerView.setAdapter(adapter);

        ViewUtil.setGone(binding.titleName, binding.sideBarHint, binding.indexBar);
        binding.okButton.setText("选择车型");
        model = new Model(this);

        // Uses whatever seriesId was set before show. onText and onFailure do nothing, so a failed
        // request leaves the list empty with no message.
        model.getCarBySeries(seriesId, new ResultListener<List<CarBean>>() {
            @Override
            public void onText(String text) {

            }

            @Override
            public void onValue(List<CarBean> carBeans) {
                // Appends rather than replaces, then redraws every row.
                items.addAll(carBeans);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {

            }
        });

        // Clicks are routed by item class, so only CarBean entries reach selectCar.
        adapter.setOnItemClickListener(CarBean.class, new HeaderAndFooterAdapter.ItemClickListener<CarBean>() {
            @Override
            public void onClick(CarBean data) {
                selectCar(data);
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectVehicleTypeFragment.this.dismiss();
            }
        });
    }

    /**
     * callback must be set before a row can be tapped; the result is delivered first, then dismiss
     * closes the dialog.
     */
    private void selectCar(CarBean carBean) {
        callback.onValue(carBean);
        dismiss();
    }

    public static class ItemView extends BaseMultiTypeViewHolder {

        @Override
        public void bind(Object object) {
            // The cast holds as long as items only receives CarBean lists, as the series query
            // here does.
            bindCar((CarBean) object);
        }

        static void inject(MultiTypeAdapter adapter) {
            BaseMultiTypeViewHolder.inject(adapter, R.layout.select_model_item, SelectSeriesFragment.ItemView.class);
        }

        public ItemView(View itemView) {
            super(itemView);
        }

        public void bindCar(CarBean car) {
            CarBean carBean = car;
            // Only the car's name is shown in the row.
            ViewUtil.setTextShow((TextView) itemView.findViewById(R.id.name), carBean.name);
        }

        @Override
        public void clearViewState() {

        }
    }

}
