/*
 * Posts a follow-up question on an existing ask for an IaskAnswerPresenterView, using the
 * IaskService from ServiceFactory. quesAgain sends uid, note, askId and isAnnoy through
 * subscribeWithAction, whose Consumer switches the loading indicator on. The observer records its
 * Disposable with addSubscription and reports the outcome through the view's postAnswerSuccess and
 * postAnswerFailed. attachView must run first to set mView and mService, and detachView calls
 * unDispose.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.IaskService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.IaskAnswerPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class IasQuesAgainPresenter extends WrapPresenter<IaskAnswerPresenterView> {

    private IaskAnswerPresenterView mView;

    private IaskService mService;

    @Override
    public void attachView(IaskAnswerPresenterView view) {
        mView = view;
        mService = ServiceFactory.getIaskervice();
    }

    public void quesAgain(String uid, String note, String askId,int isAnnoy) {
        HttpClientUtil.subscribeWithAction(mService.quesAgain(uid, note, askId,isAnnoy), new Observer<ResponseMessage>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage responseMessage) {
               // A statusCode of 0 counts as success; any other status passes the server's
               // statusMessage to postAnswerFailed.
               if(responseMessage.statusCode == 0){
                   mView.postAnswerSuccess();
               }else{
                   mView.postAnswerFailed(responseMessage.statusMessage);
               }
            }

            @Override
            public void onError(Throwable e) {
                // An error only clears the loading indicator and sends no failure message to the
                // view.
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

    @Override
    public void detachView() {
        unDispose();
    }
}
