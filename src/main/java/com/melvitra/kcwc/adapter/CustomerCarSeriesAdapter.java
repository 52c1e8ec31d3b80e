/*
 * Shows one row per car series with the series name, a rate turned into a percentage label and a
 * progress bar, and a click that hands the item and its bound position to an optional listener.
 * The base adapter calls createBinding for each new row and onBindItem for each item shown. It
 * uses the two comparison methods when it checks old items against new ones.
 */
package com.melvitra.kcwc.adapter;

import java.math.BigDecimal;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.CustomerDetailCarSeriesBinding;
import com.melvitra.kcwc.mvp.model.CustomerInfoModel;

public class CustomerCarSeriesAdapter extends PositionDataBoundListAdapter<CustomerInfoModel.UserCarSeriesRatesBean,CustomerDetailCarSeriesBinding> {
    /**
     * When non-null, passed to DataBindingUtil.inflate so the row's binding adapters come from it;
     * when null, the row is inflated with the default component.
     */
    private final DataBindingComponent bindingComponent;
    /**
     * May be null; clicks are then ignored.
     */
    private final OnSeriesClickListener listener;

    public interface OnSeriesClickListener{
        void onItemClick(CustomerInfoModel.UserCarSeriesRatesBean item,int position);
    }

    public CustomerCarSeriesAdapter(DataBindingComponent bindingComponent, OnSeriesClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    @Override
    protected CustomerDetailCarSeriesBinding createBinding(ViewGroup parent) {
        return bindingComponent != null ? (CustomerDetailCarSeriesBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_customer_detail_car_series, parent, false, bindingComponent) : (CustomerDetailCarSeriesBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_customer_detail_car_series, parent, false);
    }

    @Override
    protected void onBindItem(final CustomerDetailCarSeriesBinding binding, final CustomerInfoModel.UserCarSeriesRatesBean item, final int position) {
        binding.carName.setText(item.car_series.name);
        // BigDecimal.valueOf works from the double's decimal string, so moving the point two
        // places gives the decimal result directly, not a double product that can carry binary
        // rounding digits. For example, a rate of 0.456 gives 45.6, so the label reads "45.6%" and
        // the cast below sets progress 45. A rate of 0.5 gives "50.0%" because a double is
        // concatenated.
        double percent = BigDecimal.valueOf(item.rate).movePointRight(2).doubleValue();
        binding.caskTimes.setText(percent + "%");
        binding.progress.setProgress((int) percent);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was last bound.
                if (listener != null) listener.onItemClick(item,position);
            }
        });
    }

    @Override
    protected boolean areItemsTheSame2(CustomerInfoModel.UserCarSeriesRatesBean oldItem, CustomerInfoModel.UserCarSeriesRatesBean newItem) {
        // Rows are matched by id alone, compared with ==.
        return oldItem.id == newItem.id;
    }

    @Override
    protected boolean areContentsTheSame2(CustomerInfoModel.UserCarSeriesRatesBean oldItem, CustomerInfoModel.UserCarSeriesRatesBean newItem) {
        // Returning false reports every pair as changed, whatever its fields hold.
        return false;
    }
}
