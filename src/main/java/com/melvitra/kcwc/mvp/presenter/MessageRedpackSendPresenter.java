/*
 * Loads one page of sent red-packet messages for a MessageStorePresenterView.
 * getRedpackSendMsgList depends on attachView having stored the view and the ExhibitionService.
 * The subscription is registered through addSubscription, and detachView releases it through
 * unDispose. The server's statusCode decides between onPageSuccess and onPageFailure, and stream
 * errors also end in onPageFailure.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionService;
import com.melvitra.kcwc.mvp.model.MessageRedpackSendModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.MessageStorePresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MessageRedpackSendPresenter extends WrapPresenter<MessageStorePresenterView> {

    /**
     * These fields are null until attachView sets them, so attachView must be called before any
     * request.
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

    public void getRedpackSendMsgList(String token,int page,int pageSize){
        // 12: message type of sent red packets
        HttpClientUtil.subscribe(mService.getRedpackSendMsgList(token,12,page,pageSize),new Observer<ResponseMessage<com.melvitra.kcwc.mvp.model.MessageRedpackSendModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<com.melvitra.kcwc.mvp.model.MessageRedpackSendModel> item) {
                // A zero statusCode passes item.data through unchanged. For any other code, for
                // example 7, the view gets "7" and statusMessage.
                if (item.statusCode == 0) {
                    mView.onPageSuccess(item.data);
                }else {
                    mView.onPageFailure(item.statusCode+"", item.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors report only the throwable's message, with an empty code because no server
                // status exists here.
                mView.onPageFailure("", e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
