/*
 * Fetches a user's test-drive list page by page and deletes one by userId and token, sending
 * results and loading state to a MyTestDriveView through MyTestDriveService. Both request methods
 * use the service and view set in attachView, so it has to be called first. Every request passes
 * its Disposable to addSubscription. The Consumer given to subscribeWithAction shows the
 * indicator, and both onComplete and onError hide it.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MyTestDriveModel;
import com.melvitra.kcwc.mvp.model.MyTestDriveService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.MyTestDriveView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MyTestDrivePresenter extends WrapPresenter<MyTestDriveView> {
    private MyTestDriveService mService;
    private MyTestDriveView mView;

    @Override
    public void attachView(MyTestDriveView view) {
        mService = ServiceFactory.getMyTestDriveService();
        mView = view;
    }

    /**
     * Arguments pass straight to getTestDriveList. A response whose statusCode is anything but 0
     * shows nothing, and the indicator is still cleared in onComplete.
     */
    public void getMyTestDriveList(String userId, int page, int pagesize) {
        Observable<ResponseMessage<MyTestDriveModel>> observable = mService.getTestDriveList(userId, page, pagesize);
        HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage<MyTestDriveModel>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // onComplete does not run after onError, so the indicator is cleared here before
                // showLoadingTasksError reports the failure.
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<MyTestDriveModel> value) {
                if (value.statusCode == 0) {
                    mView.showMyTestDrive(value.data);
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
     * The deletion is identified only by userId and token. deleteSuccess takes no argument, so the
     * view must work out for itself which entry is gone.
     */
    public void deleteSaveBox(String userId, String token) {
        Observable<ResponseMessage<Object>> observable = mService.deleteSaveBox(userId, token);
        HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage<Object>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<Object> value) {
                if (value.statusCode == 0) {
                    mView.deleteSuccess();
                } else {
                    // Any nonzero statusCode is passed to the view as deleteFail with
                    // statusMessage. Transport failures go through onError instead.
                    mView.deleteFail(value.statusMessage);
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
