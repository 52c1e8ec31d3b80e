/*
 * Fetches the recommended-reading category list and passes it to a RecomdPresenterView. attachView
 * stores the view and obtains the VehicleService. getRecmReadCateList then subscribes through
 * HttpClientUtil.subscribe and never touches a loading indicator. detachView tears down the
 * subscriptions added in onSubscribe.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.RecmdReadCateModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.VehicleService;
import com.melvitra.kcwc.mvp.view.RecomdPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** 推荐阅读 */
public class RecomdPresenter extends WrapPresenter<RecomdPresenterView> {
    private VehicleService     mService;
    private RecomdPresenterView mView;

    @Override
    public void attachView(RecomdPresenterView view) {
        mView = view;
        mService = ServiceFactory.getVehicleService();
    }

    public void getRecmReadCateList() {
        HttpClientUtil.subscribe(
                mService.getRecmReadCateList(), new Observer<ResponseMessage<RecmdReadCateModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<RecmdReadCateModel> series) {
                        // Only status 0 reaches the view. Other codes and stream errors leave the
                        // view unchanged, and no message is shown.
                        if (series.statusCode == 0) {
                            mView.showRecmReadCate(series.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void detachView() {
        // Calls the inherited unDispose, the teardown counterpart to the addSubscription calls
        // made in onSubscribe.
        unDispose();
    }

}
