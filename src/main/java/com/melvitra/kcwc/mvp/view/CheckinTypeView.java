/*
 * Check-in flow callbacks: show the available types from CheckinTypeModel, show a certificate
 * description, and report a commit result as an integer state plus a message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CertResultModel;
import com.melvitra.kcwc.mvp.model.CheckinTypeModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.CheckinTypeView.java
 * @description: 签到方式
 */
public interface CheckinTypeView extends WrapView {
    //选择不同的参与方式
    void showDatas(CheckinTypeModel checkinTypeModel);

    void showCertDesc(CertResultModel cert);

    void showCommitResult(int state, String message);
}
