/*
 * Fetches a store's evaluation list, filtered by an int type and paged, and passes it to the
 * attached view. attachView sets the view and the service obtained from ServiceFactory and must be
 * called before getEvaluateList. The Consumer passed to HttpClientUtil.subscribeWithAction turns
 * the loading indicator on, and onComplete and onError both turn it off. The request Disposable is
 * handed to the inherited addSubscription.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.StoreEvaluateManagerModel;
import com.melvitra.kcwc.mvp.model.StoreEvaluateManagerService;
import com.melvitra.kcwc.mvp.view.StoreEvaluateManagerView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class StoreEvaluateManagerPresenter extends WrapPresenter<StoreEvaluateManagerView> {
    StoreEvaluateManagerView mView;
    StoreEvaluateManagerService mService;
    @Override
    public void attachView(StoreEvaluateManagerView view) {
        mView=view;
        mService= ServiceFactory.getStoreEvaluateManagerService();
    }

    /**
     * type, page and page_size are ints passed unchanged; no paging bounds are checked here.
     */
    public void getEvaluateList(String store_id,int type,int page,int page_size){
        HttpClientUtil.subscribeWithAction(mService.getEvaluateList(store_id,type,page,page_size), new Observer<ResponseMessage<StoreEvaluateManagerModel>>() {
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
            public void onNext(ResponseMessage<StoreEvaluateManagerModel> value) {
                // Status 0 shows the StoreEvaluateManagerModel data; any other status shows
                // statusMessage as a toast on the view's context.
                if(value.statusCode==0){
                    mView.showEvaluateList(value.data);
                }else {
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
