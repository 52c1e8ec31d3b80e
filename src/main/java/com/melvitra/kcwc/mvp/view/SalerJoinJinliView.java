/*
 * Screen callbacks that report whether joining succeeded, or give the failure message.
 */
package com.melvitra.kcwc.mvp.view;

public interface SalerJoinJinliView extends WrapView {
    void getSalerJoinFail(String msg);

    void getSalerJoinSuccess();
}
