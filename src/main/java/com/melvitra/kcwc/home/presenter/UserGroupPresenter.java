/*
 * Adds or removes a user group for the current user and reports the outcome to a FeedView. Both
 * methods follow one shape: the token from the view's context and the group name go to the
 * ApiService. The third Consumer argument switches the loading indicator on, and completion or
 * error switches it off. setView must run first, since it stores the view and obtains the
 * ApiService. detachView disposes the requests registered through addSubscription.
 */
package com.melvitra.kcwc.home.presenter;

import com.melvitra.kcwc.home.view.FeedView;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class UserGroupPresenter extends WrapPresenter {

    private org.reactivestreams.Subscription     subscription;
    private FeedView view;
    private ApiService        apiService;

    @Override
    public void attachView(Object baseView) {
        setView((FeedView) baseView);
    }

    public void setView(FeedView view) {
        this.view = view;
        apiService = ServiceFactory.getApiService();
    }


    public void addUserGroup(String user_type_name) {
        // The group name is sent unchanged, unlike in removeUserGroup, which converts it to a
        // string first.
        HttpClientUtil.subscribe(apiService.addUserGroup(UserUtil.getToken(view.getContext()), user_type_name),
                new Observer<ResponseMessage<Object[]>>() {


                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {   view.setLoadingIndicator(false);
                        view.showLoadingTasksError();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registering the Disposable lets detachView cancel a pending add through
                        // unDispose.
                        addSubscription(disposable);
                    }


                    @Override
                    public void onNext(ResponseMessage<Object[]> message) {
                        onResponse(message);
                    }

                    // The Object[] payload is never read, only statusMessage. Success shows that
                    // message through showData, and a non-zero status shows it through
                    // showMessage.
                    public void onResponse(ResponseMessage<Object[]> message) {
                        if (message.statusCode == 0) {

                            view.showData(message.statusMessage);
                        } else {
                            view.showMessage(message.statusMessage);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        view.setLoadingIndicator(true);
                    }
                });
    }



    public void removeUserGroup(String user_type_name) {
        // Concatenating with "" turns a null name into the string "null" instead of passing null
        // to removeUserGroup.
        HttpClientUtil.subscribe(apiService.removeUserGroup(UserUtil.getToken(view.getContext()), "" + user_type_name),
                new Observer<ResponseMessage<Object[]>>() {


                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {   view.setLoadingIndicator(false);
                        view.showLoadingTasksError();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registering the Disposable lets detachView cancel a pending removal as
                        // well.
                        addSubscription(disposable);
                    }


                    @Override
                    public void onNext(ResponseMessage<Object[]> message) {
                        onResponse(message);
                    }

                    // On success, removal reports through showExtra, so the view receives it
                    // through a different callback than addition. Both share showMessage for
                    // failures.
                    public void onResponse(ResponseMessage<Object[]> message) {
                        if (message.statusCode == 0) {

                            view.showExtra(message.statusMessage);
                        } else {
                            view.showMessage(message.statusMessage);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        view.setLoadingIndicator(true);
                    }
                });
    }

    @Override
    public void detachView() {
        // Cancels every add or remove request still registered on this presenter.
        unDispose();
    }
}
