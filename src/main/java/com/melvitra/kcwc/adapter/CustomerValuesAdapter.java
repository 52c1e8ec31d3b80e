/*
 * Shows service records as rows with a creation time and a words text, and passes clicks with the
 * bound position to an optional listener. Each row is inflated from item_customer_info_value,
 * using the supplied DataBindingComponent when it is non-null. Both comparison methods return
 * false for every pair.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.CustomerInfoValueBinding;
import com.melvitra.kcwc.mvp.model.CustomerInfoModel;

public class CustomerValuesAdapter extends PositionDataBoundListAdapter<CustomerInfoModel.ServiceRecordsBean, CustomerInfoValueBinding> {
    /**
     * When null, inflation uses the default binding component.
     */
    private final DataBindingComponent bindingComponent;
    private final OnValueClickListener listener;

    public interface OnValueClickListener {
        void onItemClick(CustomerInfoModel.ServiceRecordsBean item, int position);
    }

    public CustomerValuesAdapter(DataBindingComponent bindingComponent, OnValueClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    @Override
    protected CustomerInfoValueBinding createBinding(ViewGroup parent) {
        return bindingComponent != null ? (CustomerInfoValueBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_customer_info_value, parent, false, bindingComponent) : (CustomerInfoValueBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_customer_info_value, parent, false);
    }

    @Override
    protected void onBindItem(CustomerInfoValueBinding binding, final CustomerInfoModel.ServiceRecordsBean value, final int position) {
        // create_time goes into the itemAction view and words into itemActionPlus, both set as
        // given with no formatting.
        binding.itemAction.setText(value.create_time);
        binding.itemActionPlus.setText(value.words);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; clicks are ignored when no listener was
                // given.
                if (listener != null) listener.onItemClick(value, position);
            }
        });
    }

    @Override
    protected boolean areItemsTheSame2(CustomerInfoModel.ServiceRecordsBean oldItem, CustomerInfoModel.ServiceRecordsBean newItem) {
        // No two records are ever reported as the same item.
        return false;
    }

    @Override
    protected boolean areContentsTheSame2(CustomerInfoModel.ServiceRecordsBean oldItem, CustomerInfoModel.ServiceRecordsBean newItem) {
        // Every pair is reported as changed.
        return false;
    }
}
