/*
 * Drives the sign-up row of the discount detail: it shows how many people have registered, sets
 * the apply button's label, background and enabled state from the model, and on click opens the
 * module that matches the label now shown on the button.
 */
package com.melvitra.kcwc.finddiscount.exhibitiondiscount.view;

import android.text.style.ForegroundColorSpan;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.discounts.car.DiscountListResponse;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.ItemDiscountButtonBinding;
import com.melvitra.kcwc.mvp.model.LimitDiscountNewDetailsModel;
import com.melvitra.kcwc.ticket.PreRegistrationActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.dialog.NotifyDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DiscountButtonHolder extends AbstractBindingHolder<ItemDiscountButtonBinding, LimitDiscountNewDetailsModel> {


    public DiscountButtonHolder(ItemDiscountButtonBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(LimitDiscountNewDetailsModel item) {
        super.bindData(item);
        // The count is put into a sentence and styled orange; a count of 12 gives "已报名 12 人", with
        // "12" in orange.
        ViewUtil.setTextShow(binding.cancelButton
                , ViewUtil.getSpannableString("已报名 " + item.number + " 人"
                        , item.number
                        , new ForegroundColorSpan(0xFFFF7F2C)));


        // The base state comes from the button code. The ticket flags then override it in a fixed
        // priority, hasTicket before isCert before isBuyTicket, and any override also enables the
        // button.
        DiscountListResponse.DiscountItem.ButtonState bs = DiscountListResponse.DiscountItem.buttonStateFor(item.button);

        if(item.hasTicket==1) {
            bs.text = "申领赠票";
            bs.enabled = true;
        }else if(item.isCert==1) {
            bs.text = "申领证件";
            bs.enabled = true;
        }else if(item.isBuyTicket==1) {
            bs.text = "抢门票";
            bs.enabled = true;
        }

        ViewUtil.setTextShow(binding.applyButton, bs.text);
        // Enabled buttons get the orange rounded background and disabled ones the grey one.
        binding.applyButton.setBackgroundResource(bs.enabled ? R.drawable.button_bg_radius20_color_ff7f2c : R.drawable.button_bg_nolimitdiscount);
        binding.applyButton.setEnabled(bs.enabled);
    }

    /**
     * Dispatches on the button's current text, so these case labels must match the labels set in
     * bindData exactly. Any other text falls to default: with hasTicket 1 it opens
     * pre-registration with the event's id, name and cover under the keys "id", "data" and
     * "data2", otherwise it shows a notice dialog.
     */
    public void onButtonClick() {
        // Does nothing before a model is bound or when the model has no event.
        if (data != null && data.event != null) {
            String type=binding.applyButton.getText().toString();
            switch (type){
                case "申领证件":
                    GotoModuleUtils.openCheckin(context, data.event.id);
                    break;
                case "申领赠票":
                    GotoModuleUtils.openGiftTicket(context, data.event.id);
                    break;
                case "抢门票":
                    GotoModuleUtils.openPurchaseTicket(context, data.event.id);
                    break;
                default:
                    if(data.hasTicket==1){
                        Map<String, Serializable> m = new HashMap<>();
                        m.put("id", data.event.id);
                        m.put("data", data.event.name);
                        m.put("data2", data.event.cover);
                        ToastUtil.startActivity(context, m, PreRegistrationActivity.class);
                    }else {
                        NotifyDialog.newBuilder(context).setTitle("提示")
                                .setMessage("申领门票通道尚未开通或已关闭，请联系组委会").setContent("确定")
                                .build2().show();
                    }
                    break;
            }
        }
    }
}
