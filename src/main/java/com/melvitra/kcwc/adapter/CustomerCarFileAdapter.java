/*
 * Lists a customer's purchase-intent records (IntentBuyModel) and fills each row's text fields
 * from one record. Taps go to an optional OnFileClickListener with the record and its bind-time
 * position. The edit icon reports isEdit true, and a tap anywhere else on the row reports false.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.FragmentCustomerCarFileBinding;
import com.melvitra.kcwc.mvp.model.IntentBuyModel;

/**
 * @Description: 顾客档案的 意向购买记录
 */
public class CustomerCarFileAdapter extends PositionDataBoundListAdapter<IntentBuyModel,
        FragmentCustomerCarFileBinding> {

    private final android.databinding.DataBindingComponent dataBindingComponent;


    private final OnFileClickListener listener;

    public CustomerCarFileAdapter(
            android.databinding.DataBindingComponent dataBindingComponent,
            CustomerCarFileAdapter.OnFileClickListener listener) {
        this.dataBindingComponent = dataBindingComponent;
        this.listener = listener;
    }

    @Override
    protected boolean areItemsTheSame2(IntentBuyModel oldItem, IntentBuyModel newItem) {
        // Records match by id, but contents never compare equal, so matched records are always
        // treated as changed.
        return oldItem.id == newItem.id;
    }

    @Override
    protected boolean areContentsTheSame2(IntentBuyModel oldItem, IntentBuyModel newItem) {
        return false;
    }

    @Override
    protected FragmentCustomerCarFileBinding createBinding(ViewGroup parent) {
        FragmentCustomerCarFileBinding binding =
                dataBindingComponent != null ?

                        (FragmentCustomerCarFileBinding) DataBindingUtil.inflate(
                                LayoutInflater.from(parent.getContext()),
                                R.layout.fragment_customer_car_file,
                                parent, false, dataBindingComponent)
                        :

                        (FragmentCustomerCarFileBinding) DataBindingUtil.inflate(
                                LayoutInflater.from(parent.getContext()),
                                R.layout.fragment_customer_car_file, parent, false);

        // Each new row's binding gets enabled set to false before any data is bound.
        binding.setEnabled(false);

        return binding;


    }

    @Override
    protected void onBindItem(FragmentCustomerCarFileBinding binding,
                           final IntentBuyModel bean,
                            final int position) {
        binding.valueCarBuy.setText(bean.car_name);
        // An out_color_id of 0 shows 全部 instead of a colour name.
        binding.valueColorBuy.setText(bean.out_color_id == 0 ? "全部" : bean.out_color_name);
        // Concatenation turns the count into text, e.g. 2 becomes "2"; passing the int directly
        // would select the setText overload that takes a string resource id.
        binding.remarkHint.setText(""+bean.nums);
        // An is_finance value of 1 shows 是, and any other value shows 否.
        binding.remarkLabel.setText(bean.is_finance==1?"是":"否");
        binding.valueTakeTime.setText(bean.take_time);
        binding.valueBookTime.setText(bean.sign_time);
        binding.valueSaler.setText(bean.saler_name);




        // The edit icon reports isEdit true; taps elsewhere on the row go to the root handler
        // below with false.
        binding.editIcon.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener != null) {
                    listener.onFileClick(bean,position,true);
                }
            }
        });

        binding.getRoot().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener != null) {
                    listener.onFileClick(bean,position,false);
                }
            }
        });


    }


    /**
     * isEdit tells whether the tap came from the edit icon (true) or the row (false).
     */
    public interface OnFileClickListener {
        void onFileClick(IntentBuyModel carBuyModel,int position,boolean isEdit);
    }

}
