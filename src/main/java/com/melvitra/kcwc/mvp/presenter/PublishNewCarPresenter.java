/*
 * Loads an existing new-car post for editing and uploads new or edited new-car posts. Requests go
 * through HttpClientUtil.subscribeWithAction with a trailing action that shows the loading
 * indicator. onComplete or onError hides the indicator, and onSubscribe registers the Disposable
 * via addSubscription. Both upload observers also report transport errors through the matching
 * fail callback. attachView must be called before any request, as it sets the service and the
 * view.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.EditNewCarBean;
import com.melvitra.kcwc.mvp.model.PublishModelBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.PublishNewCarService;
import com.melvitra.kcwc.mvp.view.PublishNewCarView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.Map;

public class PublishNewCarPresenter extends WrapPresenter<PublishNewCarView> {
    /**
     * Null until attachView; request methods call it directly.
     */
    private PublishNewCarService mService;
    private PublishNewCarView mView;

    @Override
    public void attachView(PublishNewCarView view) {
        mView = view;
        mService = ServiceFactory.getPublishNewCarService();
    }

    public void getEditNewCar(String id, String brand_id) {
        // id and brand_id are forwarded to editNewCar, and the EditNewCarBean reply goes to the
        // view's showEditModel.
        HttpClientUtil.subscribeWithAction(mService.editNewCar(id, brand_id), new Observer<ResponseMessage<EditNewCarBean>>() {

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<EditNewCarBean> value) {

                // A non-zero statusCode gives the view no callback; only onComplete hiding the
                // indicator follows.
                if (value.statusCode == 0) {
                    mView.showEditModel(value.data);
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
            }

        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });

    }

    public void uploadPublish(Map<String, Serializable> args) {
        HttpClientUtil.subscribeWithAction(mService.uploadPublishNewCar(args), new Observer<ResponseMessage<PublishModelBean>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<PublishModelBean> responseMessage) {
                // statusCode 0 calls uploadPublishSuccess with no data, so the PublishModelBean
                // payload is dropped; any other code reports statusMessage.
                if (responseMessage.statusCode == 0) {
                    mView.uploadPublishSuccess();
                } else {
                    mView.uploadPublishFail(responseMessage.statusMessage);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Errors hide the indicator and report through the fail callback.
                mView.setLoadingIndicator(false);
                // Throwable.getMessage can be null, so uploadPublishFail may receive null, for
                // example when an exception is thrown without a message.
                mView.uploadPublishFail(e.getMessage());
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });

    }

    /**
     * Edits go through editUploadPublishNewCar and the editUploadPublish callbacks, otherwise
     * matching uploadPublish.
     */
    public void editUploadPublishNewCar(Map<String, Serializable> params) {
        HttpClientUtil.subscribeWithAction(mService.editUploadPublishNewCar(params), new Observer<ResponseMessage<PublishModelBean>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<PublishModelBean> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    // Success carries no reply data; failures pass statusMessage.
                    mView.editUploadPublishSuccess();
                } else {
                    mView.editUploadPublishFail(responseMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                // Transport errors also reach editUploadPublishFail, with a message that may be
                // null.
                mView.editUploadPublishFail(e.getMessage());
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
