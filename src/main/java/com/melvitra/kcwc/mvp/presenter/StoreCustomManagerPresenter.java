/*
 * Fetches a paged, filtered list of a store's customers and passes it to the attached view.
 * attachView must run before getStoreCustomManager, since it sets both the view and the service
 * obtained from ServiceFactory. The Consumer given to HttpClientUtil.subscribeWithAction turns the
 * loading indicator on, and onComplete and onError turn it off. The request Disposable goes to the
 * inherited addSubscription.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.StoreCustomManagerModel;
import com.melvitra.kcwc.mvp.model.StoreCustomManagerService;
import com.melvitra.kcwc.mvp.view.StoreCustomManagerView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class StoreCustomManagerPresenter extends WrapPresenter<StoreCustomManagerView> {

    StoreCustomManagerService mService;
    StoreCustomManagerView mView;
    @Override
    public void attachView(StoreCustomManagerView view) {
        mView=view;
        mService= ServiceFactory.getStoreCustomManagerService();
    }

    /**
     * type, keyword, page and page_size pass straight to the service; no paging arithmetic happens
     * here.
     */
    public void getStoreCustomManager(String store_id,String type,String keyword,int page,int page_size){
        HttpClientUtil.subscribeWithAction(mService.getStoreCustomManager(store_id,type,keyword,page,page_size), new Observer<ResponseMessage<StoreCustomManagerModel>>() {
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
                // A non-zero status shows the server's statusMessage as a toast, using the view's
                // context.
                if(value.statusCode==0){
                    mView.showStoreCustomManager(value.data);
                }else{
                    ToastUtil.showToast(mView.getContext(),value.statusMessage);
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
