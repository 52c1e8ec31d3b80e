/*
 * Shows a CarPlayModel list together with an appendType string passed alongside it.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CarPlayModel;

/**
 * @description: 车友玩法 接口
 */
public interface CarPlayView extends WrapView {


    void showList(CarPlayModel list, String appendType);

}
