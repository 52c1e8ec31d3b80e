/*
 * Loads the details of one invitation for an InviteConfirmView. attachView or setView must run
 * before loadInvitingConfirmDetail, which reads the view's context for the token and calls the
 * ApiService stored there. The request tracks its Disposable, shows the loading indicator through
 * the action passed to HttpClientUtil, and hides it when the stream ends. An error also tells the
 * view that the load failed.
 */
package com.melvitra.kcwc.groupchat.presenter;

import com.melvitra.kcwc.groupchat.model.InvitingConfirmDetail;
import com.melvitra.kcwc.groupchat.view.InviteConfirmView;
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

public class InvitingConfirmPresenter extends WrapPresenter {

    InviteConfirmView view;
    ApiService apiService;

    @Override
    public void attachView(Object view) {
        // The cast is unchecked, so an object that is not an InviteConfirmView throws
        // ClassCastException.
        setView((InviteConfirmView) view);
    }


    public void setView(InviteConfirmView view) {
        this.view = view;
        apiService = ServiceFactory.getApiService();
    }

    public void loadInvitingConfirmDetail(int id) {
        HashMap<String, String> infoParams = new HashMap<>();
        // The id is sent as a decimal string; for example, 7 becomes "7".
        infoParams.put("id",   "" + id);
        infoParams.put("token", UserUtil.getToken(view.getContext()));
        HttpClientUtil.subscribeWithAction(apiService.getInvitingConfirmDetail(infoParams), new Observer<ResponseMessage<InvitingConfirmDetail>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<InvitingConfirmDetail> value) {
                onResponse(value);
            }

            @Override
            public void onError(Throwable e) {
                view.setLoadingIndicator(false);
                // After hiding the indicator, the view also gets showLoadingTasksError, so a
                // failed request is reported to the user.
                view.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                view.setLoadingIndicator(false);
            }

            void onResponse(ResponseMessage<InvitingConfirmDetail> response) {

                // Status 0 shows the detail; any other status passes the server's message to
                // showMessage.
                if (response.statusCode == 0) {
                    view.showInviteDetail(response.data);
                } else {
                    view.showMessage(response.statusMessage);
                }

            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Runs as HttpClientUtil's action for this request and turns the indicator on.
                view.setLoadingIndicator(true);
            }
        });

    }
    


}
