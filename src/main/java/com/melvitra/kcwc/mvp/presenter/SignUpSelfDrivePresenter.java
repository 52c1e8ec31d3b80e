/*
 * Submits a self-drive event sign-up form and tells SignUpSelfDriveView whether it was accepted.
 * Both methods follow one observer pattern: the disposable is registered with WrapPresenter,
 * statusCode 0 calls signUpSuccess with a list position, and any other code passes the whole
 * response to signUpFail. signUp uses the five-field postSignUp overload and reports position -1,
 * while signUpNew also sends the event and user ids and hands the caller's position back.
 * attachView must run first because it assigns the service both methods use.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SignUpSelfDriveService;
import com.melvitra.kcwc.mvp.view.SignUpSelfDriveView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SignUpSelfDrivePresenter extends WrapPresenter<SignUpSelfDriveView> {

    private SignUpSelfDriveService mService;
    private SignUpSelfDriveView mView;

    @Override
    public void attachView(SignUpSelfDriveView view) {
        mView = view;
        mService = ServiceFactory.getSignUpSelfDriveService();
    }

    /**
     * Reports success with position -1, so the view receives no list row for this form.
     */
    public void signUp(String name, String phone, String carType, String drivingAge, String experience) {
        Observable<ResponseMessage<Object>> observable4 = mService.postSignUp(name, phone, carType, drivingAge, experience);
        HttpClientUtil.subscribeWithAction(observable4, new Observer<ResponseMessage<Object>>() {

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // On error the view gets showLoadingTasksError; the indicator is switched off only
                // in onComplete.
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<Object> objectResponseMessage) {
                if (objectResponseMessage.statusCode == 0) {
                    mView.signUpSuccess(-1);
                } else {
                    // The whole response is passed, statusCode and statusMessage included, rather
                    // than just the message.
                    mView.signUpFail(objectResponseMessage);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                mView.setLoadingIndicator(true);
            }
        });
    }

    /**
     * position is final because the anonymous observer reads it after this method returns; for
     * example position 2 with statusCode 0 calls signUpSuccess(2).
     */
    public void signUpNew(String mEventId, String userId, String name, String phone, String carType, String drivingAge, String experience, final int position) {
        Observable<ResponseMessage<Object>> observable4 = mService.postSignUp(mEventId, userId, name, phone, carType, drivingAge, experience);
        HttpClientUtil.subscribeWithAction(observable4, new Observer<ResponseMessage<Object>>() {

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<Object> objectResponseMessage) {
                if (objectResponseMessage.statusCode == 0) {
                    mView.signUpSuccess(position);
                } else {
                    mView.signUpFail(objectResponseMessage);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                // Turns the indicator on; when this action runs is decided by HttpClientUtil.
                mView.setLoadingIndicator(true);
            }
        });
    }
}
