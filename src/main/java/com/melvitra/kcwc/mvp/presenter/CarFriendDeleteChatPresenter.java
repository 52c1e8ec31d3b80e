/*
 * Deletes the user's chat records through the API service's delMyChat call and reports the outcome
 * to the attached view; attachView must run before deleteAllChat, since it supplies both the view
 * and the service.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.CarFriendDeleteChatView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Description: 删除聊天记录
 */
public class CarFriendDeleteChatPresenter extends WrapPresenter<CarFriendDeleteChatView> {

    ApiService mService;
    CarFriendDeleteChatView mView;

    @Override
    public void attachView(CarFriendDeleteChatView carFriendsView) {
        mView = carFriendsView;
        mService = ServiceFactory.getApiService();
    }

    public void deleteAllChat(String token, String title) {
        HttpClientUtil.subscribeWithAction(mService.delMyChat(token, title), new Observer<ResponseMessage<List<Object>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<List<Object>> response) {
                // A statusCode of 0 means success; any other code passes the server's
                // statusMessage to deleteFail, so a response with code 1 counts as a failure even
                // though the call itself completed.
                if (response.statusCode == 0) {
                    mView.deleteSuccess();
                } else {
                    mView.deleteFail(response.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
                // In RxJava an Observer never receives both onError and onComplete, so the
                // indicator is cleared here as well, or it would stay on after a failed request.
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
