/*
 * Declares paired success and failure callbacks for two separate loads: the banner as a
 * BannerModel and the list as a PleasePlayModel. Each failure callback carries a message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BannerModel;
import com.melvitra.kcwc.mvp.model.PleasePlayModel;

/**
 * Desction: 行车去哪儿 页面
 */
public interface PleaseDataView extends WrapView {

    void dataBannerSucceed(BannerModel bannerModel);

    void dataBannerDefeated(String msg);

    void dataListSucceed(PleasePlayModel dataList);

    void dataListDefeated(String msg);

}
