/*
 * Deletes the item identified by id and type and reports the outcome to a StoreAlbumDeleteView.
 * attachView sets the service and the view and must run before delete. The request goes through
 * HttpClientUtil.subscribeWithAction, whose Consumer switches the loading indicator on, while
 * onComplete and onError switch it off.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.StoreAlbumDeleteModel;
import com.melvitra.kcwc.mvp.model.StoreAlbumDeleteService;
import com.melvitra.kcwc.mvp.view.StoreAlbumDeleteView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class StoreAlbumDeletePresenter extends WrapPresenter<StoreAlbumDeleteView> {
    StoreAlbumDeleteService mService;
    StoreAlbumDeleteView mView;


    @Override public void attachView(StoreAlbumDeleteView view) {
        mService = ServiceFactory.getStoreAlbumDeleteService();
        mView = view;
    }


    /**
     * id and type are forwarded unchanged to mService.delete; this presenter gives type no meaning
     * of its own.
     */
    public void delete(String id, int type) {
        HttpClientUtil.subscribeWithAction(mService.delete(id, type),
                new Observer<StoreAlbumDeleteModel>() {


                    @Override public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }

                    @Override public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override public void onError(Throwable throwable) {
                        // Errors only hide the indicator, so neither deleteSuccess nor deleteFail
                        // runs for a failed request.
                        mView.setLoadingIndicator(false);
                    }

                    @Override public void onNext(StoreAlbumDeleteModel deleteModel) {
                        // statusCode 0 calls deleteSuccess and returns. Any other code passes
                        // statusMessage to deleteFail.
                        if (deleteModel.statusCode == 0) {
                            mView.deleteSuccess();
                            return;
                        }
                        mView.deleteFail(deleteModel.statusMessage);
                    }
                }, new Consumer() {
                    @Override public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }
}
