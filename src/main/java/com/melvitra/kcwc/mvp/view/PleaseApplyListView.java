/*
 * Declares a list failure callback, a success callback that delivers a PleaseAppBean, and a
 * callback that receives a generic BaseBean response.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.PleaseAppBean;

/**
 * Desction: 活动报名列表
 */
public interface PleaseApplyListView extends WrapView {

    void dataListDefeated(String msg);

    void dataListSucceed(PleaseAppBean dataList);


    void dataSucceed(BaseBean listBean);
}
