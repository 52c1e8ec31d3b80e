/*
 * Declares a list failure callback, a success callback that delivers a PleaseFoundListBean, and a
 * callback that receives a generic BaseBean.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.PleaseFoundListBean;

public interface PleaseFoundListView extends WrapView {

    void dataListDefeated(String msg);

    void dataListSucceed(PleaseFoundListBean dataList);


    void dataSucceed(BaseBean listBean);

}
