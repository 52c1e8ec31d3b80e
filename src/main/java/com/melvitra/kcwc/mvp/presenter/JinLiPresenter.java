/*
 * Fetches the home data for this screen through ApiService and reports it to the attached
 * JinLiView. attachView must run first, because it stores the view and obtains the service that
 * getJInliHome uses. The request's Observer then drives the view's loading indicator and sends the
 * response to either the success or the failure callback.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.JinliModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.JinLiView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class JinLiPresenter extends WrapPresenter<JinLiView> {

    JinLiView  mView;
    ApiService mService;

    @Override
    public void attachView(JinLiView mIView) {
        super.attachView(mIView);
        mView = mIView;
        mService = ServiceFactory.getApiService();
    }

    /**
     * The map is forwarded unchanged as the request parameters. The loading indicator goes on in
     * onSubscribe and off in whichever terminal callback RxJava delivers, onError or onComplete.
     */
    public void getJInliHome(Map<String, String> map) {
        HttpClientUtil.subscribe(
                mService.getJinliHome(map),
                new Observer<ResponseMessage<JinliModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                        mView.setLoadingIndicator(true);
                    }

                    @Override
                    public void onNext(ResponseMessage<JinliModel> value) {
                        // A statusCode of 0 counts as success, and only then is data passed on.
                        if (value.statusCode == 0) {
                            mView.getJinLiSuccess(value.data);
                        } else {
                            mView.getJinLiFail(value.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setLoadingIndicator(false);
                        mView.getJinLiFail("网络错误");
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                }
        );
    }
}
