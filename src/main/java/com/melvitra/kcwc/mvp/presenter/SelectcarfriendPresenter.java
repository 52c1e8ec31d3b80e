/*
 * Fetches a grouped contact list for an event from ApiService and passes the groups to
 * SelectcarfriendPresenterView. attachView sets the view and the service and must come first;
 * detachView calls the inherited unDispose.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.CarFirendSelectModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.SelectcarfriendPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SelectcarfriendPresenter extends WrapPresenter<SelectcarfriendPresenterView> {

    private SelectcarfriendPresenterView mView;
    private ApiService mService;

    @Override
    public void attachView(SelectcarfriendPresenterView view) {
        mView = view;
        mService = ServiceFactory.getApiService();
    }

    /**
     * Passes type, event_id, keywords and event_type to getCarFriendContact in that order.
     */
    public void getSelectCargriend(String type,int event_id,String keywords,String event_type) {

        Observable<ResponseMessage<CarFirendSelectModel>> observable = mService.getCarFriendContact(type,event_id,keywords,event_type);
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<CarFirendSelectModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // A transport error has no status code, so an empty string fills that slot and the
                // exception message is passed instead.
                mView.showUserContactFailure("", e.getMessage());
            }

            @Override
            public void onNext(ResponseMessage<CarFirendSelectModel> value) {

                // The data is checked before the status: a non-empty titleList is shown even when
                // statusCode is non-zero. Failure is reported only when the list is null or empty
                // and statusCode is non-zero, for example code 3 becomes the string "3". An empty
                // list with status 0 calls neither view method.
                if(value.getData()!=null && value.getData().titleList!=null && value.getData().titleList.size()!=0){
                    mView.showUserContact(value.getData().titleList);
                }
                else if (value.statusCode != 0) {
                    mView.showUserContactFailure(value.statusCode+"",value.statusMessage);

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void detachView() {
        unDispose();
    }

}
