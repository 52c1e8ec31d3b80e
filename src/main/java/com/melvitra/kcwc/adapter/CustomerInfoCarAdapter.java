/*
 * Shows one row per car with a logo loaded from a resized image URL, a name and an info line, and
 * reports clicks with the bound position to an optional listener. Each row is inflated with the
 * supplied DataBindingComponent when it is non-null. Both comparison methods return false for
 * every pair, so no old and new entries are ever matched or treated as unchanged.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ItemCustomerDetailCarBrandBinding;
import com.melvitra.kcwc.mvp.model.CustomerInfoModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class CustomerInfoCarAdapter extends PositionDataBoundListAdapter<CustomerInfoModel.CarInfoBean, ItemCustomerDetailCarBrandBinding> {
    private final DataBindingComponent bindingComponent;
    private final OnCarClickListener listener;

    public interface OnCarClickListener {
        void onItemClick(CustomerInfoModel.CarInfoBean item, int position);
    }

    public CustomerInfoCarAdapter(DataBindingComponent bindingComponent, OnCarClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    @Override
    protected ItemCustomerDetailCarBrandBinding createBinding(ViewGroup parent) {
        return bindingComponent != null ? (ItemCustomerDetailCarBrandBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_customer_detail_car_brand, parent, false, bindingComponent) : (ItemCustomerDetailCarBrandBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_customer_detail_car_brand, parent, false);
    }

    @Override
    protected void onBindItem(ItemCustomerDetailCarBrandBinding binding, final CustomerInfoModel.CarInfoBean item, final int position) {
        // The logo value goes to ImageUrlUtil.getResizedUrl with 210 and 140, and the returned
        // string is parsed into a Uri for the image view.
        binding.logoSdv.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(item.logo,210,140)));
        binding.nameTv.setText(item.name);
        binding.modelTv.setText(item.info);

        // Each bind sets a new listener over the previous one, so a recycled row reports its
        // latest item and the position it was bound at.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(item, position);
            }
        });
    }

    @Override
    protected boolean areItemsTheSame2(CustomerInfoModel.CarInfoBean oldItem, CustomerInfoModel.CarInfoBean newItem) {
        // No old item is ever reported as the same item as a new one.
        return false;
    }

    @Override
    protected boolean areContentsTheSame2(CustomerInfoModel.CarInfoBean oldItem, CustomerInfoModel.CarInfoBean newItem) {
        // Every pair is likewise reported as changed.
        return false;
    }
}
