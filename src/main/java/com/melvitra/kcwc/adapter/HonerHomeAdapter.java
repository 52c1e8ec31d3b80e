/*
 * Binds DataItem rows into item_honer_home layouts, using the DataBindingComponent when one is
 * given. Clicks on the row send the bound item to the listener. An item whose name equals one
 * fixed string is hidden. Id and content comparisons are supplied for the base list adapter's
 * diffing.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.HonerHomeBinding;
import com.melvitra.kcwc.entity.DataItem;

public class HonerHomeAdapter extends PositionDataBoundListAdapter<DataItem, HonerHomeBinding> {
    private final ItemClickListener listener;
    private final DataBindingComponent dataBindingComponent;
    public HonerHomeAdapter(DataBindingComponent dataBindingComponent, ItemClickListener listenr) {
        this.dataBindingComponent=dataBindingComponent;
        this.listener=listenr;
    }

    @Override
    protected HonerHomeBinding createBinding(ViewGroup parent) {
        HonerHomeBinding binding;
        // With a null component, the default binding inflate is used.
        if(dataBindingComponent!=null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_honer_home,
                    parent,
                    false,dataBindingComponent);
        }else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_honer_home,
                    parent,
                    false);
        }
        // The click listener is set once per binding. It reads the item bound at the moment of the
        // click, so it follows rebinding. A null item or a null listener ignores the click.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataItem dataItem=binding.getDataItem();
                if (dataItem != null && listener != null) {
                    listener.onItemClick(dataItem);
                }
            }
        });
        return binding;
    }

    @Override
    protected void onBindItem(HonerHomeBinding binding, DataItem item, int position) {
        binding.setDataItem(item);

        // The else branch is needed because bindings are reused, so a row hidden for one item must
        // be made visible again for the next.
        if(TextUtils.equals(item.name,"最具价值群")){
            binding.getRoot().setVisibility(View.GONE);
        }else {
            binding.getRoot().setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected boolean areItemsTheSame2(DataItem oldItem, DataItem newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    protected boolean areContentsTheSame2(DataItem oldItem, DataItem newItem) {
        // Contents match only when the names are equal and equals also holds.
        return TextUtils.equals(oldItem.name,newItem.name)&&oldItem.equals(newItem);
    }
    public interface ItemClickListener{
        void onItemClick(DataItem   dataItem);
    }



}
