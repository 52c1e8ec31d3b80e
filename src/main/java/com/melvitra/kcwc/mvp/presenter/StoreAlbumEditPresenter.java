/*
 * Renames the item identified by id and type to name and reports the outcome to a
 * StoreAlbumEditView. attachView sets the service and the view and must run before edit. The
 * Consumer passed to HttpClientUtil.subscribeWithAction switches the loading indicator on, and
 * onComplete or onError switch it off.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.StoreAlbumEditModel;
import com.melvitra.kcwc.mvp.model.StoreAlbumEditService;
import com.melvitra.kcwc.mvp.view.StoreAlbumEditView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class StoreAlbumEditPresenter extends WrapPresenter<StoreAlbumEditView> {
    StoreAlbumEditService mService;
    StoreAlbumEditView mView;

    @Override public void attachView(StoreAlbumEditView view) {
        mService = ServiceFactory.getStoreAlbumEditService();
        mView = view;
    }


    public void edit(String id, int type, String name) {
        HttpClientUtil.subscribeWithAction(mService.edit(id, type, name),
                new Observer<StoreAlbumEditModel>() {
                    @Override public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }

                    // Errors only hide the indicator; neither editSuccess nor editFail is called.
                    @Override public void onError(Throwable throwable) {
                        mView.setLoadingIndicator(false);
                    }

                    @Override public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);

                    }

                    @Override public void onNext(StoreAlbumEditModel editModel) {
                        if (editModel.statusCode == 0) {
                            mView.editSuccess();
                            return;
                        }
                        // On a non-zero statusCode, editFail receives the model's data field
                        // rather than statusMessage, so the failure text comes from data.
                        mView.editFail(editModel.data);
                    }
                }, new Consumer() {
                    @Override public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }
}
