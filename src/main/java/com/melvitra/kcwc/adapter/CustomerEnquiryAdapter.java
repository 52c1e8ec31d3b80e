/*
 * Shows one row per enquiry with its name, a label carrying the enquiry count and a progress bar
 * driven by that count, and passes clicks with the bound position to an optional listener. Each
 * row is inflated with the supplied DataBindingComponent when one is given. Items are matched by
 * id and are always reported as changed.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.CustomerDetailCarNameBinding;
import com.melvitra.kcwc.mvp.model.CustomerInfoModel;

public class CustomerEnquiryAdapter extends PositionDataBoundListAdapter<CustomerInfoModel.EnquiryBean, CustomerDetailCarNameBinding> {
    private final DataBindingComponent bindingComponent;
    private final OnEnquiryClickListener listener;

    public interface OnEnquiryClickListener {
        void onItemClick(CustomerInfoModel.EnquiryBean item, int position);
    }

    public CustomerEnquiryAdapter(DataBindingComponent bindingComponent, OnEnquiryClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    @Override
    protected CustomerDetailCarNameBinding createBinding(ViewGroup parent) {
        return bindingComponent != null ? (CustomerDetailCarNameBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_customer_detail_car_name, parent, false, bindingComponent) : (CustomerDetailCarNameBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_customer_detail_car_name, parent, false);
    }

    @Override
    protected void onBindItem(final CustomerDetailCarNameBinding binding, final CustomerInfoModel.EnquiryBean enquiry, final int position) {
        binding.carName.setText(enquiry.name);
        // The int count is concatenated between a fixed prefix and suffix, so a count of 7 shows
        // as the prefix, 7, then the suffix.
        binding.caskTimes.setText("询价" + enquiry.nun + "次");
        // Counts above 99 are set as 100: 150 sets 100 and 42 sets 42. Zero and negative values
        // pass through unchanged.
        binding.progress.setProgress(enquiry.nun > 99 ? 100 : enquiry.nun);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; without a listener the click does
                // nothing.
                if (listener != null) listener.onItemClick(enquiry, position);
            }
        });
    }

    @Override
    protected boolean areItemsTheSame2(CustomerInfoModel.EnquiryBean oldItem, CustomerInfoModel.EnquiryBean newItem) {
        // Rows are matched by id alone, compared with ==.
        return oldItem.id == newItem.id;
    }

    @Override
    protected boolean areContentsTheSame2(CustomerInfoModel.EnquiryBean oldItem, CustomerInfoModel.EnquiryBean newItem) {
        // Returning false reports every pair as changed.
        return false;
    }
}
