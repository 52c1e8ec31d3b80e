/*
 * Requests one page of store messages, filtered by categoryId, for a MessageStorePresenterView.
 * attachView supplies the view and the ExhibitionService, so it must come before getStoreMsgList.
 * The request's Disposable is collected through addSubscription and released by unDispose in
 * detachView. Status 0 goes to onPageSuccess, and other codes and stream errors go to
 * onPageFailure.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionService;
import com.melvitra.kcwc.mvp.model.MessageStoreModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.MessageStorePresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MessageStorePresenter extends WrapPresenter<MessageStorePresenterView> {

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

    /**
     * categoryId is passed to the service as is, next to the fixed message type, the page and the
     * page size.
     */
    public void getStoreMsgList(String token,int page,int pageSize,int categoryId){
        // 17: message type of store messages
        HttpClientUtil.subscribe(mService.getStoreMsgList(token,17,page,pageSize,categoryId),new Observer<ResponseMessage<MessageStoreModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<MessageStoreModel> item) {
                if (item.statusCode == 0) {
                    mView.onPageSuccess(item.data);
                }else {
                    // Non-zero codes are turned into text, so code 2 becomes "2".
                    mView.onPageFailure(item.statusCode+"", item.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the red-packet presenters, this reports e.toString(), so the text
                // includes the exception's class name as well as its message.
                mView.onPageFailure("", e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
