/*
 * Single callback delivering a list of the model's nested discount gift items.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.DiscountGiftModel;

import java.util.List;

public interface DiscountGiftView extends WrapView {

    void showLimitList(List<DiscountGiftModel.DiscountGiftItem> response);

}
