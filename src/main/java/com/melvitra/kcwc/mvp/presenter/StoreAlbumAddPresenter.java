/*
 * Creates an album called name under storeId and reports the outcome to a StoreAlbumAddView.
 * attachView sets the service and the view and must run before addAlbum. The Consumer passed to
 * HttpClientUtil.subscribeWithAction switches the loading indicator on, and onComplete or onError
 * switches it off again.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.StoreAlbumAddModel;
import com.melvitra.kcwc.mvp.model.StoreAlbumAddService;
import com.melvitra.kcwc.mvp.view.StoreAlbumAddView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class StoreAlbumAddPresenter extends WrapPresenter<StoreAlbumAddView> {

    StoreAlbumAddService mService;
    StoreAlbumAddView mView;

    @Override public void attachView(StoreAlbumAddView view) {
        mView = view;
        mService = ServiceFactory.getStoreAlbumAddService();
    }

    public void addAlbum(String storeId, String name) {
        HttpClientUtil.subscribeWithAction(mService.getStoreAlbumAdd(storeId, name),
                new Observer<StoreAlbumAddModel>() {
                    @Override public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }

                    @Override public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    // An error only hides the indicator. Neither addSuccess nor addFail is called,
                    // so the view gets no outcome for a failed request.
                    @Override public void onError(Throwable throwable) {
                        mView.setLoadingIndicator(false);
                    }

                    @Override public void onNext(StoreAlbumAddModel addModel) {
                        // statusCode 0 calls addSuccess and returns. Any other code passes
                        // statusMessage to addFail for the view to present.
                        if (addModel.statusCode == 0) {
                            mView.addSuccess();
                            return;
                        }
                        mView.addFail(addModel.statusMessage);

                    }
                }, new Consumer() {
                    @Override public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }

}
