/*
 * Fetches the companions tied to a user's ticket from TicketManageService and gives their list to
 * a MyFellowView. attachView sets both fields and must precede getTicketFriend. The request uses
 * plain subscribe, so no loading indicator is driven, and completion and errors produce no view
 * call.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MyTickeUserFriendModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TicketManageService;
import com.melvitra.kcwc.mvp.view.MyFellowView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyTicketFriendPresenter extends WrapPresenter<MyFellowView> {
    private MyFellowView mView;
    private TicketManageService mService;

    @Override
    public void attachView(MyFellowView view) {
        mView = view;
        mService = ServiceFactory.getTicketManageService();
    }


    public void getTicketFriend(String userId, String ticketId) {
        Observable<ResponseMessage<MyTickeUserFriendModel>> observable = mService.getTicketFriend(userId, ticketId);
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<MyTickeUserFriendModel>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registers the request's Disposable with the base class through addSubscription.
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseMessage<MyTickeUserFriendModel> value) {
                // statusCode is not checked; responses that carry no data are skipped.
                if (value.data != null) {
                    // Only the model's list field reaches the view. If data is present but list is
                    // null, showMyFellows receives null.
                    mView.showMyFellows(value.data.list);
                }
            }


        });
    }
}
