/*
 * Searches a store's customers by type and keyword, page by page, and passes the result to the
 * attached view. attachView sets the view and the service from ServiceFactory and must come first.
 * The Consumer handed to HttpClientUtil.subscribeWithAction turns the loading indicator on;
 * onComplete and onError turn it off.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.StoreCustomManagerModel;
import com.melvitra.kcwc.mvp.model.StoreCustomSeekService;
import com.melvitra.kcwc.mvp.view.StoreCustomSeekView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class StoreCustomSeekPresenter extends WrapPresenter<StoreCustomSeekView> {

    StoreCustomSeekService mService;
    StoreCustomSeekView mView;
    @Override
    public void attachView(StoreCustomSeekView view) {
        mView=view;
        mService= ServiceFactory.getStoreCustomSeekService();
    }

    public void getStoreCustomSeek(String store_id,String type,String keyword,int page,int page_size){
        HttpClientUtil.subscribeWithAction(mService.getStoreCustomSeek(store_id,type,keyword,page,page_size), new Observer<ResponseMessage<StoreCustomManagerModel>>() {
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
            public void onNext(ResponseMessage<StoreCustomManagerModel> value) {
                // Unlike the other presenters here, statusCode is not checked: value.data goes to
                // showStoreCustomSeek whatever the status. The result type,
                // StoreCustomManagerModel, is the same one StoreCustomManagerPresenter receives.
                mView.showStoreCustomSeek(value.data);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
