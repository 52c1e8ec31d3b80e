/*
 * Loads one page of the current user's attention list and feeds it to an AttentionUserListPage.
 * attachView or bindView must run before loadAttentionList, since binding sets the view, the
 * service and the user id read from the app. A successful first page also replaces the recommended
 * users, and every successful page goes to onPageSuccess. Non-zero status codes go to
 * onPageFailure and transport errors go to showLoadingTasksError.
 */
package com.melvitra.kcwc.me.attentions.loader;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AttentionDataModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.me.attentions.callback.AttentionUserListPage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AttentionListPresenter extends WrapPresenter {


    AttentionUserListPage view;
    UserManagerService userService;
    /**
     * Read once at bind time, so the id stays as it was when bindView last ran.
     */
    String userId;

    @Override
    public void attachView(Object viewInstance) {
        // Casts to AttentionUserListPage; any other view type throws ClassCastException.
        bindView((AttentionUserListPage)viewInstance);
    }

    public void bindView(AttentionUserListPage view) {
        this.view = view;
        this.userService = ServiceFactory.getUMService();
        userId = UserUtil.getUserIdString(KPlayCarApp.getInstance());
    }



    public void loadAttentionList(int page, int pageSize) {
        // Page and page size are sent as decimal strings, e.g. page 2 and size 20 become "2" and
        // "20".
        HttpClientUtil.subscribeWithAction(
                userService.getAttentionList(page + "", pageSize + "", userId), new Observer<ResponseMessage<AttentionDataModel>>() {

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
                            // 只和第一页请求关联
                            if (response.data.pagination.page == 1) {
                                // The first-page test reads the server's pagination, not the
                                // requested page number.
                                view.showUsers(response.data.recommendList);
                            }
                            // 分页的还带一些数据
                            view.onPageSuccess(response.data);
                        } else {
                            // The numeric code is turned into a string for the failure callback,
                            // e.g. 401 becomes "401".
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
