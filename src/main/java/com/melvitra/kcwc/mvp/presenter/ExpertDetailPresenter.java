/*
 * Fetches the detail of one expert question by id and token and hands the response's data to the
 * view. attachView stores the view and picks the service, so it must run before
 * getExpertaskDetail. Each request's Disposable is registered through addSubscription and released
 * by unDispose in detachView.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExpertAskDetailModel;
import com.melvitra.kcwc.mvp.model.IaskService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.ExperDetailPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Description :专家详情Presenter
 */

public class ExpertDetailPresenter extends WrapPresenter<ExperDetailPresenterView> {
    private ExperDetailPresenterView mView;
    private IaskService mService;
    @Override
    public void attachView(ExperDetailPresenterView view) {
        mView = view;
        mService = ServiceFactory.getIaskervice();
    }

    public void getExpertaskDetail(int iask_id,String token) {
        HttpClientUtil.subscribe(mService.getExpertaskDetail(iask_id,token), new Observer<ResponseMessage<ExpertAskDetailModel>>() {
            @Override
            public void onComplete() {

            }
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            // Errors are ignored, as is completion, so a failed request leaves the view unchanged.
            @Override
            public void onError(Throwable e) {

            }



            // Only the data payload is passed on; no other field of the ResponseMessage is
            // checked.
            @Override
            public void onNext(ResponseMessage<ExpertAskDetailModel> result) {
                mView.showExperAskDetail(result.getData());
            }
        });
    }


    @Override
    public void detachView() {
        unDispose();
    }

}
