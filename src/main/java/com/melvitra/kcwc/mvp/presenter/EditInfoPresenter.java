/*
 * Fetches a user's detail record and routes the outcome to the attached view. attachView must run
 * before getUserDetailInfo, because it sets both the view and the service that the request uses;
 * until then both fields are null. A successful response shows the data, a non-zero status code
 * puts the server message in a toast, and detachView disposes the subscriptions the request
 * registered.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserDetailDataModel;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.view.EditInfoPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class EditInfoPresenter extends WrapPresenter<EditInfoPresenterView> {
    private UserManagerService mService;

    private EditInfoPresenterView mView;

    @Override
    public void attachView(EditInfoPresenterView baseView) {
        mView = baseView;
        mService = ServiceFactory.getUMService();
    }

    public void getUserDetailInfo(String mobile, String authcode) {

        // The request goes through subscribeWithAction with an observer for the outcome and a
        // Consumer that turns the loading indicator on; onComplete turns it off again.
        HttpClientUtil.subscribeWithAction(
                mService.getUserDetailInfo(mobile, authcode),
                new Observer<ResponseMessage<UserDetailDataModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is handed to WrapPresenter's addSubscription, which is
                        // paired with the unDispose call in detachView.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<UserDetailDataModel> value) {
                        // Status code 0 is the only success case; any other code, for example 1,
                        // shows statusMessage as a toast and leaves the displayed info unchanged.
                        if (value.statusCode == 0) {
                            mView.showUserInfo(value.data);
                        } else {
                            ToastUtil.show(mView.getContext(), value.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request arrives here instead of at onNext, so the view hears of
                        // it only through showLoadingTasksError.
                        mView.showLoadingTasksError();
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                },
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                }
        );
    }

    @Override
    public void detachView() {
        unDispose();
    }
}
