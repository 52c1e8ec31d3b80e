/*
 * Creates or edits an answer on an ask for an IaskAnswerPresenterView through IaskService.
 * postAnswer and modifyAnswer take the same four arguments and handle replies identically. A
 * statusCode of 0 calls postAnswerSuccess, any other status passes statusMessage to
 * postAnswerFailed, and an error clears the loading indicator and passes the exception message to
 * postAnswerFailed. Each Disposable goes to addSubscription, and detachView calls unDispose.
 * attachView must come first, because it sets mView and mService.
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

public class IaskAnswerPresenter extends WrapPresenter<IaskAnswerPresenterView> {

    private IaskAnswerPresenterView mView;

    private IaskService mService;

    @Override
    public void attachView(IaskAnswerPresenterView view) {
        mView = view;
        mService = ServiceFactory.getIaskervice();
    }

    /**
     * Submits a new answer. It shares its view callbacks with modifyAnswer, so the view cannot
     * tell from the callback alone which request finished.
     */
    public void postAnswer(String uid, String note, String askId,int isAnnoy) {
        HttpClientUtil.subscribeWithAction(mService.postAnswer(uid, note, askId,isAnnoy), new Observer<ResponseMessage>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage responseMessage) {
               if(responseMessage.statusCode == 0){
                   mView.postAnswerSuccess();
               }else{
                   mView.postAnswerFailed(responseMessage.statusMessage);
               }
            }

            @Override
            public void onError(Throwable e) {
                // The indicator is cleared here as well as in onComplete because RxJava calls only
                // one of the two. Throwable.getMessage can return null, in which case
                // postAnswerFailed receives null.
                mView.setLoadingIndicator(false);
                mView.postAnswerFailed(e.getMessage());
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

    /**
     * Sends an edit of an existing answer, with success and failure reported through the same
     * callbacks as postAnswer.
     */
    public void modifyAnswer(String uid, String note, String askId,int isAnnoy) {
        HttpClientUtil.subscribeWithAction(mService.modifyAnswer(uid, note, askId,isAnnoy), new Observer<ResponseMessage>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage responseMessage) {
                if(responseMessage.statusCode == 0){
                    mView.postAnswerSuccess();
                }else{
                    mView.postAnswerFailed(responseMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.postAnswerFailed(e.getMessage());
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
