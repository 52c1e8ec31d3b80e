/*
 * Requests expert certification through a service obtained in attachView and reports the outcome
 * to the view. A zero statusCode goes to showSuccess and any other value goes to showFail with the
 * statusMessage. The consumer passed to subscribeWithAction switches the loading indicator on, and
 * it is switched off on completion or on error. attachView must run first, since it sets both the
 * view and the service the request uses.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExpertCertificationModel;
import com.melvitra.kcwc.mvp.model.ExpertCertificationService;
import com.melvitra.kcwc.mvp.view.ExpertCertificationView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.Map;

public class ExpertCertificationPresenter extends WrapPresenter<ExpertCertificationView> {
    ExpertCertificationService mService ;
    ExpertCertificationView mView ;
    @Override
    public void attachView(ExpertCertificationView view) {
        this.mView = view ;
        mService = ServiceFactory.getExpertCertificationService() ;
    }

    /**
     * The options map is handed directly to the service call, so its keys must be whatever
     * expertCertification expects.
     */
    public void getExpertCertification(Map<String,Serializable> options){
        HttpClientUtil.subscribeWithAction(mService.expertCertification(options), new Observer<ExpertCertificationModel>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            // An error only clears the indicator; the view receives no failure message on this
            // path.
            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onNext(ExpertCertificationModel data) {
                if (data.statusCode == 0) {
                    mView.showSuccess(data);
                } else {
                    mView.showFail(data.statusMessage);
                }

            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        }) ;
    }
}
