/*
 * Screen callbacks for sending a verification code by text, voice or manual route, for their
 * dialogs, and for failures.
 */
package com.melvitra.kcwc.mvp.view;

public interface VerCodePresenterView extends WrapView {
    void failure(String msg);

    void sendManualSuccess();

    void sendMsgSuccess();

    void sendVoiceMsgSuccess();

    void showManualDialog();

    void showVoiceDialog(String msg);
}
