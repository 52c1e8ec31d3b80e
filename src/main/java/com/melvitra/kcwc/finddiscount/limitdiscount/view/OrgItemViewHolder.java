/*
 * Renders one dealer row: its name, its address, and its distance, shown as an upper bound in km.
 * Clicks open the dealer's shop page or dial its phone. The holder is used both as a list row and
 * on its own by OrgListHolder. bind and bindDealer both expect a DealerInfo, and the click methods
 * read that same DealerInfo back through bindData.
 */
package com.melvitra.kcwc.finddiscount.limitdiscount.view;

import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.OrgsItemBinding;
import com.melvitra.kcwc.finddiscount.dealer.DealerInfo;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.PhoneUtil2;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class OrgItemViewHolder extends BaseBindMultiTypeViewHolder {

    @Override
    public void bind(Object _data) {
        bindDealer((DealerInfo) _data);
    }

    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_limit_discount_details_orgs_item
                , OrgItemViewHolder.class);
    }

    /**
     * Gives the generated binding this holder, so the layout can reach onClickShop and
     * onClickPhone.
     */
    public OrgItemViewHolder(View view) {
        super(view);
        ((OrgsItemBinding) binding).setOrgItemHolder(this);
    }

    public void bindDealer(DealerInfo dealerInfo) {
        super.bind(dealerInfo);
        ViewUtil.setTextShow(((OrgsItemBinding) binding).nameText, dealerInfo.fullName);
        // A blank address hides the address views and the distance view, and returns early.
        if (HtmlFontUtil.isBlankText(dealerInfo.address)) {
            ViewUtil.setGone(((OrgsItemBinding) binding).locationIcon, ((OrgsItemBinding) binding).addressText, ((OrgsItemBinding) binding).distanceText);
            return;
        }

        ViewUtil.setTextShow(((OrgsItemBinding) binding).addressText, dealerInfo.address, ((OrgsItemBinding) binding).locationIcon);
        if (HtmlFontUtil.isBlankText(dealerInfo.distance)) {
            ViewUtil.setGone(((OrgsItemBinding) binding).distanceText);
        } else {
            // A distance of "3.2" is passed as the parts "<" and "3.2km".
            ViewUtil.setTextShow(((OrgsItemBinding) binding).distanceText, "<", dealerInfo.distance + "km");
        }
    }

    @Override
    public void clearViewState() {
        // Hides the same three views that a blank address hides.
        ViewUtil.setGone(((OrgsItemBinding) binding).locationIcon, ((OrgsItemBinding) binding).addressText, ((OrgsItemBinding) binding).distanceText);
    }

    public void onClickShop() {
        // dealerId is turned into a string for the shop lookup.
        GotoModuleUtils.openShopById(getContext(), String.valueOf(((DealerInfo) bindData).dealerId));
    }

    public void onClickPhone() {
        // A blank number shows a fixed toast instead of starting a call.
        if (!HtmlFontUtil.isBlankText(((DealerInfo) bindData).tel)) {
            PhoneUtil2.callPhone(getContext(), ((DealerInfo) bindData).tel);
        } else {
            ToastUtil.showToast(getContext(), "电话号码为空");
        }
    }
}
