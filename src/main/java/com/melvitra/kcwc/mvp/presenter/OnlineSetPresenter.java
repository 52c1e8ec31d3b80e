/*
 * Switches a store's sale and coupon services online and reads its online status, reporting each
 * result to an OnLineSetView. All three methods use the SetttingService created in attachView and
 * the same subscribeWithAction pattern. The Consumer argument switches the loading indicator on,
 * onComplete and onError switch it off, and onSubscribe registers the Disposable with
 * addSubscription. An error thrown by a request only clears the indicator; nothing else reaches
 * the view.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.OnlineSatusModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SetttingService;
import com.melvitra.kcwc.mvp.view.OnLineSetView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class OnlineSetPresenter extends WrapPresenter<OnLineSetView> {
    /**
     * Both fields are null until attachView runs, so attachView must come before any request.
     */
    private OnLineSetView    mView;
    private SetttingService  mSevice;

    @Override
    public void attachView(OnLineSetView view) {
        mView = view;
        mSevice = ServiceFactory.getSetttingService();

    }

    public void setSaleOnline(String storeId) {
        // A raw ResponseMessage is enough here because only statusCode and statusMessage are read,
        // never data.
        HttpClientUtil.subscribeWithAction(mSevice.setSaleOnline(storeId), new Observer<ResponseMessage>() {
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
            public void onNext(ResponseMessage responseMessage) {
                // statusCode 0 means the store was set online; any other value passes the server's
                // message to showSalerSetFailed.
                if (responseMessage.statusCode == 0) {
                    mView.showSalerSetSuccess();
                } else {
                    mView.showSalerSetFailed(responseMessage.statusMessage);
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
     * Same flow as setSaleOnline but for the coupon service, reporting through showServiceOnline
     * and showServiceOnlineFailed.
     */
    public void setCouponOnline(String storeId) {
        HttpClientUtil.subscribeWithAction(mSevice.setCouponOnline(storeId), new Observer<ResponseMessage>() {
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
            public void onNext(ResponseMessage responseMessage) {
                if (responseMessage.statusCode == 0) {
                    mView.showServiceOnline();
                } else {
                    mView.showServiceOnlineFailed(responseMessage.statusMessage);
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
     * Reads the store's current online status and passes the result to showsIsOnline as an
     * OnlineSatusModel.
     */
    public void getOnlineStatus(String storeId) {
        HttpClientUtil.subscribeWithAction(mSevice.getOnlineStatus(storeId), new Observer<ResponseMessage<OnlineSatusModel>>() {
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
            public void onNext(ResponseMessage<OnlineSatusModel> responseMessage) {
                // statusCode is not checked here, so whatever data holds is shown even when the
                // server reports a non-zero code.
                mView.showsIsOnline(responseMessage.data);
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });

    }
}
