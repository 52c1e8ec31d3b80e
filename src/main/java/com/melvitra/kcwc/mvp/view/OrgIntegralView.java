/*
 * Declares a failure callback that carries a message and a success callback that delivers the
 * OrgIntegralListBean.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.OrgIntegralListBean;

public interface OrgIntegralView extends WrapView{

    void dataListDefeated(String msg);

    void DatalistSucceed(OrgIntegralListBean listBean);

}
