/*
 * Binds the dealer section of a discount detail page. It shows the model's main dealer through an
 * OrgItemViewHolder on the included layout, and offers a dialog with the full dealer list when
 * there is more than one dealer. openMoreOrgs reads the model stored by bindModel, so it must only
 * be reached after a bind.
 */
package com.melvitra.kcwc.finddiscount.limitdiscount.view;

import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.databinding.LimitDiscountOrgsBinding;
import com.melvitra.kcwc.finddiscount.limitdiscount.MoreOrgDialogFragment;
import com.melvitra.kcwc.mvp.model.LimitDiscountNewDetailsLimitModel;
import com.melvitra.kcwc.util.ViewUtil;

public class OrgListHolder extends BindingHolder<LimitDiscountOrgsBinding>
{
    LimitDiscountNewDetailsLimitModel model;

    public OrgListHolder(LimitDiscountOrgsBinding binding) {
        super(binding);
        binding.setOrgsHolder(this);
    }

    public void bindModel(LimitDiscountNewDetailsLimitModel model){
        this.model = model;
        // A missing dealer, or a dealerId of 0 or less, hides the whole section.
        if (this.model.org == null || this.model.org.dealerId <= 0){
            ViewUtil.setGone(binding.root);
            return;
        }
        ViewUtil.setVisible(binding.root);
        // A new item holder is created on every bind to fill the included layout.
        new OrgItemViewHolder(binding.includeLayout.getRoot()).bindDealer(this.model.org);
        // the "more" entry only appears when there is more than one dealer
        ViewUtil.setVisible(this.model.orgList!=null&&this.model.orgList.size()>1
                , binding.orgName);
    }


    public void openMoreOrgs() {
        MoreOrgDialogFragment.showDialog(ViewUtil.getFragmentManager(context), model.orgList);
    }

}
