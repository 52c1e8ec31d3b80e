/*
 * Backs a store exhibition gallery screen: it fetches the gallery images for a store and sends
 * edited image lists back through three update calls. Each public method builds a request from
 * StoreExhibitionService and hands it to HttpClientUtil.subscribeWithAction together with an
 * observer and a Consumer, and the observer routes the reply to the attached view. The Consumer
 * turns the loading indicator on, while onComplete and onError turn it off, so each request has
 * one busy period on screen. attachView must run before any request method, because every method
 * reads mService and every callback reads mView, and both stay null until then.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ImgModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.StoreExhibitionService;
import com.melvitra.kcwc.mvp.view.StoreExhibitionDataView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * Describe: 展馆资料
 */

public class StoreExhibitionDataPresenter extends WrapPresenter<StoreExhibitionDataView> {

    /**
     * Set only by attachView. The anonymous callbacks read this field when the reply arrives, so
     * they act on whatever view is attached at that moment.
     */
    private StoreExhibitionDataView mView;

    /**
     * Obtained from ServiceFactory in attachView rather than at construction, so calling any
     * request method before attachView throws a NullPointerException.
     */
    private StoreExhibitionService mService;

    @Override
    public void attachView(StoreExhibitionDataView view) {
        this.mView = view;
        this.mService = ServiceFactory.getStoreExhibitionService();
    }


    /**
     * Loads the images of one gallery. storeId and type go to getStoreExhibitionGallery unchanged,
     * and on success only the img part of the ImgModel reaches the view.
     */
    public void getGallery(final String storeId, String type) {

        HttpClientUtil.subscribeWithAction(this.mService.getStoreExhibitionGallery(storeId, type),
                new Observer<ResponseMessage<ImgModel>>() {

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the request's Disposable to addSubscription from WrapPresenter,
                        // which is how this presenter records the live request.
                        addSubscription(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error signalled by the request stream only hides the indicator: the
                        // view receives neither getError nor a toast, unlike a reply that arrives
                        // with a non-zero statusCode.
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onNext(ResponseMessage<ImgModel> data) {
                        // statusCode 0 is the success case. Any other value, for example 401 with
                        // its statusMessage, is shown as a toast and also forwarded to getError so
                        // the view can react to the code.
                        if (data.statusCode == 0) {
                            mView.showData(data.data.img);
                        } else {
                            // The toast is shown before getError here, while the three update
                            // methods call getError first and toast afterwards.
                            ToastUtil.show(mView.getContext(), data.statusMessage);
                            mView.getError(data.statusCode, data.statusMessage);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The argument is ignored. This action only switches the indicator on, and
                        // it pairs with onComplete or onError to switch it off.
                        mView.setLoadingIndicator(true);
                    }
                });

    }


    /**
     * Sends the image list for a new car gallery. images is a single String passed as is, so any
     * joining of several images into it is left to the caller.
     */
    public void updateNewCarGallery(String id, String type, String images) {

        HttpClientUtil.subscribeWithAction(this.mService.updateNewCarGallery(id, type, images),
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
                    public void onNext(ResponseMessage<Object> data) {
                        if (data.statusCode == 0) {
                            // On success the whole payload, typed only as Object, goes to the same
                            // showData that getGallery feeds with images, so that one view method
                            // receives both kinds of value.
                            mView.showData(data.data);
                        } else {
                            mView.getError(data.statusCode, data.statusMessage);
                            ToastUtil.show(mView.getContext(), data.statusMessage);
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
     * Same flow and callbacks as updateNewCarGallery; only the service call differs, here
     * updateGallery with the same id, type and images arguments.
     */
    public void updateGallery(String id, String type, String images) {

        HttpClientUtil.subscribeWithAction(this.mService.updateGallery(id, type, images),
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
                    public void onNext(ResponseMessage<Object> data) {
                        if (data.statusCode == 0) {
                            mView.showData(data.data);
                        } else {
                            mView.getError(data.statusCode, data.statusMessage);
                            ToastUtil.show(mView.getContext(), data.statusMessage);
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
     * Same flow again, through updateModelGallery. The three update methods each build their own
     * observer, so a change to reply handling has to be repeated in all three.
     */
    public void updateModelGallery(String id, String type, String images) {

        HttpClientUtil.subscribeWithAction(this.mService.updateModelGallery(id, type, images),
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
                    public void onNext(ResponseMessage<Object> data) {
                        if (data.statusCode == 0) {
                            mView.showData(data.data);
                        } else {
                            mView.getError(data.statusCode, data.statusMessage);
                            ToastUtil.show(mView.getContext(), data.statusMessage);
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
