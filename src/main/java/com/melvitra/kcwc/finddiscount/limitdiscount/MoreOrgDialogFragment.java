/*
 * Dialog that lists the dealers handed to showDialog. The list is stored directly in a field
 * before show, then initViews binds the root view, wraps the list in a HeaderAndFooterAdapter,
 * registers the dealer item holder and attaches the adapter. closeDialog lets the layout dismiss
 * it.
 */
package com.melvitra.kcwc.finddiscount.limitdiscount;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.databinding.OrgsMoreBinding;
import com.melvitra.kcwc.finddiscount.dealer.DealerInfo;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.OrgItemViewHolder;

import java.util.List;

/**
 * Describe: 更多经销商
 */
public class MoreOrgDialogFragment extends BaseDialogFragment {

    List<DealerInfo> orgs;
    OrgsMoreBinding binding;


    public static void showDialog(FragmentManager fm, List<DealerInfo> orgs) {
        MoreOrgDialogFragment dialogFragment = new MoreOrgDialogFragment();
        // The list is kept as a plain field rather than in the arguments bundle.
        dialogFragment.orgs = orgs;
        dialogFragment.show(fm, "moreOrgDialogFragment");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_limit_discount_details_orgs_more;
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.bind(rootView);
        binding.setMoreDialog(this);
        HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter(orgs);
        // The item holder is registered before the adapter reaches the list, so rows can be
        // created from the first layout pass.
        OrgItemViewHolder.register(adapter);
        binding.carsList.setAdapter(adapter);
    }

    public void closeDialog(){
        dismiss();
    }
}
