/*
 * Posts a reply with the given content for an item id and drives the view's loading indicator
 * around the request. attachView must be called first because it creates the service that reply
 * uses. subscribeWithAction takes a third Consumer, used here to switch the indicator on. onError
 * and onComplete both switch it off, so a failed request does not leave the indicator showing.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BatchOneResponseModel;
import com.melvitra.kcwc.mvp.model.BatchOneResponseService;
import com.melvitra.kcwc.mvp.view.BatchOneResponseView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BatchOneResponsePresenter extends WrapPresenter<BatchOneResponseView> {

    BatchOneResponseView      mView;
    BatchOneResponseService   mService;

    @Override
    public void attachView(BatchOneResponseView view) {
        this.mView=view;
        mService =ServiceFactory.getBatchOneResponseService();
    }

    public void reply(String token,String id,String content){
        HttpClientUtil.subscribeWithAction(mService.reply(token,id,content), new Observer<BatchOneResponseModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(BatchOneResponseModel batchOneResponseModel) {
                // Status 0 tells the view the reply succeeded. Otherwise the server's message is
                // shown as a toast through the view's context, and replySuccess is not called.
                if(batchOneResponseModel.statusCode ==0){
                    mView.replySuccess();
                }else {
                    ToastUtil.show(mView.getContext(),batchOneResponseModel.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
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
