/*
 * Loads the current expert status for a token and passes the single expert item in the response to
 * the view. attachView sets the view and the service, so it must run before getExpertSatus can be
 * called. Each subscription is tracked through addSubscription, and detachView calls unDispose to
 * release it.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.IaskSearchExpertModel;
import com.melvitra.kcwc.mvp.model.IaskService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.ExpertSatusPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ExpertSatusPresenter extends WrapPresenter<ExpertSatusPresenterView> {
    private ExpertSatusPresenterView mView;
    private IaskService mService;

    @Override
    public void attachView(ExpertSatusPresenterView view) {
        mView = view;
        mService = ServiceFactory.getIaskervice();
    }

    public void getExpertSatus(String token){
        HttpClientUtil.subscribe(mService.getExpertStatus(token),new Observer<ResponseMessage<IaskSearchExpertModel.IaskSearchExpertItem>>(){
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            // Failures are swallowed: showExpertStatus is not called, so the view keeps whatever
            // it showed before.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseMessage<IaskSearchExpertModel.IaskSearchExpertItem> t) {
                mView.showExpertStatus(t.getData());
            }
        });

    }

    @Override
    public void detachView() {
        unDispose();
    }
}
