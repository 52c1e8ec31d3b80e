/*
 * Lists a customer's car-brand rates, one row for each UserFactoryBrandRatesBean. Each row shows
 * the brand name, the rate as percentage text and a progress bar. Row taps go to an optional
 * OnBrandClickListener with the bean and its bind-time position. Inflation uses the supplied
 * DataBindingComponent when there is one.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.CustomerDetailCarSeriesBinding;
import com.melvitra.kcwc.mvp.model.CustomerInfoModel;

/**
 * @Description: 顾客档案 - 车系
 */
public class CustomerCarBrandAdapter extends PositionDataBoundListAdapter<CustomerInfoModel.UserFactoryBrandRatesBean,
        CustomerDetailCarSeriesBinding> {

    private final android.databinding.DataBindingComponent dataBindingComponent;


    private final OnBrandClickListener listener;

    public CustomerCarBrandAdapter(
            android.databinding.DataBindingComponent dataBindingComponent, OnBrandClickListener listener) {
        this.dataBindingComponent = dataBindingComponent;
        this.listener = listener;
    }

    @Override
    protected boolean areItemsTheSame2(CustomerInfoModel.UserFactoryBrandRatesBean oldItem, CustomerInfoModel.UserFactoryBrandRatesBean newItem) {
        // Items match by id, but contents never compare equal, so matched items are always treated
        // as changed.
        return oldItem.id == newItem.id;
    }

    @Override
    protected boolean areContentsTheSame2(CustomerInfoModel.UserFactoryBrandRatesBean oldItem, CustomerInfoModel.UserFactoryBrandRatesBean newItem) {
        return false;
    }

    @Override
    protected CustomerDetailCarSeriesBinding createBinding(ViewGroup parent) {
        CustomerDetailCarSeriesBinding binding =
                dataBindingComponent != null ?

                        (CustomerDetailCarSeriesBinding) DataBindingUtil.inflate(
                                LayoutInflater.from(parent.getContext()),
                                R.layout.item_customer_detail_car_series,
                                parent, false, dataBindingComponent)
                        :

                        (CustomerDetailCarSeriesBinding) DataBindingUtil.inflate(
                                LayoutInflater.from(parent.getContext()),
                                R.layout.item_customer_detail_car_series, parent, false);



        return binding;
    }

    @Override
    protected void onBindItem(CustomerDetailCarSeriesBinding binding,
                            final CustomerInfoModel.UserFactoryBrandRatesBean bean,
                            final int position) {

        // factory_brand must be non-null for every bean.
        binding.carName.setText(bean.factory_brand.name);

        // rate is a fraction, shown as a percentage rounded to two decimal places. For example,
        // 0.125 shows "12.5%", and double concatenation always
        // keeps a decimal, so 0.5 shows "50.0%". The progress bar gets the truncated int, which is
        // 12 for 0.125.
        double percent = Math.round(bean.rate * 10000.0) / 100.0;
        binding.caskTimes.setText(percent+"%");
        binding.progress.setProgress((int) percent);


        // Reports the position captured at bind time.
        binding.getRoot().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener != null) {
                    listener.onBrandClick(bean,position);
                }
            }
        });


    }


    /**
     * Receives the tapped bean and its position.
     */
    public interface OnBrandClickListener {
        void onBrandClick(CustomerInfoModel.UserFactoryBrandRatesBean carFile,int position);
    }

}
