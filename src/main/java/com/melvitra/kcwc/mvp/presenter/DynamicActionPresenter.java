/*
 * Deletes a post only after the user confirms in a dialog, then reports the result to the view
 * along with the post's list position. attachView must run first, because deleteDynamic needs the
 * view's context for the dialog and the service for the request. The delete request is sent
 * through ReplyPresenter.send from the dialog's top-button click.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.VehicleService;
import com.melvitra.kcwc.mvp.view.DynamicActionPresenterView;
import com.melvitra.kcwc.view.CommonDialog;

public class DynamicActionPresenter extends WrapPresenter<DynamicActionPresenterView> {

    private DynamicActionPresenterView mView;
    private VehicleService mService;

    @Override
    public void attachView(DynamicActionPresenterView baseView) {

        mView = baseView;
        mService = ServiceFactory.getVehicleService();
    }

    public void deleteDynamic(final String token, final int id, final int pos) {
        CommonDialog mCommonDialog = new CommonDialog(mView.getContext());
        // Ask for confirmation before deleting the post
        mCommonDialog.setMessageText("是否删除该动态？").setTopClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onClick() {
                ReplyPresenter.send(DynamicActionPresenter.this, mView, mService.deletDynamict(token, id), responseMessage -> {
                    if (responseMessage.statusCode == 0) {
                        // pos is never sent to the server; it is only passed back to the view on
                        // success.
                        mView.showDeleteSuccess(pos);
                    } else {
                        mView.showDeleteFailed(responseMessage.statusMessage);
                    }
                }, false);
            }
        }).show();
    }

    @Override
    public void detachView() {
        // Detaching calls the inherited unDispose, while mView and mService stay set.
        unDispose();
    }
}
