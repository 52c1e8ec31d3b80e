/*
 * Loads one page of the car-friend circle list through the trip-book service and hands the list to
 * the view. The view's loading indicator is switched on and off around the request. attachView
 * must run before getCheyouList, because it sets both the view and the service that the request
 * uses. Each subscription's Disposable is handed to addSubscription from the WrapPresenter base.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CheyouModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TripBookService;
import com.melvitra.kcwc.mvp.view.CheyouView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Function: 车友圈
 */

public class CheyouPreseter extends WrapPresenter<CheyouView> {
    /**
     * Set only in attachView, so it is null until that method has run.
     */
    private TripBookService mService;
    private CheyouView mView;

    @Override
    public void attachView(CheyouView view) {
        this.mView = view;
        mService = ServiceFactory.getTripBookService();
    }

    /**
     * 获取车友圈子列表
     *
     * @param page
     */
    public void getCheyouList(int page) {
        // The trailing Consumer turns the loading indicator on. Both onComplete and onError turn
        // it off, so the indicator is cleared whichever way the request ends.
        HttpClientUtil.subscribeWithAction(mService.getTripCheyouList(page),
                new Observer<ResponseMessage<ArrayList<CheyouModel>>>() {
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
                    }

                    @Override
                    public void onNext(ResponseMessage<ArrayList<CheyouModel>> responseMessage) {
                        // The data is passed through without a check, so the view receives
                        // whatever getData returns, including null or an empty list.
                        ArrayList<CheyouModel> list = responseMessage.getData();
                        mView.showCheyouList(list);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }
}
