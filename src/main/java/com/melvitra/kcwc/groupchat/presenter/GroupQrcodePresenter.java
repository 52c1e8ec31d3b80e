/*
 * Requests a group's QR code and passes the result to a GroupQrcodeView. attachView or setView
 * must run first, because loadGroupQrcode reads the view's context for the token and uses the
 * ApiService stored there. Each request hands its Disposable to addSubscription and turns the
 * loading indicator on through the action given to HttpClientUtil. The indicator is turned off on
 * completion or error.
 */
package com.melvitra.kcwc.groupchat.presenter;

import com.melvitra.kcwc.groupchat.model.GroupQrcodeModel;
import com.melvitra.kcwc.groupchat.view.GroupQrcodeView;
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

public class GroupQrcodePresenter extends WrapPresenter {

    GroupQrcodeView view;
    ApiService apiService;

    @Override
    public void attachView(Object view) {
        // The cast is unchecked, so an object that is not a GroupQrcodeView throws
        // ClassCastException.
        setView((GroupQrcodeView) view);
    }


    public void setView(GroupQrcodeView view) {
        this.view = view;
        apiService = ServiceFactory.getApiService();
    }

    public void loadGroupQrcode(int groupId) {
        HashMap<String, String> infoParams = new HashMap<>();
        // The id is sent as a decimal string; for example, 42 becomes "42".
        infoParams.put("group_id",   groupId + "");
        infoParams.put("token", UserUtil.getToken(view.getContext()));
        HttpClientUtil.subscribeWithAction(apiService.getGroupQrcode(infoParams), new Observer<ResponseMessage<GroupQrcodeModel>>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the Disposable to the presenter's addSubscription, so this request is
                // tracked with the presenter's other subscriptions.
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<GroupQrcodeModel> value) {
                onResponse(value);
            }

            @Override
            public void onError(Throwable e) {
                // An error only hides the indicator; the view shows no message.
                view.setLoadingIndicator(false);
            }

            @Override
            public void onComplete() {
                view.setLoadingIndicator(false);
            }

            void onResponse(ResponseMessage<GroupQrcodeModel> response) {

                // Status 0 shows the code; any other status shows the server's message instead.
                if (response.statusCode == 0) {
                    view.showQrcode(response.data);
                } else {
                    view.showMessage(response.statusMessage);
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
