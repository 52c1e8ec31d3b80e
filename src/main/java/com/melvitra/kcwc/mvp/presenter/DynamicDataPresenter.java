package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.DynamicDetailsBean;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.VehicleService;
import com.melvitra.kcwc.mvp.view.DynamicDataView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Loads a single post's details for the view. Both requests share the same handling for the
 * loading indicator.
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

        // Longitude and latitude are read from the app-wide KPlayCarApp instance at call time. In
        // detailMood the caller passes them in instead.
        HttpClientUtil.subscribeWithAction(mService.getDynamicDetail(token, momentId, KPlayCarApp.getInstance().getLongitude(), KPlayCarApp.getInstance().getLatitude()), new Observer<ResponseMessage<HomeListItem>>() {
            @Override
            public void onNext(ResponseMessage<HomeListItem> responseMessage) {

                // There are three outcomes. Status 0 shows the data, 10022 sends the server
                // message to detailsDataFeated, and any other status is shown as a toast.
                if (responseMessage.statusCode == 0) {

                    mView.showData(responseMessage.data);

                } else if (10022 == responseMessage.statusCode) {
                    mView.detailsDataFeated(responseMessage.statusMessage);
                } else {
                    // Appending "" turns a null statusMessage into the text "null" before it
                    // reaches the toast.
                    ToastUtil.show(mView.getContext(), responseMessage.statusMessage + "");
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the indicator is hidden and nothing else is reported to the user.
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    public void detailMood(String token, String momentId, String longitude, String latitude) {
        HttpClientUtil.subscribeWithAction(mService.detailMood(token, momentId, longitude, latitude), new Observer<ResponseMessage<DynamicDetailsBean>>() {
            @Override
            public void onNext(ResponseMessage<DynamicDetailsBean> responseMessage) {

                if (responseMessage.statusCode == 0) {

                    // This showData call receives a DynamicDetailsBean, not the HomeListItem used
                    // in getDynamicDetail.
                    mView.showData(responseMessage.data);

                } else {
                    ToastUtil.show(mView.getContext(), responseMessage.statusMessage + "");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });

    }
}
