/*
 * Manages a store's online phone consultation setting and its binding status, reporting results to
 * an OnlineTelsetPresenterView. attachView supplies the view and the SetttingService, so it must
 * run first. setTelOnlineSatus sets the consultation status, getOnlineSuatus reads the bound
 * Account.Org, and delBindStatus removes a binding by rongcloudId. Each method registers its
 * Disposable through addSubscription, and detachView runs unDispose on them.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SetttingService;
import com.melvitra.kcwc.mvp.view.OnlineTelsetPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public class OnlineTelsetPresenter extends WrapPresenter<OnlineTelsetPresenterView> {
    private OnlineTelsetPresenterView    mView;                  // 接口回调
    private SetttingService         mSevice;                // 网络请求的接口

    @Override
    public void attachView(OnlineTelsetPresenterView view) {
        mView = view;
        mSevice = ServiceFactory.getSetttingService();
    }
    /**
     * 设置在线咨询的开关状态
     * @param storeId
     */
    public void setTelOnlineSatus(String storeId) {
        // The indicator is switched on directly, before the request is built; the Action passed to
        // subscribeWithCallback is what switches it off.
        mView.setLoadingIndicator(true);
        HttpClientUtil.subscribeWithCallback(mSevice.setTelOnline(storeId), new Observer<ResponseMessage>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }
            @Override
            public void onNext(ResponseMessage responseMessage) {
                // Only statusCode 0 is reported as success; any other code forwards the server's
                // message to showSetTelOnlineFailed.
                if (responseMessage.statusCode == 0) {
                    mView.showSetTelOnlineSuccess();
                } else {
                    mView.showSetTelOnlineFailed(responseMessage.statusMessage);
                }
            }
            // Errors are reported to the view as a failure.
            @Override
            public void onError(Throwable e) {
                mView.showSetTelOnlineFailed(e.getMessage());
            }
            @Override
            public void onComplete() {

            }
        }, new Action() {
            @Override
            public void run() {
                // This Action is the only place the indicator is switched back off for this
                // request.
                mView.setLoadingIndicator(false);
            }
        });
    }

    /**
     * 获取绑定状态
     * @param storeId
     */
    public void getOnlineSuatus(String storeId){
        // The Disposable is passed to addSubscription, so this request is tracked with the
        // other subscriptions.
        HttpClientUtil.subscribe(mSevice.getBindStatus(storeId), new Observer<ResponseMessage<Account.Org>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Account.Org> responseMessage) {
                    // The data is passed on without checking statusCode.
                    mView.showBindStatus(responseMessage.data);

            }

            // Errors are ignored here, so a failed status lookup leaves the view unchanged.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 解除绑定
     * @param rongcloudId
     */
    public void delBindStatus(String rongcloudId){
        // Like getOnlineSuatus, this request is registered through addSubscription.
        HttpClientUtil.subscribe(mSevice.delBindStatus(rongcloudId),new Observer<ResponseMessage>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage responseMessage) {
                // On success the view receives the statusCode, which is always 0 on this branch; a
                // non-zero code is only shown as a toast.
                if(responseMessage.statusCode==0){
                    mView.showdelBindStatus(responseMessage.statusCode);
                }else {
                    ToastUtil.show(mView.getContext(),responseMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network errors are also only toasted, using the exception message.
                ToastUtil.show(mView.getContext(), e.getMessage());
            }

            @Override
            public void onComplete() {

            }
            });
    }


    @Override
    public void detachView() {// 取消所有订阅
        unDispose();
    }
}
