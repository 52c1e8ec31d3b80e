/*
 * Loads the customer track list for a store id, paged and filtered by keyword, and hands it to the
 * attached view. attachView must be called before getStoreCustomerTrack, because it sets both the
 * view and the service from ServiceFactory. The Consumer given to
 * HttpClientUtil.subscribeWithAction switches the loading indicator on, and onComplete and onError
 * switch it off. The Disposable is registered through addSubscription.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.StoreCustomManagerModel;
import com.melvitra.kcwc.mvp.model.StoreCustomerTrackService;
import com.melvitra.kcwc.mvp.view.StoreCustomerTrackView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class StoreCustomerTrackPresenter extends WrapPresenter<StoreCustomerTrackView> {
    StoreCustomerTrackView mView;
    StoreCustomerTrackService mService;
    @Override
    public void attachView(StoreCustomerTrackView view) {
        mView=view;
        mService= ServiceFactory.getStoreCustomerTrackService();
    }

    /**
     * Unlike the customer list and search calls, no type argument is sent; sid, keyword, page and
     * page_size go to the service unchanged.
     */
    public void getStoreCustomerTrack(String sid,String keyword,int page,int page_size){
        HttpClientUtil.subscribeWithAction(mService.getStoreCustomerTrack(sid,keyword,page,page_size), new Observer<ResponseMessage<StoreCustomManagerModel>>() {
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
                // Status 0 passes the StoreCustomManagerModel data to showStoreCustomerTrack; any
                // other status shows statusMessage as a toast.
                if(value.statusCode==0){
                    mView.showStoreCustomerTrack(value.data);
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
