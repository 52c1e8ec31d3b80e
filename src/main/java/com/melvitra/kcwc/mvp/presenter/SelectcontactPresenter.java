/*
 * Fetches contacts through the same ApiService call as the car-friend selection, but shows only
 * the users of the first title group on SelectContanctPresenterView. attachView is declared after
 * the request method, but it must still be called before it, because it sets mView and mService.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.CarFirendSelectModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.SelectContanctPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SelectcontactPresenter extends WrapPresenter<SelectContanctPresenterView> {

    private SelectContanctPresenterView mView;
    private ApiService mService;


    public void getSelectContanct(String type,String event_type) {

        // The second argument is fixed at 0 and the last at "user"; the method's own parameters
        // fill the first and third positions.
        Observable<ResponseMessage<CarFirendSelectModel>> observable = mService.getCarFriendContact(type,0,event_type,"user");
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<CarFirendSelectModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // A transport error has no status code, so an empty string fills that slot and the
                // exception message is passed.
                mView.showUserContactFailure("", e.getMessage());
            }

            @Override
            public void onNext(ResponseMessage<CarFirendSelectModel> value) {

                // Only titleList.get(0) is read and any later groups are dropped; the size check
                // ensures index 0 exists. A non-empty list is shown even with a non-zero status,
                // and an empty list with status 0 reports nothing.
                if(value.getData()!=null && value.getData().titleList!=null && value.getData().titleList.size()!=0){

                    mView.showUserContact(value.getData().titleList.get(0).userList);

                } else if (value.statusCode != 0) {
                    mView.showUserContactFailure(value.statusCode+"",value.statusMessage);

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void attachView(SelectContanctPresenterView view) {
        mView = view;
        mService = ServiceFactory.getApiService();
    }

    @Override
    public void detachView() {
        unDispose();
    }

}
