/*
 * Deletes one store photo on the server and reports the outcome to the attached view. attachView
 * sets the service from ServiceFactory and the view, and must be called before deletePhoto. The
 * Consumer given to HttpClientUtil.subscribeWithAction turns the loading indicator on, and
 * onComplete and onError turn it off.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.StoreDeletePhotoModel;
import com.melvitra.kcwc.mvp.model.StoreDeletePhotoService;
import com.melvitra.kcwc.mvp.view.StoreDeletePhotoView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class StoreDeletePhotoPresenter extends WrapPresenter<StoreDeletePhotoView> {
    StoreDeletePhotoService mService;
    StoreDeletePhotoView mView;

    @Override
    public void attachView(StoreDeletePhotoView view) {
        mService= ServiceFactory.getStoreDeletePhotoService();
        mView=view;
    }

    public void deletePhoto(String photo_id,String store_id,int type){
        // The response is read as a bare StoreDeletePhotoModel, not wrapped in ResponseMessage, so
        // the statusCode and statusMessage used below are that model's own fields.
        HttpClientUtil.subscribeWithAction(mService.deletePhoto(photo_id,store_id,type), new Observer<StoreDeletePhotoModel>() {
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
            public void onNext(StoreDeletePhotoModel value) {
                // Success passes no data to the view; failure passes only the server's
                // statusMessage string.
                if(value.statusCode==0){
                    mView.deletePhotoSuccess();
                }else{
                    mView.deletePhotoFail(value.statusMessage);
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
