/*
 * Shows customer reminder rows for the home screen, each bound through the layout's item variable,
 * with a number badge over the icon when the item's count is positive. createBinding sets one
 * click listener per row, and that listener reads whatever item the binding holds at click time,
 * so rebinding needs no new listener. onBindItem keeps one badge per binding in a map, creating it
 * on the first positive count and hiding it on later binds with no count. Items are matched by
 * name, and they count as unchanged only when the names match and equals also holds.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ItemCustomerCuesBinding;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.view.badgeview.QBadgeView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 首页顾客提醒
 */
public class CustomerCuesHomeAdapter extends PositionDataBoundListAdapter<DataItem, ItemCustomerCuesBinding> {


    public CustomerCuesHomeAdapter(DataBindingComponent bindingComponent, OnCueClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    private final DataBindingComponent bindingComponent;
    private final OnCueClickListener listener;
    /**
     * Maps each row binding to its badge so later binds of the same row reuse it; keys are held
     * weakly.
     */
    private final Map<ItemCustomerCuesBinding, QBadgeView> badges =
            new WeakHashMap<ItemCustomerCuesBinding, QBadgeView>();

    public interface OnCueClickListener {
        void onItemClick(DataItem item);
    }

    @Override
    protected ItemCustomerCuesBinding createBinding(ViewGroup parent) {
        final ItemCustomerCuesBinding cuesBinding =
                bindingComponent != null
                        ? (ItemCustomerCuesBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_customer_cues,
                        parent,
                        false,
                        bindingComponent)
                        : (ItemCustomerCuesBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_customer_cues,
                        parent,
                        false);
        cuesBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read at click time rather than captured, so the click reports the
                // item bound to this row most recently; a row clicked before any bind has no item
                // and is ignored.
                DataItem model = cuesBinding.getItem();
                if (model != null && listener != null) {
                    listener.onItemClick(model);
                }
            }
        });
        return cuesBinding;
    }

    @Override
    protected void onBindItem(ItemCustomerCuesBinding binding, DataItem item, int position) {
        // setItem feeds the layout's own expressions; the badge is handled in code below.
        binding.setItem(item);
        // A badge is shown only for a positive count; zero or a negative count hides it. One badge
        // object is built per row and reused on later binds.
        QBadgeView badge = badges.get(binding);
        if (item.count > 0) {
            if (badge == null) {
                badge = new QBadgeView(binding.getRoot().getContext());
                // bindTarget attaches the new badge to the row's icon view once, and the map then
                // keeps it for this binding.
                badge.bindTarget(binding.iconIv);
                badges.put(binding, badge);
            }
            // Shown again here because an earlier bind of this recycled row, with no positive
            // count, may have hidden it.
            badge.setVisibility(View.VISIBLE);
            // The badge shows the count itself, for example 5 for a count of 5, placed at the top
            // end of the icon with a fixed text size, offset and colors.
            badge.setBadgeNumber(item.count)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgeTextSize(9f, true)
                    .setGravityOffset(0f, 1f, true)
                    .setBadgeTextColor(Color.parseColor("#ffffff")).setBadgeBackgroundColor(Color.parseColor("#f52a47"));
        } else if (badge != null) {
            badge.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean areItemsTheSame2(DataItem oldItem, DataItem newItem) {
        // Rows are matched by name; TextUtils.equals counts two null names as equal.
        return TextUtils.equals(oldItem.name, newItem.name);
    }

    @Override
    protected boolean areContentsTheSame2(DataItem oldItem, DataItem newItem) {
        // The row counts as unchanged only when both the name match and DataItem.equals hold.
        return TextUtils.equals(oldItem.name, newItem.name) && oldItem.equals(newItem);
    }
}
