/*
 * Loads ask-show entries from the API service using caller-supplied request parameters and
 * forwards them to an AskShowView. attachView stores the view and fetches the service, so it must
 * run before getShows. The consumer passed alongside the observer turns the loading indicator on,
 * and both onComplete and onError turn it off. Each subscription is registered through
 * addSubscription.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SaleAskShowModel;
import com.melvitra.kcwc.mvp.view.AskShowView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class AskShowPresenter extends WrapPresenter<AskShowView> {
    AskShowView mView;
    ApiService mApiService;

    @Override
    public void attachView(AskShowView view) {
        this.mView = view;
        this.mApiService = ServiceFactory.getApiService();
    }

    public void getShows(Map<String, String>   requestParams) {
        HttpClientUtil.subscribeWithAction(mApiService.getAskShows(requestParams),
                new Observer<ResponseMessage<List<SaleAskShowModel>>>() {

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike a failed status code in onNext, a transport failure only hides
                        // the indicator; the view receives no failure callback.
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onNext(ResponseMessage<List<SaleAskShowModel>> responseMessage) {
                        if (responseMessage.statusCode == 0) {
                            mView.onPageSuccess(responseMessage.data);
                        } else {
                            // The numeric statusCode is converted to its decimal text, for example
                            // 3 becomes "3", and passed together with statusMessage.
                            mView.onPageFailure(responseMessage.statusCode + "", responseMessage.statusMessage);
                        }
                    }
                }, new Consumer<Object>() {
                    // Shows the loading indicator when the request starts
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }

}
