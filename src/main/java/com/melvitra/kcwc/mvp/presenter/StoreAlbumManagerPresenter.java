/*
 * Loads a page of the album list for id and shows it in a StoreAlbumManagerView. attachView sets
 * the service and the view and must run before getStoreAlbumManager. The Consumer handed to
 * HttpClientUtil.subscribeWithAction switches the loading indicator on, and onComplete or onError
 * switches it off. Unlike the other album presenters, this one receives a ResponseMessage wrapper,
 * so the view is given only the wrapper's data.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.StoreAlbumManagerModel;
import com.melvitra.kcwc.mvp.model.StoreAlbumManagerService;
import com.melvitra.kcwc.mvp.view.StoreAlbumManagerView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class StoreAlbumManagerPresenter extends WrapPresenter<StoreAlbumManagerView> {
    StoreAlbumManagerService mService;
    StoreAlbumManagerView mView;

    @Override public void attachView(StoreAlbumManagerView view) {
        mService = ServiceFactory.getStoreAlbumManagerService();
        mView = view;
    }


    /**
     * Only the page number is sent; no page size is passed from here, so the page length is not
     * set by this presenter.
     */
    public void getStoreAlbumManager(String id, int page) {
        HttpClientUtil.subscribeWithAction(mService.getStoreAlbumManager(id, page),
                new Observer<ResponseMessage<StoreAlbumManagerModel>>() {


                    @Override public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }

                    @Override public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);

                    }

                    @Override public void onError(Throwable throwable) {
                        // Errors only hide the indicator, with no toast and no view callback.
                        mView.setLoadingIndicator(false);
                    }

                    @Override public void onNext(
                            ResponseMessage<StoreAlbumManagerModel> albumManagerModelResponseMessage) {
                        // statusCode 0 unwraps data for showStoreAlbumManager and returns. Any
                        // other code toasts statusMessage instead.
                        if (albumManagerModelResponseMessage.statusCode == 0) {
                            mView.showStoreAlbumManager(albumManagerModelResponseMessage.data);
                            return;
                        }
                        ToastUtil.show(mView.getContext(),
                                albumManagerModelResponseMessage.statusMessage);

                    }
                }, new Consumer() {
                    @Override public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }
}
