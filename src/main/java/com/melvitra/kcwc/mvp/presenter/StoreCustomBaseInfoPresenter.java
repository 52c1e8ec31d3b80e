/*
 * Fetches one customer's base information for a store and hands it to the attached view.
 * attachView sets the service from ServiceFactory and the view, and must be called before
 * getStoreCustomBaseInfo. The Consumer passed to HttpClientUtil.subscribeWithAction turns the
 * loading indicator on, and both onComplete and onError turn it off.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.StoreCustomBaseInfoModel;
import com.melvitra.kcwc.mvp.model.StoreCustomBaseInfoService;
import com.melvitra.kcwc.mvp.view.StoreCustomBaseInfoView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class StoreCustomBaseInfoPresenter extends WrapPresenter<StoreCustomBaseInfoView> {


    StoreCustomBaseInfoService mService;
    StoreCustomBaseInfoView mView;
    @Override
    public void attachView(StoreCustomBaseInfoView view) {
        mService= ServiceFactory.getStoreCustomBaseInfoService();
        mView=view;
    }

    /**
     * customer_id is an int while store_id is a string; both go to the service unchanged.
     */
    public void getStoreCustomBaseInfo(String store_id,int customer_id){
        HttpClientUtil.subscribeWithAction(mService.getStoreCustomBaseInfo(store_id,customer_id), new Observer<ResponseMessage<StoreCustomBaseInfoModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onNext(ResponseMessage<StoreCustomBaseInfoModel> value) {
                // Only status code 0 reaches showStoreCustomBaseInfo. Any other code makes no view
                // call apart from the loading indicator changes.
                if(value.statusCode==0){
                    mView.showStoreCustomBaseInfo(value.data);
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
