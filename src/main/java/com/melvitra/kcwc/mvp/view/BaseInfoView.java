/*
 * Three display callbacks for a profile: the base info model, a list of car authentications and a
 * list of car purchase records, each delivered separately.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.AuthCarModel;
import com.melvitra.kcwc.mvp.model.BaseInfoModel;
import com.melvitra.kcwc.mvp.model.BuyCarModel;

import java.util.List;

public interface BaseInfoView extends WrapView {

    /**
     * 基本信息
     * @param baseInfoModel
     */
    void showBaseInfo(BaseInfoModel baseInfoModel);

    /**
     * 玩车认证
     * @param authCarModel
     */
    void showAuth(List<AuthCarModel> authCarModel);

    /**
     * 买车信息
     * @param buyCarModel
     */
    void showBuyCar(List<BuyCarModel> buyCarModel);
}
