/*
 * Sends test-drive publish, test-drive edit and box edit requests for the view and turns each
 * outcome into view callbacks. attachView must run before any post method, because it stores the
 * view and fetches the service that all three methods use. Each method hands the request, an
 * observer and a start action to HttpClientUtil.subscribeWithAction. The start action turns the
 * loading indicator on, completion or error turns it off, and the response's statusCode picks
 * between the success and failure callbacks. Every disposable is registered with addSubscription
 * so the base presenter can track it.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.PublishTestDriveService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.PublishSelfDriveView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.Map;

public class PublishTestDrivePresenter extends WrapPresenter<PublishSelfDriveView>{

    private PublishSelfDriveView mView;

    private PublishTestDriveService mService;

    /**
     * Only keeps the view and the service; until this runs, mView and mService are null and every
     * post method would fail on them.
     */
    @Override
    public void attachView(PublishSelfDriveView view) {
        mView = view;
        mService = ServiceFactory.getPublishTestDriveService();
    }

    public void postPublishTestDrive(Map<String, Serializable> maps) {
        // The map is passed to the service unchanged, so the caller must supply every field the
        // endpoint expects.
        HttpClientUtil.subscribeWithAction(mService.postPublishTestDrive(maps), new Observer<ResponseMessage<Object>>(){

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Registering the disposable lets the base presenter dispose the request along
                // with its other subscriptions.
                addSubscription(disposable);
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                // A transport or parsing failure ends in the generic error screen, not
                // showPublishFail, because no server message is available.
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<Object> response) {
                // A statusCode of 0 means the server accepted the publish; any other code passes
                // the server's statusMessage on to the view.
                if (0 == response.statusCode) {
                    mView.showPublishSuccess();
                } else {
                    mView.showPublishFail(response.statusMessage);
                }
            }
        }, new Consumer(){

            @Override
            public void accept(Object o) throws Exception {
                // This third argument is the start action, the only place the indicator is turned
                // on; onComplete and onError turn it off again.
                mView.setLoadingIndicator(true);
            }
        });
    }
    /**
     * Works like postPublishTestDrive but calls the edit endpoint and reports through
     * showEditSuccess and showEditFail.
     */
    public void postEditTestDrive(Map<String, Serializable> maps) {
        HttpClientUtil.subscribeWithAction(mService.postEditTestDrive(maps), new Observer<ResponseMessage<Object>>(){

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<Object> response) {
                if (0 == response.statusCode) {
                    mView.showEditSuccess();
                } else {
                    mView.showEditFail(response.statusMessage);
                }
            }
        }, new Consumer(){

            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    /**
     * Calls the box edit endpoint but reports through the same showEditSuccess and showEditFail
     * callbacks as postEditTestDrive, so the view cannot tell the two edit results apart.
     */
    public void postEditBox(Map<String, Serializable> maps) {
        HttpClientUtil.subscribeWithAction(mService.postEditBox(maps), new Observer<ResponseMessage<Object>>(){

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<Object> response) {
                if (0 == response.statusCode) {
                    mView.showEditSuccess();
                } else {
                    mView.showEditFail(response.statusMessage);
                }
            }
        }, new Consumer(){

            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
