/*
 * Shows customer events as rows holding the event name and its type. On click it passes the event
 * with a position read fresh from the RecyclerView, or the bound position when the row has no
 * RecyclerView parent. Rows are matched, and treated as unchanged, by the same test: equal event,
 * type and create_time strings.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.CustomerDetailEventBinding;
import com.melvitra.kcwc.mvp.model.CustomerInfoModel;

public class CustomerInfoEventAdapter extends PositionDataBoundListAdapter<CustomerInfoModel.EventBean, CustomerDetailEventBinding> {
    private final DataBindingComponent bindingComponent;
    private final OnEventClickListener listener;

    public interface OnEventClickListener {
        void onItemClick(CustomerInfoModel.EventBean item, int position);
    }

    public CustomerInfoEventAdapter(DataBindingComponent bindingComponent, OnEventClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    @Override
    protected CustomerDetailEventBinding createBinding(ViewGroup parent) {
        return bindingComponent != null ? (CustomerDetailEventBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_customer_detail_event, parent, false, bindingComponent) : (CustomerDetailEventBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_customer_detail_event, parent, false);
    }

    @Override
    protected void onBindItem(CustomerDetailEventBinding binding, final CustomerInfoModel.EventBean event, final int position) {
        binding.itemEventName.setText(event.event);
        binding.itemUserStatus.setText(event.type);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click does nothing, and no position lookup is made.
                if (listener == null) return;
                // The position captured at bind time is the fallback, used only when the row is
                // not a direct child of a RecyclerView.
                int current = position;
                if (v.getParent() instanceof RecyclerView) {
                    // The RecyclerView gives the row's current adapter position. That can differ
                    // from the bound one after items are inserted or removed above it without this
                    // row being bound again.
                    current = ((RecyclerView) v.getParent()).getChildAdapterPosition(v);
                    // NO_POSITION (-1) means the row has no current adapter position, for example
                    // while it is being removed, so the click is dropped rather than reported with
                    // -1.
                    if (current == RecyclerView.NO_POSITION) return;
                }
                listener.onItemClick(event, current);
            }
        });
    }

    @Override
    protected boolean areItemsTheSame2(CustomerInfoModel.EventBean oldItem, CustomerInfoModel.EventBean newItem) {
        // create_time is compared though it is not shown, so two events with the same name and
        // type but different times count as different items; TextUtils.equals treats two nulls as
        // equal.
        return (TextUtils.equals(oldItem.event, newItem.event) && TextUtils.equals(oldItem.type, newItem.type)&& TextUtils.equals(oldItem.create_time, newItem.create_time));
    }

    @Override
    protected boolean areContentsTheSame2(CustomerInfoModel.EventBean oldItem, CustomerInfoModel.EventBean newItem) {
        // This is the identity test again, so any pair matched as the same item is also reported
        // as unchanged.
        return (TextUtils.equals(oldItem.event, newItem.event) && TextUtils.equals(oldItem.type, newItem.type)&& TextUtils.equals(oldItem.create_time, newItem.create_time));
    }
}
