/*
 * Loads, adds and removes group administrators through ApiService and reports results to a
 * GroupManagerView. Each request builds a string map with the group id, the user ids where needed,
 * and the token. It passes that map with an Observer and a loading-indicator Consumer to
 * HttpClientUtil.subscribeWithAction. A non-zero status code's message goes to showMessage, and a
 * transport error only turns the indicator off. attachView or setView must be called first so that
 * view and apiService are set.
 */
package com.melvitra.kcwc.groupchat.presenter;

import com.melvitra.kcwc.groupchat.model.GroupManagerBean;
import com.melvitra.kcwc.groupchat.view.GroupManagerView;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 管理员presenter
 * PackageName : com.melvitra.kcwc.groupchat.presenter
 */

public class GroupManagerPresenter extends WrapPresenter {
    /**
     * Null until setView runs. Every request method reads it for the context used to look up the
     * token.
     */
    GroupManagerView view;
    ApiService apiService;

    @Override
    public void attachView(Object view) {
        // Throws ClassCastException if the object is not a GroupManagerView.
        setView((GroupManagerView) view);
    }

    public void setView(GroupManagerView view) {
        this.view = view;
        apiService = ServiceFactory.getApiService();
    }

    /**
     * 加载圈管理员
     */
    public void loadGroupManagers(int groupId) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId + "");
        // The token comes from the attached view's context when the request is built.
        params.put("token", UserUtil.getToken(view.getContext()));

        HttpClientUtil.subscribeWithAction(apiService.getGroupManagers(params),
                new Observer<ResponseMessage<GroupManagerBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<GroupManagerBean> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    public void handleResponse(ResponseMessage<GroupManagerBean> response) {
                        if (response.statusCode == 0) {
                            // statusCode 0 hands the manager data to showManagers. Any other code
                            // shows the server's statusMessage through showMessage.
                            view.showManagers(response.data);
                        } else {
                            view.showMessage(response.statusMessage);
                        }
                    }
                },
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        view.setLoadingIndicator(true);
                    }
                }
        );
    }



    public void deleteGroupManagers(int groupId, String userIds) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId + "");
        // String concatenation turns a null userIds into the literal text "null" instead of
        // leaving the parameter out.
        params.put("user_ids", userIds + "");
        params.put("token", UserUtil.getToken(view.getContext()));

        HttpClientUtil.subscribeWithAction(apiService.deleteGroupManagers(params),
                new Observer<ResponseMessage<Object[]>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<Object[]> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    public void handleResponse(ResponseMessage<Object[]> response) {
                        if (response.statusCode == 0) {
                            // A successful removal calls hideLoading; the list itself is not
                            // reloaded here.
                            view.hideLoading();
                        } else {
                            view.showMessage(response.statusMessage);
                        }
                    }
                },
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        view.setLoadingIndicator(true);
                    }
                }
        );
    }
    public void addGroupManagers(int groupId, String userIds) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId + "");
        // As in deleteGroupManagers, userIds is sent as one string, and null becomes "null".
        params.put("user_ids", userIds + "");
        params.put("token", UserUtil.getToken(view.getContext()));

        HttpClientUtil.subscribeWithAction(apiService.addGroupManagers(params),
                new Observer<ResponseMessage<Object[]>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<Object[]> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    public void handleResponse(ResponseMessage<Object[]> response) {
                        if (response.statusCode == 0) {
                            // On success the view's unregisterAll is called. The response data,
                            // typed Object[], is ignored.
                            view.unregisterAll();
                        } else {
                            view.showMessage(response.statusMessage);
                        }
                    }
                },
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        view.setLoadingIndicator(true);
                    }
                }
        );
    }
}
