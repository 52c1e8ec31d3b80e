/*
 * Drives two QR-code steps of joining a group for a GroupScanView: confirmGroupQrcode looks up
 * what a scanned code refers to, and confirmJoinGroupForQrcode sends the join request for a code.
 * Both need attachView or setView first, because they read the view's context for the token and
 * use the ApiService stored there. Each call tracks its Disposable and shows the loading indicator
 * through the action passed to HttpClientUtil. The indicator is hidden on completion or error, and
 * server messages are routed by status code.
 */
package com.melvitra.kcwc.groupchat.presenter;

import com.melvitra.kcwc.groupchat.model.GroupScanConfirmModel;
import com.melvitra.kcwc.groupchat.view.GroupScanView;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class GroupScanConfirmPresenter extends WrapPresenter {

    GroupScanView view;
    ApiService apiService;

    @Override
    public void attachView(Object view) {
        // The cast is unchecked, so an object that is not a GroupScanView throws
        // ClassCastException.
        setView((GroupScanView) view);
    }


    public void setView(GroupScanView view) {
        this.view = view;
        apiService = ServiceFactory.getApiService();
    }


    /**
     * The scanned text is sent unchanged as the code parameter, together with the user's token.
     */
    public void confirmGroupQrcode(String code) {
        HashMap<String, String> infoParams = new HashMap<String, String>();
        infoParams.put("code", code);
        infoParams.put("token", UserUtil.getToken(view.getContext()));
        HttpClientUtil.subscribeWithAction(apiService.getGroupQrcodeConfirmInfo(infoParams), new Observer<ResponseMessage<GroupScanConfirmModel>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<GroupScanConfirmModel> value) {
                onResponse(value);
            }

            @Override
            public void onError(Throwable e) {
                // An error only hides the indicator; neither showMessage nor showError is called.
                view.setLoadingIndicator(false);
            }

            @Override
            public void onComplete() {
                view.setLoadingIndicator(false);
            }

            void onResponse(ResponseMessage<GroupScanConfirmModel> response) {

                // Status 0 shows the scan result. Status 10022 goes to showMessage, and every
                // other non-zero status goes to showError, so that one status is shown as a
                // message rather than an error.
                if (response.statusCode == 0) {
                    view.showScanResult(response.data);
                } else {
                    if (response.statusCode == 10022) {
                        view.showMessage(response.statusMessage);
                    } else {
                        view.showError(response.statusMessage);
                    }

                }

            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                view.setLoadingIndicator(true);
            }
        });
    }

    /**
     * Sends the join request for a code. The response body is typed as Object[] and never read;
     * only the status code decides the outcome.
     */
    public void confirmJoinGroupForQrcode(String code) {
        HashMap<String, String> infoParams = new HashMap<>();
        infoParams.put("code", code);
        infoParams.put("token", UserUtil.getToken(view.getContext()));
        HttpClientUtil.subscribeWithAction(apiService.confirmJoinGroupForQrcode(infoParams), new Observer<ResponseMessage<Object[]>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Object[]> value) {
                onResponse(value);
            }

            @Override
            public void onError(Throwable e) {
                // As in the lookup, an error only hides the indicator.
                view.setLoadingIndicator(false);
            }

            @Override
            public void onComplete() {
                view.setLoadingIndicator(false);
            }

            void onResponse(ResponseMessage<Object[]> response) {

                // Success calls showLoading rather than a result method; any non-zero status goes
                // to showError.
                if (response.statusCode == 0) {
                    view.showLoading();
                } else {
                    view.showError(response.statusMessage);
                }
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                view.setLoadingIndicator(true);
            }
        });
    }
}
