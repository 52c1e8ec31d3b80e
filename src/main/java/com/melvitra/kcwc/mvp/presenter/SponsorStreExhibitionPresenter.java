/*
 * Loads car colour options, loads a StorJurisdictionBean through getAdd, and submits a new entry
 * built from a StoreBelowUpBean, sending each result to a SponsorStoreExhibitionView. attachView
 * must run before any request method, because it sets both the view and the service that every
 * request reads. Each request passes the service Observable to HttpClientUtil.subscribeWithAction
 * with an observer and a Consumer. The Consumer switches the loading indicator on, and onComplete
 * or onError switches it off. A zero code selects the view's success callback, any other code
 * shows the server message as a toast, and errors show a fixed network-error text through
 * dataListDefeated.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.CarColor;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.StorJurisdictionBean;
import com.melvitra.kcwc.mvp.model.StoreBelowUpBean;
import com.melvitra.kcwc.mvp.model.StoreExhibitionService;
import com.melvitra.kcwc.mvp.view.SponsorStoreExhibitionView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SponsorStreExhibitionPresenter extends WrapPresenter<SponsorStoreExhibitionView> {

    /**
     * Both fields stay null until attachView, so calling a request method first throws a
     * NullPointerException.
     */
    private SponsorStoreExhibitionView mView;
    private StoreExhibitionService mService;

    @Override
    public void attachView(SponsorStoreExhibitionView mView) {
        this.mView = mView;
        mService = ServiceFactory.getStoreExhibitionService();
    }

    /**
     * The four ids go to the service unchanged. With statusCode 0 the colour list in data goes to
     * dataColourSucceed. Any other code, such as 3, only toasts statusMessage and leaves the
     * view's list untouched.
     */
    public void getCarCategoryColors(String type, String brandId, String seriesId, String carId) {
        Observable<ResponseMessage<List<CarColor>>> observable =
                mService.getCarCategoryColors(type, brandId, seriesId, carId);
        HttpClientUtil.subscribeWithAction(observable,
                new Observer<ResponseMessage<List<CarColor>>>() {


                    @Override public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }

                    @Override public void onSubscribe(Disposable disposable) {
                        // The inherited addSubscription is the only place this request's
                        // disposable is kept.
                        addSubscription(disposable);
                    }

                    @Override public void onError(Throwable throwable) {
                        // RxJava does not call onComplete after onError, so the indicator has to
                        // be switched off here as well.
                        mView.dataListDefeated("网络异常，稍候再试！");
                        mView.setLoadingIndicator(false);
                    }

                    @Override public void onNext(ResponseMessage<List<CarColor>> colorResponseMessage) {
                        // A non-zero statusCode does not hide the indicator in this branch;
                        // onComplete does that afterwards.
                        if (colorResponseMessage.statusCode == 0) {

                            mView.dataColourSucceed(colorResponseMessage.data);
                        } else {
                            ToastUtil.show(mView.getContext(), colorResponseMessage.statusMessage);
                        }
                    }



                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });

    }


    /**
     * The response model here carries code and msg rather than statusCode and statusMessage. On
     * code 0 the whole bean goes to dataJurisdictionSucceed.
     */
    public  void getAdd(String notcarId){
        Observable<StorJurisdictionBean> storeDetailsMode=mService.getAdd(notcarId);
        HttpClientUtil.subscribeWithAction(storeDetailsMode,
                new Observer<StorJurisdictionBean>() {


                    @Override public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }

                    @Override public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override public void onError(Throwable throwable) {
                        mView.dataListDefeated("网络异常，稍候再试！");
                        mView.setLoadingIndicator(false);
                    }

                    @Override public void onNext(StorJurisdictionBean storJurisdictionBean) {
                        if (storJurisdictionBean.code == 0) {

                            mView.dataJurisdictionSucceed(storJurisdictionBean);
                        } else {
                            ToastUtil.show(mView.getContext(), storJurisdictionBean.msg);
                        }
                    }



                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });


    }

    /**
     * The seventeen arguments are positional, so their order must follow the parameter order of
     * mService.getCreate. carId is sent once as the first argument and again from the bean's own
     * carId field. A null storeBelowUpBean throws before any request is built.
     */
    public  void getCreate(String carId,StoreBelowUpBean storeBelowUpBean){
        Observable<BaseBean> basModel=mService.getCreate(carId,storeBelowUpBean.appearanceColorName,storeBelowUpBean.appearanceColorValue,storeBelowUpBean.appearanceImg,
                storeBelowUpBean.boothId,storeBelowUpBean.eventId,storeBelowUpBean.factoryId,storeBelowUpBean.hallId,
                storeBelowUpBean.interiorColorName,storeBelowUpBean.interiorColorValue,storeBelowUpBean.interiorImg,
                storeBelowUpBean.carId,storeBelowUpBean.carName,storeBelowUpBean.seriesId,storeBelowUpBean.status,
                storeBelowUpBean.vehicle_type,storeBelowUpBean.series_name);
        HttpClientUtil.subscribeWithAction(basModel,
                new Observer<BaseBean>() {


                    @Override public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }

                    @Override public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override public void onError(Throwable throwable) {
                        mView.dataListDefeated("网络异常，稍候再试！");
                        mView.setLoadingIndicator(false);
                    }

                    @Override public void onNext(BaseBean baseBean) {
                        // Code 0 hands the BaseBean to dataSucceed. Any other code, such as 1,
                        // only toasts msg, and the view gets no failure callback.
                        if (baseBean.code == 0) {

                            mView.dataSucceed(baseBean);
                        } else {
                            ToastUtil.show(mView.getContext(), baseBean.msg);
                        }
                    }



                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });


    }
}
