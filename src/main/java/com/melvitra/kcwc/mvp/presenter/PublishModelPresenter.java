/*
 * Loads an existing model post for editing and uploads new or edited model posts. Each method
 * passes HttpClientUtil.subscribeWithAction a service call, an observer and a trailing action that
 * turns the view's loading indicator on. onComplete or onError turns the indicator off, and the
 * Disposable from onSubscribe goes to addSubscription. attachView must run first because it sets
 * both the view and the service.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.EditModelBean;
import com.melvitra.kcwc.mvp.model.PublishModelBean;
import com.melvitra.kcwc.mvp.model.PublishModelService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.PublishModelView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.Map;

public class PublishModelPresenter extends WrapPresenter<PublishModelView> {

    /**
     * Set only in attachView; every request method dereferences it without a check.
     */
    private PublishModelService mService;
    private PublishModelView mView;

    @Override
    public void attachView(PublishModelView publishModelViewMvpView) {
        mService = ServiceFactory.getPublishModelService();
        mView = publishModelViewMvpView;

    }


    public void getEditModel(String id, String model_id) {
        HttpClientUtil.subscribeWithAction(mService.editModel(id, model_id), new Observer<ResponseMessage<EditModelBean>>() {

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<EditModelBean> value) {

                // Only statusCode 0 reaches the view; any other code, or a transport error, leaves
                // showEditModel uncalled and only hides the indicator.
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

    /**
     * args go to uploadPublishModel as given; the reply's PublishModelBean data is not passed to
     * the view, only success or the failure message.
     */
    public void uploadPublish(Map<String, Serializable> args) {

        HttpClientUtil.subscribeWithAction(mService.uploadPublishModel(args), new Observer<ResponseMessage<PublishModelBean>>() {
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
                // Any code other than 0, for example 1 or -1, is treated as a failure and its
                // statusMessage is reported through uploadPublishFail.
                if (responseMessage.statusCode == 0) {
                    mView.uploadPublishSuccess();
                } else {
                    mView.uploadPublishFail(responseMessage.statusMessage);
                }

            }

            @Override
            public void onError(Throwable e) {
                // A transport error only hides the indicator; neither uploadPublishSuccess nor
                // uploadPublishFail runs, so the view learns of the failure only through the
                // indicator.
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });

    }

    /**
     * Same flow as uploadPublish but through editUploadPublishModel and the editUploadPublish
     * callbacks.
     */
    public void editUploadPublishModel(Map<String, Serializable> params) {
        HttpClientUtil.subscribeWithAction(mService.editUploadPublishModel(params), new Observer<ResponseMessage<PublishModelBean>>() {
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
                    mView.editUploadPublishSuccess();
                } else {
                    mView.editUploadPublishFail(responseMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // As in uploadPublish, an error here calls no fail callback.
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
