/*
 * Declares callbacks that deliver a PleaseDetailsBean or a failure message, a BaseBean after an
 * application is cancelled, and a DrivingRoadBookBean.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.DrivingRoadBookBean;
import com.melvitra.kcwc.mvp.model.PleaseDetailsBean;

/**
 * Desction: 详情
 */
public interface PleaseDetailsView extends WrapView {

    void dataListSucceed(PleaseDetailsBean dataList);

    void dataListDefeated(String msg);

    void ApplyCancelSucceed(BaseBean list);

    void DetailsSucceed(DrivingRoadBookBean list);



}
