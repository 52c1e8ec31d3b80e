/*
 * Fills the header of the discount detail: a cover image, benefit tags, brand logo and name, and
 * either a running countdown or a status text.
 */
package com.melvitra.kcwc.finddiscount.exhibitiondiscount.view;

import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.ExhibitionDiscountHeadBinding;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.DiscountTagsHolder;
import com.melvitra.kcwc.mvp.model.LimitDiscountNewDetailsModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class ExhibitionHeaderHolder extends AbstractBindingHolder<ExhibitionDiscountHeadBinding,LimitDiscountNewDetailsModel> {

    /**
     * The tags holder is attached here, in the constructor, so getTagsHolder is already set when
     * bindData runs.
     */
    public ExhibitionHeaderHolder(ExhibitionDiscountHeadBinding binding) {
        super(binding);
        binding.setTagsHolder(new DiscountTagsHolder(binding.gridView));
    }


    @Override
    public void bindData(LimitDiscountNewDetailsModel model) {
        super.bindData(model);
        // The cover is requested at 750 by 422 and the logo at 144 by 144.
        binding.cover.setImageURI(ImageUrlUtil.resizeUrl(model.cover,750,422));
        binding.getTagsHolder().setTags(model.benefitAttr);
        binding.brandLogo.setImageURI(ImageUrlUtil.resizeUrl(model.factoryLogo,144,144));
        ViewUtil.setTextShow(binding.brandName,model.factoryName);

        // The countdown shows only when showCountdown is set and time remains. Seconds become
        // milliseconds, e.g. 90 becomes 90000. Otherwise the text is shown.
        if (model.getTextAndShow().showCountdown && model.countdownTime > 0) {
            ViewUtil.setTextShow(binding.limitTitle, "剩余：");
            ViewUtil.setVisible(binding.countdown);
            binding.countdown.setTime(model.countdownTime * 1000l);
        } else {
            ViewUtil.setGone(binding.countdown);
            ViewUtil.setTextShow(binding.limitTitle, model.getTextAndShow().text);
        }


    }
}
