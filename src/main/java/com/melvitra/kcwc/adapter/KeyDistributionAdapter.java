/*
 * Shows one row per organisation in a KeyDistributionModel list, with its name and three counts,
 * and passes row taps to an OrgClickListener. createBinding inflates item_key_org and adds the
 * click handler. onBindItem calls bindOrg, which stores the item and writes the title and count
 * line. Identity and content checks both go through org_data, so every item needs a non-null
 * org_data.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ItemKeyOrgBinding;
import com.melvitra.kcwc.mvp.model.KeyDistributionModel;

public class KeyDistributionAdapter
        extends PositionDataBoundListAdapter<KeyDistributionModel.ListBean, ItemKeyOrgBinding> {
    private final DataBindingComponent bindingComponent;

    private final OrgClickListener clickListener;

    public KeyDistributionAdapter(DataBindingComponent bindingComponent,
            OrgClickListener clickListener) {
        this.bindingComponent = bindingComponent;
        this.clickListener = clickListener;
    }

    @Override
    protected ItemKeyOrgBinding createBinding(ViewGroup parent) {
        final ItemKeyOrgBinding binding;
        if (bindingComponent != null) {
            // With a component, its binding adapters serve the layout; otherwise DataBindingUtil's
            // default component does.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_key_org, parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_key_org, parent, false);
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the listener reads the bound item. bindOrg sets the text views directly and
                // also calls setItem.
                KeyDistributionModel.ListBean obj = binding.getItem();
                // Taps are dropped when no listener was given or the row has no item bound yet.
                if (null != clickListener && null != obj) {
                    clickListener.onOrgClick(obj);
                }
            }
        });

        return binding;
    }

    @Override
    protected void onBindItem(ItemKeyOrgBinding binding, KeyDistributionModel.ListBean item,
            int position) {
        bindOrg(binding, item, position);
    }

    protected void bindOrg(ItemKeyOrgBinding binding, KeyDistributionModel.ListBean item,
            int position) {
        binding.setItem(item);
        // org_data must not be null here, or binding the row throws.
        binding.itemOrgTitle.setText(item.org_data.name);
        // The three counts go between fixed labels, separated by six spaces; count 5, rob_count 3
        // and not_rob_count 2 show as 5, 3 and 2 after their labels.
        binding.itemOrgInfo.setText("已发：" + item.count + "      已处理：" + item.rob_count + "      待处理：" + item.not_rob_count);
    }

    @Override
    protected boolean areItemsTheSame2(KeyDistributionModel.ListBean item,
            KeyDistributionModel.ListBean otherItem) {
        // Rows with the same org_data id are the same organisation.
        return item.org_data.id == otherItem.org_data.id;
    }

    @Override
    protected boolean areContentsTheSame2(KeyDistributionModel.ListBean item,
            KeyDistributionModel.ListBean otherItem) {
        // Content equality uses the org id and the sent, handled and pending counts.
        return item.org_data.id == otherItem.org_data.id
                && item.count == otherItem.count
                && item.rob_count == otherItem.rob_count
                && item.not_rob_count == otherItem.not_rob_count;
    }

    /**
     * Gets the non-null item of the tapped row.
     */
    public static interface OrgClickListener {
        public void onOrgClick(KeyDistributionModel.ListBean obj);
    }
}
