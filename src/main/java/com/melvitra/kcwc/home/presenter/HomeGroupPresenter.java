/*
 * Fetches the user's home groups with their token and hands them to a UserGroupView. setView must
 * be called first, since it stores the view and obtains the ApiService. The token is read from the
 * view's context each time a request is made. Completion and errors are ignored, so the view
 * changes only on a status-0 response. detachView disposes the requests registered through
 * addSubscription.
 */
package com.melvitra.kcwc.home.presenter;

import com.melvitra.kcwc.home.view.UserGroupView;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.HomeUserGroupModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HomeGroupPresenter extends WrapPresenter {

    private UserGroupView view;
    private ApiService    apiService;


    @Override
    public void attachView(Object baseView) {
        setView((UserGroupView) baseView);
    }

    public void setView(UserGroupView view) {
        this.view = view;
        apiService = ServiceFactory.getApiService();
    }


    public void loadHomeGroups() {
        HttpClientUtil.subscribe(apiService.getHomeGroups(UserUtil.getToken(view.getContext())),
                new Observer<ResponseMessage<HomeUserGroupModel>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registering the Disposable lets detachView cancel an in-flight request
                        // through unDispose.
                        addSubscription(disposable);
                    }


                    @Override
                    public void onNext(ResponseMessage<HomeUserGroupModel> message) {
                        onResponse(message);
                    }

                    // Only status 0 reaches the view, which receives the payload from getData. Any
                    // other status leaves the view untouched and gives no feedback.
                    public void onResponse(ResponseMessage<HomeUserGroupModel> message) {
                        if (message.statusCode == 0) {

                            HomeUserGroupModel homeUserGroupModel = message.getData();
                            view.showUserGroups(homeUserGroupModel);

                        }
                    }

                });
    }

    @Override
    public void detachView() {
        unDispose();
    }
}
