/*
 * Fetches one page of car entries from MyLikeService for a user and year, and reports the result
 * to a CarPresenterView. attachView must be called before getData, because it stores the view and
 * obtains the service. Status code 0 goes to onPageSuccess, any other code to onPageFailure, and
 * request errors to showLoadingTasksError.
 */
package com.melvitra.kcwc.me.mylike;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class CarPresenter extends WrapPresenter<CarPresenterView> {

    private CarPresenterView mView;

    private MyLikeService mService;

    @Override
    public void attachView(CarPresenterView view) {
        mView = view;
        mService = ServiceFactory.getMyLikeService();
    }




    public void getData(String user_id,int page,int pageSize,int selected_year){

        // The trailing callback sets the loading indicator active; onComplete and onError both
        // clear it.
        HttpClientUtil.subscribe(mService.getMySeecarMsg(user_id,page,pageSize,selected_year), new Observer<ResponseMessage<CarModel>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Registered so detachView can dispose the request if it is still running.
                addSubscription(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<CarModel> response) {
                // A non-zero code is passed on as text, e.g. 500 becomes "500" together with the
                // server message.
                if (response.statusCode == 0) {
                    mView.onPageSuccess(response.data);
                } else {
                    mView.onPageFailure(String.valueOf(response.statusCode), response.statusMessage);
                }
            }
        },new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    @Override
    public void detachView() {
        // Disposes the registered subscriptions; mView is not cleared.
        unDispose();
    }
}
