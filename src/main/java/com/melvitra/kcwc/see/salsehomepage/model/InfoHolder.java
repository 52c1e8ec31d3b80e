/*
 * Fills the merchant info block. It shows a caption of org name and organisation name, the charm
 * value with its arrow, the user description, and three stat cells for visitor count, time and
 * return rate, each with its unit drawn smaller. A null item hides the block; otherwise the block
 * is made visible before it is filled. onInfoClick, exposed to the layout as infoPresenter, opens
 * the salesperson's user page when saleId is positive.
 */
package com.melvitra.kcwc.see.salsehomepage.model;

import android.graphics.Typeface;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.databinding.SalesHomePageInfoBinding;
import com.melvitra.kcwc.see.salsehomepage.SaleInfo;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * 商家主页信息
 */

public class InfoHolder extends BindingHolder {


    int layoutId = R.layout.fragment_sales_home_page_info;

    SalesHomePageInfoBinding binding;
    SaleInfo data;

    public InfoHolder(SalesHomePageInfoBinding itemView) {
        super(itemView);
        this.binding = itemView;
        binding.setInfoPresenter(this);
    }

    public void bind(SaleInfo item) {
        this.data = item;

        if (data == null) {
            ViewUtil.setGone(binding.getRoot());
            return;
        }
        ViewUtil.setVisible(binding.getRoot());

        // The caption joins the user's org name and orgName with a vertical bar between them.
        ViewUtil.setTextShow(binding.captionView,
                data.user.org.name, " | ",
                data.orgName);

        // The arrow shows only when charm exists and its state is 1.
        ViewUtil.setVisible(data.user.charm != null && data.user.charm.state == 1, binding.arrowView);

        // With no charm, or a value of zero or less, the price view is not written, so it keeps
        // its previous text.
        if (data.user.charm != null && data.user.charm.value > 0) {
            ViewUtil.setTextShow(binding.priceView, "魅力值" + data.user.charm.value);
        }

        ViewUtil.setTextShow(binding.subtitleView, data.user.getDescription());


        //客流
        ViewUtil.setTextShow(binding.labelView, ViewUtil.getSpannableString(
                data.fieldsOne + "人", "人",
                new ForegroundColorSpan(0xff333333),
                new AbsoluteSizeSpan(12, true),
                new StyleSpan(Typeface.NORMAL)
        ), binding.valueView);

        //时长
        if (data.fieldsTwo <= 0) {
            // A time of zero or less shows a padded no-information label instead of a number.
            ViewUtil.setTextShow(binding.remarkView, ViewUtil.getSpannableString(
                    " 暂无信息 ", "暂无信息",
                    new ForegroundColorSpan(0xff333333),
                    new AbsoluteSizeSpan(12, true),
                    new StyleSpan(Typeface.NORMAL)
            ), binding.footerView);
        } else {
            // Positive times show as under N minutes, so 45 gives "<45min"; anything above 999,
            // such as 1500, becomes ">999min".
            String tmpValue2 = "<" + data.fieldsTwo + "min";

            if (data.fieldsTwo > 999) {
                tmpValue2 = ">999min";
            }

            ViewUtil.setTextShow(binding.remarkView, ViewUtil.getSpannableString(
                    tmpValue2, "min",
                    new ForegroundColorSpan(0xff333333),
                    new AbsoluteSizeSpan(12, true),
                    new StyleSpan(Typeface.NORMAL)
            ), binding.footerView);
        }

        //回头率
        ViewUtil.setTextShow(binding.detailView, ViewUtil.getSpannableString(
                data.fieldsThree + "%", "%",
                new ForegroundColorSpan(0xff333333),
                new AbsoluteSizeSpan(12, true),
                new StyleSpan(Typeface.NORMAL)
        ), binding.extraView);
    }

    public void onInfoClick() {
        // Without a loaded item or a positive saleId, the click does nothing.
        if (data == null || data.saleId<=0){
            return;
        }

        GotoModuleUtils.openUserPage(context,data.saleId);
    }

}
