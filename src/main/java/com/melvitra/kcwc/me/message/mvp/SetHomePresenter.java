/*
 * Loads the settings tree for a given id and passes it to a SetHomeView. attachView or setView
 * must run first, because it fetches the API service and stores the view that loadSetHome reports
 * to. The request goes through HttpClientUtil.subscribe, and the loading indicator is switched off
 * on both completion and error.
 */
package com.melvitra.kcwc.me.message.mvp;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SetHomePresenter extends WrapPresenter {

    private ApiService apiService;
    private SetHomeView view;


    /**
     * The cast throws ClassCastException for any view that is not a SetHomeView.
     */
    @Override
    public void attachView(Object view) {
        setView((SetHomeView) view);

    }

    public void setView(SetHomeView view) {
        apiService = ServiceFactory.getApiService();
        this.view = view;
    }

    public void loadSetHome(String msId) {
        HttpClientUtil.subscribe(apiService.getSethomeModel(msId), new Observer<ResponseMessage<ArrayList<SetHomeModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<ArrayList<SetHomeModel>> value) {
                handleMessage(value);
            }

            public void handleMessage(ResponseMessage<ArrayList<SetHomeModel>> setHomeModelResponseMessage) {
                // A non-zero statusCode shows nothing; the view only sees the loading indicator
                // being cleared by onComplete.
                if (setHomeModelResponseMessage.statusCode == 0) {
                    view.showSetHomeList(setHomeModelResponseMessage.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.setLoadingIndicator(false);

                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                view.setLoadingIndicator(false);
            }
        });
    }


}
