/*
 * Lists organisations from KeyAutoDistributionStatusModel and reports two kinds of action on each.
 * createBinding inflates item_key_auto_org and puts one handler on the row body and another on its
 * delete control. Both handlers read the bound org at click time and call the same onOrgAction
 * method, telling the two apart by its boolean flag. onBindItem only stores the org on the
 * binding, so the layout draws the fields.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ItemKeyAutoOrgBinding;
import com.melvitra.kcwc.mvp.model.KeyAutoDistributionStatusModel;

public class KeyAutoOrgAdapter
        extends PositionDataBoundListAdapter<KeyAutoDistributionStatusModel.OrgInfoBean, ItemKeyAutoOrgBinding> {
    private final DataBindingComponent bindingComponent;

    private final OrgActionListener clickListener;

    public KeyAutoOrgAdapter(DataBindingComponent bindingComponent,
            OrgActionListener clickListener) {
        this.bindingComponent = bindingComponent;
        this.clickListener = clickListener;
    }

    @Override
    protected ItemKeyAutoOrgBinding createBinding(ViewGroup parent) {
        final ItemKeyAutoOrgBinding binding;
        if (bindingComponent != null) {
            // A given component supplies the layout's binding adapters; a null one means
            // DataBindingUtil's default.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_key_auto_org, parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_key_auto_org, parent, false);
        }

        // A tap on the row body is sent with delete set to false.
        binding.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyAutoDistributionStatusModel.OrgInfoBean obj = binding.getOrgInfo();
                // Nothing is reported until the row has an org bound, and without a listener.
                if (null != clickListener && null != obj) {
                    clickListener.onOrgAction(obj, false);
                }
            }
        });

        // A tap on the delete control reports the same org with delete set to true.
        binding.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyAutoDistributionStatusModel.OrgInfoBean obj = binding.getOrgInfo();
                if (null != clickListener && null != obj) {
                    clickListener.onOrgAction(obj, true);
                }
            }
        });

        return binding;
    }

    @Override
    protected void onBindItem(ItemKeyAutoOrgBinding binding, KeyAutoDistributionStatusModel.OrgInfoBean item,
            int position) {
        bindOrg(binding, item, position);
    }

    protected void bindOrg(ItemKeyAutoOrgBinding binding, KeyAutoDistributionStatusModel.OrgInfoBean item,
            int position) {
        // The layout's expressions display the org, and both click handlers read it back from
        // here.
        binding.setOrgInfo(item);
    }

    @Override
    protected boolean areItemsTheSame2(KeyAutoDistributionStatusModel.OrgInfoBean item,
            KeyAutoDistributionStatusModel.OrgInfoBean otherItem) {
        // Orgs with the same id are treated as one entry across list updates.
        return item.id == otherItem.id;
    }

    @Override
    protected boolean areContentsTheSame2(KeyAutoDistributionStatusModel.OrgInfoBean item,
            KeyAutoDistributionStatusModel.OrgInfoBean otherItem) {
        // Content is judged by equals, which OrgInfoBean leaves to identity, so an org from a new
        // list is always rebound, and changes to its other fields show.
        return item.equals(otherItem);
    }

    /**
     * delete is true for the delete control and false for a tap on the row itself.
     */
    public static interface OrgActionListener {
        public void onOrgAction(KeyAutoDistributionStatusModel.OrgInfoBean obj, boolean delete);
    }
}
