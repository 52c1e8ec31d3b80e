/*
 * Loads one page of a car friend's detail data for the given friend and shows it in the attached
 * view. attachView supplies the view and the API service and must be called before
 * getCarFriendDetail. The request uses the Observer-plus-Consumer pattern: the Consumer turns the
 * loading indicator on and onComplete turns it off.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.CarFriendModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.CarFriendDetailView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class CarFriendDetailPresenter extends WrapPresenter<CarFriendDetailView> {
    private ApiService mService;
    private CarFriendDetailView mView;

    @Override
    public void attachView(CarFriendDetailView carFriendsView) {
        mView = carFriendsView;
        mService = ServiceFactory.getApiService();
    }

    /**
     * token, page, page_num and friend_id are passed to the service as given, with no range checks
     * on the integers here.
     */
    public void getCarFriendDetail(
                                   String token, int page, int page_num, String friend_id) {
        HttpClientUtil.subscribeWithAction(
                mService.getCarFriendDetail(token, page, page_num, friend_id),
                new Observer<ResponseMessage<CarFriendModel.DetailData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<CarFriendModel.DetailData> response) {
                        // Only statusCode 0 reaches showCarFriendDetail; any other code is dropped
                        // without notifying the view, though onComplete still clears the
                        // indicator.
                        if (response.statusCode == 0) {
                            mView.showCarFriendDetail(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingTasksError();
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                },
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }
}
