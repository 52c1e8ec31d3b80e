/*
 * Checks a push authorization token with the server and reports the outcome to the attached view.
 * attachView stores the view and fetches the ApiService, so it must be called before getAuth.
 * getAuth wraps the token in a single-entry map under the key "token" and subscribes through
 * HttpClientUtil, adding the Disposable to the presenter's subscriptions.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.AuthPushLotteryModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.IsauthView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送认证的
 */
public class IsauthPresenter extends WrapPresenter<IsauthView> {
    ApiService mService;
    IsauthView mView;

    @Override
    public void attachView(IsauthView view) {
        super.attachView(view);
        mView = view;
        mService = ServiceFactory.getApiService();
    }

    public void getAuth(String token) {
        Map<String, String> param = new HashMap<>();
        param.put("token", token);
        HttpClientUtil.subscribe(mService.isauth(param), new Observer<ResponseMessage<AuthPushLotteryModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<AuthPushLotteryModel> roResponseMessage) {
                // Status 0 delivers the response data through getAuthSuccess; any other status
                // passes the server's statusMessage to getAuthFail instead.
                if (roResponseMessage.statusCode == 0){
                    mView.getAuthSuccess(roResponseMessage.data);
                }else {
                    mView.getAuthFail(roResponseMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
            }


            @Override
            public void onComplete() {
            }

        });
    }
}
