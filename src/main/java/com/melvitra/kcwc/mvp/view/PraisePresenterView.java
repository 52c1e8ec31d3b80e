/*
 * The callback pairs the returned LikeBean with the list position that it applies to.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.LikeBean;

public interface PraisePresenterView extends WrapView {
    public void doPraseSuccess(LikeBean repairOrderModel,int position);

}
