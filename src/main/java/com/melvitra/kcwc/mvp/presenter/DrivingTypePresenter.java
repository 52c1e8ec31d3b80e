/*
 * Fetches the driving type for one vehicle and shows it on the view. attachView must run before
 * getDrivingType, because the request uses both the service and the view that it stores. The call
 * goes through HttpClientUtil.subscribeWithAction; its Consumer turns the loading indicator on,
 * and completion or an error turns it off again.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.DrivingTypeModel;
import com.melvitra.kcwc.mvp.model.DrivingTypeService;
import com.melvitra.kcwc.mvp.view.DrivingTypeView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DrivingTypePresenter extends WrapPresenter<DrivingTypeView> {

    private DrivingTypeView mView;
    private DrivingTypeService mService;

    @Override
    public void attachView(DrivingTypeView baseView) {
        mView = baseView;

        mService = ServiceFactory.getDrivingTypeService();
    }

    public void getDrivingType(String token, String vehicleId) {

        HttpClientUtil.subscribeWithAction(mService.getDrivingType(token, vehicleId), new Observer<DrivingTypeModel>() {
            @Override
            public void onNext(DrivingTypeModel drivingTypeModel) {

                // Non-zero status codes are dropped silently, and onComplete still clears the
                // indicator.
                if (drivingTypeModel.statusCode == 0) {
                    mView.showDrivingType(drivingTypeModel);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // In RxJava an error ends the stream without calling onComplete, so the indicator
                // has to be cleared here too.
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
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
