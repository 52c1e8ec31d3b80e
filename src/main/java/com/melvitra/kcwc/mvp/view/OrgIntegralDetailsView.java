/*
 * Declares a failure callback that carries a message and a success callback that carries the
 * OrgIntegralDetailsBean.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.OrgIntegralDetailsBean;

public interface OrgIntegralDetailsView extends WrapView {

    void dataListDefeated(String msg);

    void DataSucceed(OrgIntegralDetailsBean listBean);

}
