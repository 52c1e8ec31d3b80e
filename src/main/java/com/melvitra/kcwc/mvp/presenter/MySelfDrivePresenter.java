/*
 * Lists a user's self-drive entries page by page and deletes one by userId and token, passing
 * results and loading state to a MySelfDriveView through MySelfDriveService. attachView stores the
 * view and service and must come before any request. Each request registers its Disposable through
 * addSubscription. The Consumer passed to subscribeWithAction turns the indicator on, and both
 * onComplete and onError turn it off.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MySelfDriveModel;
import com.melvitra.kcwc.mvp.model.MySelfDriveService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.MySelfDriveView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MySelfDrivePresenter extends WrapPresenter<MySelfDriveView> {
    private MySelfDriveService mService;
    private MySelfDriveView mView;

    @Override
    public void attachView(MySelfDriveView view) {
        mView = view;
        mService = ServiceFactory.getMySelfDriveService();
    }

    /**
     * page and pagesize go unchanged to getSelfDriveList. Only a response with statusCode 0 is
     * shown, through showMySelfDrive with the response's data.
     */
    public void getMySelfDriveList(String userId, int page, int pagesize) {
        Observable<ResponseMessage<MySelfDriveModel>> observable = mService.getSelfDriveList(userId, page, pagesize);
        HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage<MySelfDriveModel>>() {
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
                // The indicator is hidden before the error is shown. Because onComplete never
                // follows onError, this call is what clears the indicator on failure.
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<MySelfDriveModel> value) {
                if (value.statusCode == 0) {
                    mView.showMySelfDrive(value.data);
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
     * Unlike a list-with-position delete, success is reported through deleteSuccess with no
     * argument, so the view is not told which entry was removed.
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
                    // A nonzero statusCode reports the server's statusMessage through deleteFail,
                    // separate from the showLoadingTasksError path taken when the request itself
                    // fails.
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
