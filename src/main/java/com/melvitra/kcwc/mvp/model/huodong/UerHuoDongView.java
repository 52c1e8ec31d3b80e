/*
 * View callbacks for user activity lists, with one showHData overload for each response body type.
 */
package com.melvitra.kcwc.mvp.model.huodong;

import com.melvitra.kcwc.mvp.model.HomePageBean;
import com.melvitra.kcwc.mvp.view.WrapView;

public interface UerHuoDongView extends WrapView {
    void showHData(HuoDongModel unViewModels);
    void showHData(HomePageBean unViewModels);

}
