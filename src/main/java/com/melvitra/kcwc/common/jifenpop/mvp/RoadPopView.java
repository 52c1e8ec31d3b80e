/*
 * Callback that receives the lottery payload loaded by RoadPopPresenter.
 */
package com.melvitra.kcwc.common.jifenpop.mvp;

import com.melvitra.kcwc.mvp.view.WrapView;

public interface RoadPopView extends WrapView {
    public void showLottery(RoadPopPresenter.RoadPopLotterModel data);
}
