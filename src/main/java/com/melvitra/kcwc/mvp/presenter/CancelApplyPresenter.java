/*
 * Sends the cancellation of an exhibition application, with the user's reason, and reports the
 * result to the view as success or failure with the server's message. The service is only assigned
 * in attachView, so cancelApply must come after it.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CancelApplyService;
import com.melvitra.kcwc.mvp.model.CommonEmptyModel;
import com.melvitra.kcwc.mvp.view.CancelApplyView;

/**
 * Cancels an application to show a sale at an exhibition, with the reason the user picked.
 */
public class CancelApplyPresenter extends ReplyPresenter<CancelApplyView> {
    private CancelApplyService mService;

    @Override
    public void attachView(CancelApplyView view) {
        super.attachView(view);
        mService = ServiceFactory.getCancelApplyService();
    }

    public void cancelApply(String token, int applyId, String reason) {
        // The callback checks the status code itself. Status 0 is a success, and any other code is
        // a failure. A null model is also a failure, reported with an empty message.
        send(mService.cancelApply(token, applyId, reason), new Reply<CommonEmptyModel>() {
            @Override
            public void onData(CommonEmptyModel data) {
                if (data != null && data.statusCode == 0) {
                    mView.cancelSuccess(data.statusMessage);
                } else {
                    mView.cancelFail(data == null ? "" : data.statusMessage);
                }
            }
        });
    }
}
