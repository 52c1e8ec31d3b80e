/*
 * Fetches one page of sale entries filtered by brand id and series id, through the
 * CarFriendListService set in attachView, and shows the CarFriendListModel it returns. attachView
 * has to run first, because mView and mService are only assigned there. The loading indicator is
 * turned on by the action given to HttpClientUtil, and the Disposable is kept through
 * addSubscription.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CarFriendListModel;
import com.melvitra.kcwc.mvp.model.CarFriendListService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.CarSaleListView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CarSaleListPresenter extends WrapPresenter<CarSaleListView>{

    CarSaleListView mView;
    CarFriendListService mService;

    @Override
    public void attachView(CarSaleListView view) {
        this.mView = view;
        mService = ServiceFactory.getCarFriendListService();
    }

    /***
     *  获取销售列表接口
     */
    public void getCarSaleList(String brandid,String serieid,int page,int pagesize){
        // The sale list reuses the car-friend service and the CarFriendListModel type. Only the
        // service method, getCarSaleList, and the brand and series filters differ from the friend
        // list.
        HttpClientUtil.subscribeWithAction(mService.getCarSaleList(brandid,serieid,page,pagesize),new Observer<ResponseMessage<CarFriendListModel>>(){
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<CarFriendListModel> carFriendListModelResponseMessage) {
                // Data reaches the view only for statusCode 0. Other codes show nothing.
                if(carFriendListModelResponseMessage.statusCode==0) {
                    mView.showCarSaleList(carFriendListModelResponseMessage.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the view only gets showLoadingTasksError. The indicator is switched off
                // solely in onComplete, which does not run after an error.
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        },
        new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
