/*
 * Shows a dialog listing the series of one brand, reusing the brand picker's layout with the
 * title, side hint and index bar hidden. initViews fetches the series through
 * Model.getSeriesByBrand and appends them to seriesList, which the adapter reads. When a series is
 * tapped, onCarSelected either returns that CarBean directly or opens SelectVehicleTypeFragment
 * for its id and forwards the chosen model. In both cases this dialog dismisses itself after
 * calling the callback.
 */
package com.melvitra.kcwc.app.selectFactory.series;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.selectFactory.Model;
import com.melvitra.kcwc.app.selectFactory.vehicletype.SelectVehicleTypeFragment;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.FactoryBrandsBinding;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SelectSeriesFragment extends BaseDialogFragment {

    FactoryBrandsBinding binding;
    Model model;
    HeaderAndFooterAdapter adapter;

    ResultListener<Object> callback;

    String type;
    String brandId;
    String vehicleType;

    /**
     * Typed as Object because the adapter is built over it; the shown code adds only CarBean
     * series from the reply.
     */
    ArrayList<Object> seriesList = new ArrayList<>();

    public SelectSeriesFragment() {
    }

    /**
     * Type "series" makes onCarSelected return the tapped series without asking for a model.
     */
    public static void launch(FragmentManager fm, String brandId, ResultListener callback) {
        new SelectSeriesFragment().setType("series").setBrandId(brandId).setCallback(callback).show(fm, "SelectFactoryFragment");
    }

    /**
     * Used by SelectFactoryFragment, which passes its own selectType here; only "series" or a
     * motorcycle vehicle type stop at the series, and any other value continues to model
     * selection.
     */
    public static void launchForBrand(FragmentManager fm, String vehicleType,String type, String brandId,ResultListener callback) {
        new SelectSeriesFragment().setType(type).setVehicleType(vehicleType).setBrandId(brandId).setCallback(callback).show(fm, "SelectFactoryFragment");
    }

    public SelectSeriesFragment setCallback(ResultListener<Object> callback) {
        this.callback = callback;
        return this;
    }

    public SelectSeriesFragment setType(String type) {
        this.type = type;
        return this;
    }

    public SelectSeriesFragment setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    public SelectSeriesFragment setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
        return this;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_factory_brands;
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.bind(rootView);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.okButton.setText("");

        adapter = new HeaderAndFooterAdapter(seriesList);
        ItemView.register(adapter);
        binding.recyclerView.setAdapter(adapter);
        binding.okButton.setText("选择车系");

        ViewUtil.setGone(binding.titleName, binding.sideBarHint, binding.indexBar);


        model = new Model(this);
        // Reply items are appended to seriesList and the adapter is notified; onText does nothing
        // here, so after an error the list stays empty.
        model.getSeriesByBrand(brandId, vehicleType, new ResultListener<List<CarBean>>() {

            @Override
            public void onText(String msg) {

            }

            @Override
            public void onValue(List<CarBean> list) {
                seriesList.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {

            }
        });

        // Clicks are matched by item class, so only CarBean rows reach onCarSelected.
        adapter.setOnItemClickListener(CarBean.class, new HeaderAndFooterAdapter.ItemClickListener<CarBean>() {
            @Override
            public void onClick(CarBean modelBean) {
                select(modelBean);
            }

            public void select(CarBean car) {
                onCarSelected(car);
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void onCarSelected(CarBean car) {
        // A motorcycle vehicle type returns the series even when type is not "series"; for
        // example, a brand picker launched with a moto type never opens model selection.
        if ("series".equals(type) || VehicleTypes.isMoto(vehicleType)) {
            // 选取车系的时候，直接返回
            callback.onValue(car);
            dismiss();
            return;
        }
        // 以下是选取车型的情况处理
        SelectVehicleTypeFragment.show2(getFragmentManager(), car.id + "", new ResultListener<CarBean>() {
            @Override
            public void onText(String msg) {
            }

            @Override
            public void onValue(CarBean bean) {
                // The model picked in SelectVehicleTypeFragment replaces the series as the result,
                // and this dialog closes after forwarding it.
                callback.onValue(bean);
                dismiss();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    public static class ItemView extends BaseMultiTypeViewHolder {

        public ItemView(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object o) {
            bindData((CarBean) o);
        }

        static void register(MultiTypeAdapter adapter) {
            inject(adapter, R.layout.select_model_item, ItemView.class);
        }

        public void bindData(CarBean car) {
            // Rows show only the series name, in the layout's name view.
            ViewUtil.setTextShow((TextView)itemView.findViewById(R.id.name), car.name);
        }

        @Override
        public void clearViewState() {

        }
    }
}
