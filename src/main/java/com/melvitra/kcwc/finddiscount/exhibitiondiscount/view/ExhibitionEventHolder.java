/*
 * Shows the exhibition event linked to a discount, with its name, dates, address, factory logo and
 * factory name plus hall. It also opens the event's detail page or the hall detail page.
 */
package com.melvitra.kcwc.finddiscount.exhibitiondiscount.view;

import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.BottomIncludeBinding;
import com.melvitra.kcwc.mvp.model.LimitDiscountNewDetailsModel;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.see.exhibition.plus.ExhibitPlaceDetailActivity;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class ExhibitionEventHolder extends AbstractBindingHolder<BottomIncludeBinding, LimitDiscountNewDetailsModel> {
    public ExhibitionEventHolder(BottomIncludeBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(LimitDiscountNewDetailsModel item) {
        super.bindData(item);

        // Without an event the method returns before the root is made visible, so this section is
        // never shown by this holder.
        if (item.event == null)
            return;
        ViewUtil.setVisible(binding.getRoot());
        ViewUtil.setTextShow(binding.title, item.event.name);
        ViewUtil.setTextShow(binding.subtitle, item.event.startTime, "-", item.event.endTime);
        ViewUtil.setTextShow(binding.valueText, item.event.address, binding.icon);

        // The logo is requested at 144 by 144.
        binding.image.setImageURI(ImageUrlUtil.resizeUrl(item.event.factoryLogo, 144, 144));
        // A blank hall name adds nothing. Otherwise it is wrapped in brackets and passed as the
        // part to style, so factory "A" with hall "H1" gives "A(H1)", with "(H1)" in grey at 12dp.
        String zhanting = HtmlFontUtil.isBlankText(item.event.hallName) ? "" : "(" + item.event.hallName + ")";
        ViewUtil.setTextShow(binding.price,
                ViewUtil.getSpannableString(item.event.factoryName + zhanting,
                        zhanting,
                        new ForegroundColorSpan(0xFF999999), new AbsoluteSizeSpan(12, true))
        );
    }

    /**
     * Both open methods do nothing until a model with an event has been bound.
     */
    public void openExhibitDetail() {
        if (data != null && data.event != null)
            ExhibitDetailActivity.start(context, data.event.id);
    }

    /**
     * Passes the hall id along with the event id.
     */
    public void openPlaceDetail() {
        if (data != null && data.event != null)
            ExhibitPlaceDetailActivity.launch(context, data.event.id, data.event.hallId);
    }
}
