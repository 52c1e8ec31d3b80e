/*
 * Requests a post's details through the vehicle service set up in attachView and sends the reply
 * either to the view or to a toast, depending on its status code. Both request methods hand the
 * presenter, the view, the service call and a callback to ReplyPresenter.send. getDynamicDetail
 * reads longitude and latitude from the app instance, while detailMood takes them from the caller.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.VehicleService;
import com.melvitra.kcwc.mvp.view.DynamicDataView;
import com.melvitra.kcwc.util.ToastUtil;

/**
 * Loads a single post's details for the view; a failed request only turns the loading indicator off.
 */
public class DynamicDataPresenter extends WrapPresenter<DynamicDataView> {

    private DynamicDataView mView;
    private VehicleService mService = null;

    @Override
    public void attachView(DynamicDataView baseView) {
        mView = baseView;
        mService = ServiceFactory.getVehicleService();
    }


    public void getDynamicDetail(String token, String momentId) {

        ReplyPresenter.send(this, mView, mService.getDynamicDetail(token, momentId, KPlayCarApp.getInstance().getLongitude(), KPlayCarApp.getInstance().getLatitude()), responseMessage -> {
            if (responseMessage.statusCode == 0) {
                mView.showData(responseMessage.data);
            } else if (10022 == responseMessage.statusCode) {
                mView.detailsDataFeated(responseMessage.statusMessage);
            } else {
                // Appending an empty string turns a null statusMessage into the text "null", so
                // the toast never receives a null.
                ToastUtil.show(mView.getContext(), responseMessage.statusMessage + "");
            }
        }, false);
    }

    public void detailMood(String token, String momentId, String longitude, String latitude) {
        ReplyPresenter.send(this, mView, mService.detailMood(token, momentId, longitude, latitude), responseMessage -> {
            if (responseMessage.statusCode == 0) {
                mView.showData(responseMessage.data);
            } else {
                ToastUtil.show(mView.getContext(), responseMessage.statusMessage + "");
            }
        }, false);
    }
}
