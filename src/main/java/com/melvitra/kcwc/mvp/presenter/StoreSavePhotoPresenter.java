/*
 * Saves a photo URL for a store: savePhoto sends usertoken, id and pic_url through
 * StoreSavePhotoService and reports the outcome to the view as saveSuccess or saveFail. The
 * reply's StoreSavePhotoModel payload is never read; only statusCode and statusMessage decide what
 * happens. The Consumer turns the loading indicator on, and onComplete or onError turns it off.
 * attachView must run before savePhoto, or the null service and view fields cause a
 * NullPointerException.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.StoreSavePhotoModel;
import com.melvitra.kcwc.mvp.model.StoreSavePhotoService;
import com.melvitra.kcwc.mvp.view.StoreSavePhotoView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class StoreSavePhotoPresenter extends WrapPresenter<StoreSavePhotoView> {
    StoreSavePhotoView mView;
    StoreSavePhotoService mService;

    @Override
    public void attachView(StoreSavePhotoView view) {
        this.mView = view;
        mService = ServiceFactory.getStoreSavePhotoService();

    }


    /**
     * The arguments reach the service unchanged and in the order usertoken, id, pic_url.
     */
    public void savePhoto(String usertoken,int id,String pic_url) {

        HttpClientUtil
                .subscribeWithAction(this.mService.savePhoto(usertoken,id,pic_url),
                        new Observer<ResponseMessage<StoreSavePhotoModel>>() {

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

                                // A stream error calls neither saveSuccess nor saveFail, so the
                                // view only sees the indicator go off and cannot rely on getting
                                // one of those two callbacks.
                                mView.setLoadingIndicator(false);

                            }

                            @Override
                            public void onNext(ResponseMessage<StoreSavePhotoModel> data) {

                                if (data.statusCode == 0) {
                                    mView.saveSuccess();

                                } else {
                                    // saveFail receives the server's statusMessage as is; this
                                    // presenter shows no toast of its own, so any message display
                                    // is left to the view.
                                    mView.saveFail(data.statusMessage);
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
