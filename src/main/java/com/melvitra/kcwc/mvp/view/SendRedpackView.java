/*
 * Screen callbacks for opening: a failure text, success with a SendRedpackModel, or success
 * together with an integer amount.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.SendRedpackModel;

public interface SendRedpackView extends WrapView {
    void showOpenFailed(String e);

    void showOpenSuccess(SendRedpackModel data);

    void showOpenSuccessPlus(SendRedpackModel data, int moneyRedAmount);
}
