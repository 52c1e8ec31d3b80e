/*
 * Requests one roadbook's detail from RoadBookDetailService and maps the response status onto
 * three view outcomes. The call goes through subscribeWithAction with a Consumer that turns the
 * loading indicator on, and onComplete or onError turns it off. The Disposable is handed to
 * addSubscription. attachView must run first to set mView and mService.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.RoadBookDetailModel;
import com.melvitra.kcwc.mvp.model.RoadBookDetailService;
import com.melvitra.kcwc.mvp.view.RoadBookDetailView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class RoadBookDetailPresenter extends WrapPresenter<RoadBookDetailView> {
    RoadBookDetailView mView;
    RoadBookDetailService mService;

    @Override
    public void attachView(RoadBookDetailView view) {
        mView = view;
        mService = ServiceFactory.getRoadBookDetailService();
    }

    /**
     * The four strings are forwarded to the service unchanged and in the same order.
     */
    public void getRoadBookDetail(String userId, String recruitmentId, String recommend, String test) {
        HttpClientUtil.subscribeWithAction(mService.getRoadBookDetail(userId, recruitmentId, recommend, test),
                new Observer<ResponseMessage<RoadBookDetailModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<RoadBookDetailModel> value) {

                        // The branches are chosen by statusCode. A code of 0 shows the detail, and
                        // 20001 calls showHasDel. Any other code, for example 500, falls through
                        // to showRoadBookDetailFailed with the server's statusMessage.
                        if(value.statusCode == 0){
                            mView.showRoadBookDetail(value.data);
                        }else if(value.statusCode == 20001){
                            mView.showHasDel();
                        }else {
                            mView.showRoadBookDetailFailed(value.statusMessage);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed before the indicator is cleared and the
                        // generic error is shown. The exception is not passed to the view.
                        e.printStackTrace();
                        mView.setLoadingIndicator(false);
                        mView.showLoadingTasksError();
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                }, new Consumer() {
                    // The argument is ignored; this Consumer only switches the loading indicator
                    // on.
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }
}
