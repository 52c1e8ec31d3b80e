/*
 * Loads and edits a store's car image gallery through VehicleService: it fetches gallery images,
 * fetches a paged management list, uploads images and deletes images. All four methods pass the
 * request to HttpClientUtil.subscribeWithAction with an observer and with a Consumer that turns
 * the loading indicator on. In each observer, onComplete turns the indicator off, onError calls
 * showLoadingTasksError, and a non-zero statusCode shows statusMessage as a toast. attachView must
 * be called first, because it sets both mView and mService.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.StoreCarGalleryModel;
import com.melvitra.kcwc.mvp.model.VehicleService;
import com.melvitra.kcwc.mvp.view.StoreCarGalleryView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class StoreCarGalleryPresenter extends WrapPresenter<StoreCarGalleryView>{

    private StoreCarGalleryView mView;
    /**
     * Explicitly null until attachView replaces it with the VehicleService from ServiceFactory.
     */
    private VehicleService mService = null;
    @Override
    public void attachView(StoreCarGalleryView view) {
        mView = view;
        mService = ServiceFactory.getVehicleService();
    }

    public void getStoreCarGallery(String sid,String type,String imgype) {
        // Besides the caller's three strings, the request carries the latitude and longitude read
        // from KPlayCarApp at call time, so each call sends whatever position the app holds at
        // that moment.
        HttpClientUtil.subscribeWithAction(mService.getStoreCarGallery(sid,type,imgype, KPlayCarApp.getInstance().getLatitude(),KPlayCarApp.getInstance().getLongitude() ), new Observer<ResponseMessage<StoreCarGalleryModel>>() {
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
                // On a failed request the view gets showLoadingTasksError instead of the
                // setLoadingIndicator(false) call used by onComplete.
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<StoreCarGalleryModel> value) {
                if (value.statusCode==0){
                    mView.showData(value.data);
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

    /**
     * page and page_size are passed to getStoreGalleryMgrList as strings, unchanged. The reply has
     * the same StoreCarGalleryModel type as in getStoreCarGallery and reaches the same showData
     * call.
     */
    public void getStoreCarMgrGalleryList(String sid,String filter,String page,String page_size) {
        HttpClientUtil.subscribeWithAction(mService.getStoreGalleryMgrList(sid,filter,page,page_size ), new Observer<ResponseMessage<StoreCarGalleryModel>>() {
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
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<StoreCarGalleryModel> value) {
                if (value.statusCode==0){
                    mView.showData(value.data);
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

    public void storeCarImgUpload(Map<String, String> options) {
        // The options map is handed unchanged to storeCarImgUpload; on status 0 the untyped data
        // field of the reply goes to showData.
        HttpClientUtil.subscribeWithAction(mService.storeCarImgUpload(options ), new Observer<ResponseMessage<Object>>() {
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
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<Object> value) {
                if (value.statusCode==0){
                    mView.showData(value.data);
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

    /**
     * position is not sent to the server. It is declared final so the anonymous observer can
     * capture it, and on success showData receives that int, for example 3, in place of any
     * response data.
     */
    public void deleteImgById(String cid,String ids,final int position) {
        HttpClientUtil.subscribeWithAction(mService.deleteStoreImgById(cid,ids ), new Observer<ResponseMessage<Object>>() {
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
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<Object> value) {
                if (value.statusCode==0){
                    // Success passes the caller's position, not value.data, to the view.
                    mView.showData(position);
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
