/*
 * Fetches and updates image galleries for a brand and series, and for a single model, and passes
 * the results to a StoreExhibitionDataView. Each of the four public methods builds a request from
 * the NewCarGalleryService set in attachView. It hands that request to
 * HttpClientUtil.subscribeWithAction along with an Observer and a Consumer. The Consumer turns the
 * view's loading indicator on, and the Observer turns it off in both onComplete and onError, so a
 * request that ends either way leaves the indicator cleared. attachView must run before any
 * request method, because mView and mService are only set there.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ImgModel;
import com.melvitra.kcwc.mvp.model.NewCarGalleryService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.StoreExhibitionGalleryModel;
import com.melvitra.kcwc.mvp.view.StoreExhibitionDataView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class NewCarGalleryPresenter extends WrapPresenter<StoreExhibitionDataView> {
    /**
     * Set only in attachView, and every callback below reads it, so a request made before
     * attachView would fail on a null reference.
     */
    private StoreExhibitionDataView  mView;
    private NewCarGalleryService     mService;

    @Override
    public void attachView(StoreExhibitionDataView view) {
        mView = view;
        // The service is fetched once per attachView call and reused by all four request methods.
        mService = ServiceFactory.getNewCarGalleryService();
    }

    /**
     * Loads the gallery for one brand and series. On statusCode 0 the whole
     * StoreExhibitionGalleryModel goes to showData; otherwise the server message is toasted and
     * then forwarded with its code to getError.
     */
    public void getGallery(String brandId, String seriesId) {
        HttpClientUtil.subscribeWithAction(mService.getGallery(brandId, seriesId),
                new Observer<ResponseMessage<StoreExhibitionGalleryModel>>() {
                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the Disposable to the base presenter's addSubscription, so this
                        // request is tracked with the presenter's other subscriptions.
                        addSubscription(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onNext(ResponseMessage<StoreExhibitionGalleryModel> modelResponseMessage) {
                        // Only 0 counts as success; any other code, such as 1 or -1, takes the
                        // error branch.
                        if (modelResponseMessage.statusCode == 0) {
                            mView.showData(modelResponseMessage.data);
                        } else {
                            ToastUtil.show(mView.getContext(), modelResponseMessage.statusMessage);
                            mView.getError(modelResponseMessage.statusCode,
                                    modelResponseMessage.statusMessage);
                        }
                    }
                }, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Passed as the action argument of subscribeWithAction; it is the only
                        // place the indicator is switched on for this request.
                        mView.setLoadingIndicator(true);
                    }
                });
    }

    /**
     * Sends an update for a store gallery identified by storeId, actionId and delId. The success
     * payload is untyped, so showData receives whatever Object the server returns in data.
     */
    public void updateGallery(String storeId, String actionId, String delId) {
        HttpClientUtil.subscribeWithAction(mService.updateGallery(storeId, actionId, delId),
                new Observer<ResponseMessage<Object>>() {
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
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onNext(ResponseMessage<Object> modelResponseMessage) {
                        if (modelResponseMessage.statusCode == 0) {
                            mView.showData(modelResponseMessage.data);
                        } else {
                            // Unlike getGallery, getError is called before the toast here; both
                            // receive the same statusMessage.
                            mView.getError(modelResponseMessage.statusCode,
                                    modelResponseMessage.statusMessage);
                            ToastUtil.show(mView.getContext(), modelResponseMessage.statusMessage);
                        }
                    }
                }, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }

    /**
     * Loads the gallery of one model. On success only the img field of the returned ImgModel is
     * passed to showData, not the model itself.
     */
    public void getModelGallery(String modelId, String actionId) {
        HttpClientUtil.subscribeWithAction(mService.getModelGallery(modelId, actionId),
                new Observer<ResponseMessage<ImgModel>>() {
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
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onNext(ResponseMessage<ImgModel> modelResponseMessage) {
                        if (modelResponseMessage.statusCode == 0) {
                            mView.showData(modelResponseMessage.data.img);
                        } else {
                            ToastUtil.show(mView.getContext(), modelResponseMessage.statusMessage);
                            mView.getError(modelResponseMessage.statusCode,
                                    modelResponseMessage.statusMessage);
                        }
                    }
                }, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }

    /**
     * Model-level counterpart of updateGallery, keyed by modelId instead of storeId, with the same
     * success and failure handling.
     */
    public void updateModelGallery(String modelId, String actionId, String delId) {

        HttpClientUtil.subscribeWithAction(mService.updateModelGallery(modelId, actionId, delId),
                new Observer<ResponseMessage<Object>>() {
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
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onNext(ResponseMessage<Object> modelResponseMessage) {
                        if (modelResponseMessage.statusCode == 0) {
                            mView.showData(modelResponseMessage.data);
                        } else {
                            mView.getError(modelResponseMessage.statusCode,
                                    modelResponseMessage.statusMessage);
                            ToastUtil.show(mView.getContext(), modelResponseMessage.statusMessage);
                        }
                    }
                }, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }
}
