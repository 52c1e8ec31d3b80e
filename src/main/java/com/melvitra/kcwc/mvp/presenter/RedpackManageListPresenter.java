/*
 * Loads one page of the redpacket management list and reports the outcome to the view through its
 * page success and failure callbacks. attachView must run before getRedpackList, and detachView
 * disposes the requests registered in onSubscribe.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.RedpackManageListModel;
import com.melvitra.kcwc.mvp.model.RedpacketService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.MessageStorePresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RedpackManageListPresenter extends WrapPresenter<MessageStorePresenterView> {
    private MessageStorePresenterView mView;
    private RedpacketService mService;

    @Override
    public void attachView(MessageStorePresenterView view) {
        mView = view;
        mService = ServiceFactory.getRedpacketService();
    }

    @Override
    public void detachView() {
        unDispose();
    }
    
    public void getRedpackList(String token, int page, int pageSize) {
        HttpClientUtil.subscribe(mService.getRedpackList(token, page, pageSize), new Observer<ResponseMessage<RedpackManageListModel>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // A transport or parsing error passes an empty code together with the exception
                // text. A server rejection passes its numeric status as text instead, for example
                // "401".
                mView.onPageFailure("", e.getMessage());
            }

            @Override
            public void onNext(ResponseMessage<RedpackManageListModel> msg) {
                if (msg.statusCode == 0) {
                    mView.onPageSuccess(msg.getData());
                } else {
                    // The status code is converted to a string so that both failure paths share
                    // one callback signature.
                    mView.onPageFailure(String.valueOf(msg.statusCode), msg.statusMessage);
                }
            }
        });
    }
}
