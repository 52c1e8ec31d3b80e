/*
 * A shop page tab shows contact details and messages. createPage stores the shop before any view
 * exists. initView builds the Model with the shop's org id, binds the layout and attaches holders
 * for the message list, the shop header and the sales list. loadContactInfo then fills both lists
 * with an empty ContactUsInfo, but only when logged in. updateData fetches the real data into the
 * same two holders, and a successful send from the popup calls updateData again.
 */
package com.melvitra.kcwc.see.shop.contactus;

import android.databinding.DataBindingUtil;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.ShopContactUsBinding;
import com.melvitra.kcwc.see.shop.ShopOrganization;
import com.melvitra.kcwc.see.shop.ShopPageProvider;
import com.melvitra.kcwc.see.shop.contactus.view.MsgListViewHolder;
import com.melvitra.kcwc.see.shop.contactus.view.MsgSendPopWindow;
import com.melvitra.kcwc.see.shop.contactus.view.SalesListViewHolder;
import com.melvitra.kcwc.see.shop.view.ShopOrgHeadViewHolder;
import com.melvitra.kcwc.util.UserUtil;

/**
 * 联系我们页面
 */

public class ContactUsFragment extends BaseFragment implements ShopPageProvider {
    /**
     * Set by createPage; initView reads shop.orgId, so createPage must run first.
     */
    ShopOrganization shop;
    ShopContactUsBinding binding;
    Model model;

    @Override
    public CharSequence getFragmentTitle() {
        return "联系我们";
    }

    @Override
    protected void updateData() {
        // onText is empty, so a failed refresh leaves what is already shown.
        model.getOrgsalerlist(new ResultListener<ContactUsInfo>() {
            @Override
            public void onText(String msg) {

            }

            @Override
            public void onValue(ContactUsInfo value) {
                showContactInfo(value);
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_contact_us;
    }

    @Override
    protected void initView() {

        model = new Model(this);
        // The int org id becomes a String because the contact Model's field is typed String.
        model.org_id = shop.orgId + "";

        binding = DataBindingUtil.bind(convertView);


        binding.setViewHolder(new MsgListViewHolder(binding.msgRecyclerView));
        binding.setFragment(this);
        binding.headerBlock.setViewHolder(new ShopOrgHeadViewHolder(binding.headerBlock));
        binding.headerBlock.getViewHolder().bindShop(shop);


        binding.salesList.setViewHolder(new SalesListViewHolder(binding.salesList));


        loadContactInfo();

    }

    private void showContactInfo(ContactUsInfo value) {
        // Both the message holder and the sales holder get the same object.
        binding.getViewHolder().setData(value);
        binding.salesList.getViewHolder().setData(value);
    }

    private void loadContactInfo() {
        if (!AppConfig.isLogin()) {
            return;
        }

        // An empty object is bound here instead of a server fetch; when logged out nothing is
        // bound at all.
        showContactInfo(new ContactUsInfo());
    }


    public void showSendDialog() {
        // Returns with no action when the user is not logged in.
        if (!UserUtil.isLogin(getContext())) {

            return;
        }

        MsgSendPopWindow.showDialog(getFragmentManager(), shop.orgId, new SuccessCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean statusMessage) {
                handleSuccess(statusMessage);
            }

            public void handleSuccess(Boolean statusMessage) {
                // Reloads the lists after a successful send, whatever Boolean comes back.
                updateData();
            }
        });
    }

    @Override
    public int getPageCount() {
        // Returns the drawable id shop_tab_call rather than a count.
        return R.drawable.shop_tab_call;
    }

    @Override
    public BaseFragment createPage(ShopOrganization org) {
        // Returns this same instance, now holding the given shop.
        this.shop = org;
        return this;
    }
}
