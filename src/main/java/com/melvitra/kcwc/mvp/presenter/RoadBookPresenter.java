/*
 * Submits a road book through the road book service and reports the outcome to the view.
 * attachView stores the view and the service, and postRoadBookDrive relies on both. The request
 * goes through HttpClientUtil.subscribeWithAction with an Observer for the response and a Consumer
 * that switches the loading indicator on, while onComplete switches it off. A response with status
 * 0 is always passed to setNetBackData, then either the first points entry is shown in a dialog
 * or, with no points, a plain success is shown; any other status is shown as a failure message.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.RoadBookService;
import com.melvitra.kcwc.mvp.model.SimpleJifenModel;
import com.melvitra.kcwc.mvp.view.RoadBookView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.Map;

public class RoadBookPresenter extends WrapPresenter<RoadBookView> {
    private RoadBookService mService;
    private RoadBookView    mView;

    @Override
    public void attachView(RoadBookView mvpView) {
        mView = mvpView;
        mService = ServiceFactory.getRoadBookService();
    }

    /**
     * Values may be any Serializable rather than only strings, so one map can carry mixed value
     * types.
     */
    public void postRoadBookDrive(Map<String, Serializable> parm) {
        HttpClientUtil.subscribeWithAction(mService.postRoadBook(parm),
                                           new Observer<ResponseMessage<SimpleJifenModel>>() {
                                               @Override
                                               public void onSubscribe(@NonNull Disposable d) {
                                                   addSubscription(d);
                                               }

                                               @Override
                                               public void onNext(@NonNull ResponseMessage<SimpleJifenModel> responseMessage) {
                                                   if (responseMessage.statusCode == 0) {
                                                       mView.setNetBackData(responseMessage.getData());
                                                       // Only the first entry of points reaches the dialog;
                                                       // a null or empty list falls back to showSuccess
                                                       // with the same data.
                                                       if (responseMessage.getData().points != null &&
                                                           responseMessage.getData().points
                                                                   .size() > 0) {
                                                           mView.showJifenDialog(responseMessage.getData().points.get(0));
                                                       } else {
                                                           mView.showSuccess(responseMessage.data);
                                                       }
                                                   } else {
                                                       mView.showFail(responseMessage.statusMessage);
                                                   }
                                               }

                                               @Override
                                               public void onError(@NonNull Throwable e) {
                                                   mView.showLoadingTasksError();
                                               }

                                               @Override
                                               public void onComplete() {
                                                   mView.setLoadingIndicator(false);
                                               }
                                           }, new Consumer() {
                    @Override
                    public void accept( Object disposable) throws Exception {

                        mView.setLoadingIndicator(true);
                    }
                });
    }
}
