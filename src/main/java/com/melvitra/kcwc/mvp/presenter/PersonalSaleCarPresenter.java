/*
 * Loads two pages of a user's car sale data into a PersonalSaleGoodsView: the car list and the
 * list of applications. attachView stores the view and API service that both loaders use, and it
 * does not call the base presenter's attachView. Each request registers its subscription with the
 * base presenter, and a Consumer turns the loading indicator on. Completion or a transport error
 * turns it off. A statusCode of 0 calls onPageSuccess with the model. Any other code calls
 * onPageFailure with the code as text and the server message.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.PersonalSaleCarListModel;
import com.melvitra.kcwc.mvp.model.PersonalSaleCarsApplyModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.PersonalSaleGoodsView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PersonalSaleCarPresenter extends WrapPresenter<PersonalSaleGoodsView> {

    PersonalSaleGoodsView mView;
    ApiService mApiService;

    @Override
    public void attachView(PersonalSaleGoodsView view) {
        mView = view;
        mApiService = ServiceFactory.getApiService();
    }

    /**
     * param is passed to getPersonalSaleCars unchanged; the result arrives as a
     * PersonalSaleCarListModel.
     */
    public void getGoods(Map<String, String> param) {
        HttpClientUtil.subscribeWithAction(mApiService.getPersonalSaleCars(param), new Observer<ResponseMessage<PersonalSaleCarListModel>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Keeps the request cancellable through the base presenter; the indicator is shown
                // by the Consumer below instead.
                addSubscription(d);

            }

            @Override
            public void onError(Throwable e) {
                // A transport error hides the indicator and reports the failure to the view.
                mView.setLoadingIndicator(false);
                mView.onPageFailure("", e.getMessage());
            }

            @Override
            public void onNext(ResponseMessage<PersonalSaleCarListModel> listResponseMessage) {
                if (listResponseMessage.statusCode == 0) {
                    mView.onPageSuccess(listResponseMessage.data);
                } else {
                    // The numeric code becomes text, so code 2 with message "m" calls
                    // onPageFailure("2", "m"); transport errors use "" as the code instead.
                    mView.onPageFailure(listResponseMessage.statusCode + "", listResponseMessage.statusMessage);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });

    }

    /**
     * Same flow as getGoods against the show/apply endpoint; the view gets a
     * PersonalSaleCarsApplyModel through the same onPageSuccess.
     */
    public void getApplyLists(Map<String,String> param){
        HttpClientUtil.subscribeWithAction(mApiService.getPersonalSaleCarShows(param), new Observer<ResponseMessage<PersonalSaleCarsApplyModel>>() {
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
                mView.setLoadingIndicator(false);
                // An empty code string marks a failure that came from the request itself rather
                // than from the server's status.
                mView.onPageFailure("", e.getMessage());
            }

            @Override
            public void onNext(ResponseMessage<PersonalSaleCarsApplyModel> listResponseMessage) {
                if (listResponseMessage.statusCode == 0) {
                    mView.onPageSuccess(listResponseMessage.data);
                } else {
                    mView.onPageFailure(listResponseMessage.statusCode + "", listResponseMessage.statusMessage);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
