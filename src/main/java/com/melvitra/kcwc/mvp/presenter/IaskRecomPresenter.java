/*
 * Loads a list of recommended expert answers for a question id and type and passes it to the view.
 * attachView has to set the view and service before getIaskRecom is called, and detachView
 * disposes any request still pending.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExpertAskDetailModel;
import com.melvitra.kcwc.mvp.model.IaskService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.IaskRecomPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class IaskRecomPresenter extends WrapPresenter<IaskRecomPresenterView> {


    private IaskRecomPresenterView mView;
    private IaskService mService;

    @Override
    public void attachView(IaskRecomPresenterView view) {
        this.mView = view;
        mService = ServiceFactory.getIaskervice();
    }

    public void getIaskRecom(String questionId, int type){

        HttpClientUtil.subscribe(mService.getIaskRecom(questionId, type), new Observer<ResponseMessage<ArrayList<ExpertAskDetailModel>>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            // A failed request leaves the view unchanged, and no callback tells the view that the
            // request failed.
            @Override
            public void onError(Throwable e) {

            }

            // The list is handed to the view without checking statusCode, unlike the other
            // presenters here.
            @Override
            public void onNext(ResponseMessage<ArrayList<ExpertAskDetailModel>> responseMessage) {


                mView.showRecomd(responseMessage.getData());
            }
        });

    }

    @Override
    public void detachView() {
        unDispose();
    }

}
