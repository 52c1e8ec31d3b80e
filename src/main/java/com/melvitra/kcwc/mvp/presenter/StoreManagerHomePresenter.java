/*
 * Loads the home data for a store manager screen: getStoreManagerHome passes storeId and usertoken
 * to StoreManagerHomeService and shows the StoreManagerHomeModel on the view when the reply
 * succeeds. attachView must run first, since the request reads mService and the callbacks read
 * mView. The Consumer turns the loading indicator on, and onComplete or onError turns it off.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.StoreManagerHomeModel;
import com.melvitra.kcwc.mvp.model.StoreManagerHomeService;
import com.melvitra.kcwc.mvp.view.StoreManagerHomeView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class StoreManagerHomePresenter extends WrapPresenter<StoreManagerHomeView> {

    StoreManagerHomeService mService;
    StoreManagerHomeView mView;

    @Override
    public void attachView(StoreManagerHomeView view) {

        this.mView = view;
        mService= ServiceFactory.getStoreManagerHomeService();

    }


    /**
     * Requests the manager home for storeId with the caller's usertoken; both values go to the
     * service unchanged.
     */
    public  void getStoreManagerHome(final int storeId,String usertoken){

        HttpClientUtil
                .subscribeWithAction(this.mService.getStoreManagerHome(storeId,usertoken),
                        new Observer<ResponseMessage<StoreManagerHomeModel>>() {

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
                            public void onNext(ResponseMessage<StoreManagerHomeModel> data) {

                                // Only statusCode 0 reaches the view. Any other status, like a
                                // stream error, leaves the screen as it was apart from hiding the
                                // indicator, with no toast and no error callback.
                                if (data.statusCode == 0) {
                                    mView.showStoreManagerHome(data.data);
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
