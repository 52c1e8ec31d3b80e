/*
 * Loads one page of the current user's fans and passes the whole attention model to an
 * AttentionUserPage. bindView, reached through attachView, must run before loadFansList to set the
 * view, the service and the user id. The indicator turns on when the request subscribes and off on
 * completion. Status 0 goes to onPageSuccess, other codes go to onPageFailure, and transport
 * errors go to showLoadingTasksError.
 */
package com.melvitra.kcwc.me.attentions.loader;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AttentionDataModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.me.attentions.callback.AttentionUserPage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FansListPresenter extends WrapPresenter{

    AttentionUserPage view;
    UserManagerService userService;
    /**
     * Read once at bind time, so it stays as it was when bindView last ran.
     */
    String userId;

    @Override
    public void attachView(Object viewInstance) {
        // Casts to AttentionUserPage; any other view type throws ClassCastException.
        bindView((AttentionUserPage)viewInstance);
    }

    public void bindView(AttentionUserPage view) {
        this.view = view;
        this.userService = ServiceFactory.getUMService();
        userId = UserUtil.getUserIdString(KPlayCarApp.getInstance());
    }


    public void loadFansList(int page, int pageSize) {
        // Page and page size go as decimal strings, followed by a fixed "10" and the user id, e.g.
        // page 1 and size 20 send "1", "20", "10".
        HttpClientUtil.subscribeWithAction(
                userService.fansListNew(page + "", pageSize + "", "10", userId), new Observer<ResponseMessage<AttentionDataModel>>() {

                    @Override
                    public void onError(Throwable e) {
                        view.showLoadingTasksError();
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<AttentionDataModel> attentionDataModelResponseMessage) {
                        handleResponse(attentionDataModelResponseMessage);
                    }

                    // parse the data
                    public void handleResponse(ResponseMessage<AttentionDataModel> response) {
                        if (response.statusCode == 0) {
                            // No recommended users are split out here; the whole model goes
                            // straight to the page loader.
                            view.onPageSuccess(response.data);
                        } else {
                            // The numeric code is turned into a string for the failure callback,
                            // e.g. 403 becomes "403".
                            view.onPageFailure("" + response.statusCode, response.statusMessage);
                        }
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable)
                            throws Exception {
                        view.setLoadingIndicator(true);
                    }
                });

    }
}
