/*
 * Screen callbacks with one success call per kind of result: a CarColor list, a
 * StorJurisdictionBean, or a BaseBean. All failures go through one callback that carries only a
 * message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.CarColor;
import com.melvitra.kcwc.mvp.model.StorJurisdictionBean;
import java.util.List;

public interface SponsorStoreExhibitionView extends WrapView {
    void dataColourSucceed(List<CarColor> carColors);

    void dataJurisdictionSucceed(StorJurisdictionBean data);

    void dataListDefeated(String msg);

    void dataSucceed(BaseBean data);
}
