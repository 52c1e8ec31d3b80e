/*
 * Loads one page of received red-packet messages and hands it to a MessageStorePresenterView.
 * attachView must run first, because it stores the view and the ExhibitionService that
 * getRedpackGetMsgList calls. Each request's Disposable goes to addSubscription so that the base
 * presenter's unDispose, called from detachView, can act on it. Status code 0 goes to
 * onPageSuccess, and every other outcome goes to onPageFailure.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionService;
import com.melvitra.kcwc.mvp.model.MessageRedpackGetModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.MessageStorePresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MessageRedpackGetPresenter extends WrapPresenter<MessageStorePresenterView> {

    /**
     * Both fields are assigned only in attachView and stay null until it runs.
     */
    private MessageStorePresenterView mView;
    private ExhibitionService mService;

    @Override
    public void attachView(MessageStorePresenterView att) {
        mView = att;
        mService = ServiceFactory.getExhibitionService();
    }

    @Override
    public void detachView() {
        unDispose();
    }

    public void getRedpackGetMsgList(String token,int page,int pageSize){
        // 11: message type of received red packets
        HttpClientUtil.subscribe(mService.getRedpackGetMsgList(token,11,page,pageSize),new Observer<ResponseMessage<com.melvitra.kcwc.mvp.model.MessageRedpackGetModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<com.melvitra.kcwc.mvp.model.MessageRedpackGetModel> item) {
                // Only status 0 counts as success. Any other code is sent as a string, so a status
                // of 3 reaches the view as "3" together with the server's message.
                if (item.statusCode == 0) {
                    mView.onPageSuccess(item.data);
                }else {
                    mView.onPageFailure(item.statusCode+"", item.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures of the request stream arrive here instead of onNext and are reported
                // with an empty code string.
                mView.onPageFailure("", e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
