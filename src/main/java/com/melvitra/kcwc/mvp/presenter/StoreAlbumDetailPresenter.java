/*
 * Loads one page of an album's contents and shows it in a StoreAlbumDetailView. attachView sets
 * the service and the view and must be called before getStoreAlbumDetail. The loading indicator is
 * switched on by the Consumer given to HttpClientUtil.subscribeWithAction, and off by onComplete
 * or onError.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.StoreAlbumDetailModel;
import com.melvitra.kcwc.mvp.model.StoreAlbumDetailService;
import com.melvitra.kcwc.mvp.view.StoreAlbumDetailView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class StoreAlbumDetailPresenter extends WrapPresenter<StoreAlbumDetailView> {
    StoreAlbumDetailService mService;
    StoreAlbumDetailView mView;

    @Override
    public void attachView(StoreAlbumDetailView view) {
        mService = ServiceFactory.getStoreAlbumDetailService();
        mView = view;
    }


    /**
     * Paging is chosen entirely by the caller. For example, page 2 with pageSize 20 is sent as
     * exactly those two numbers, with no offset computed here.
     */
    public void getStoreAlbumDetail(String albumId, int page, int pageSize, int type) {
        HttpClientUtil.subscribeWithAction(
                mService.getStoreAlbumDetail(albumId, page, pageSize, type),
                new Observer<StoreAlbumDetailModel>() {
                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On error the indicator is hidden but no toast or view callback follows.
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onNext(StoreAlbumDetailModel albumDetailModel) {
                        // On success the whole model, not just a data field, goes to
                        // showStoreAlbumDetail. Any other code only toasts statusMessage using the
                        // view's context.
                        if (albumDetailModel.statusCode == 0) {
                            mView.showStoreAlbumDetail(albumDetailModel);
                            return;
                        }
                        ToastUtil.show(mView.getContext(), albumDetailModel.statusMessage);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }
}
