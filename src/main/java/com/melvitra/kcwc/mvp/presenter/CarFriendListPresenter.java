/*
 * Loads one page of a user's car-friend list through the service set in attachView and hands the
 * model to the view. attachView has to run before getCarFriendList, because mView and mService are
 * only assigned there. Each request registers its Disposable through addSubscription. The action
 * given to HttpClientUtil turns the loading indicator on, and onComplete or onError turns it off.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CarFriendListModel;
import com.melvitra.kcwc.mvp.model.CarFriendListService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.CarFriendListView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CarFriendListPresenter extends WrapPresenter<CarFriendListView>{

    CarFriendListView mView;
    CarFriendListService mService;
    @Override
    public void attachView(CarFriendListView view) {
        this.mView = view;
        mService = ServiceFactory.getCarFriendListService();
    }

    public void getCarFriendList(String userid,int page,int pagesize){
        HttpClientUtil.subscribeWithAction(mService.getCarFriendList(userid,page,pagesize),new Observer<ResponseMessage<CarFriendListModel>>(){
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<CarFriendListModel> carFriendListModelResponseMessage) {
                // Only statusCode 0 reaches the view. Any other code shows nothing and reports no
                // error, and the indicator is left for onComplete to clear.
                if(carFriendListModelResponseMessage.statusCode==0) {
                    mView.showCarFriendList(carFriendListModelResponseMessage.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The indicator is cleared here as well, because under the RxJava Observer
                // contract onComplete is not called after onError.
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        },
        new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
