/*
 * Loads one page of online redpackets and passes the view both the items on that page and the
 * count reported by the server. attachView must run before getRedpacksOnline, and detachView
 * disposes the pending requests.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.RedpackOnlineModel;
import com.melvitra.kcwc.mvp.model.RedpacketService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.RedpacksOnlineView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RedpacksOnlinePresenter  extends WrapPresenter<RedpacksOnlineView> {
    private RedpacketService mService;

    private RedpacksOnlineView mView;

    @Override
    public void attachView(RedpacksOnlineView view) {
        mView = view;
        mService = ServiceFactory.getRedpacketService();
    }


    @Override
    public void detachView() {
        unDispose();
    }

    public void getRedpacksOnline(String token,int page,int pageSize){
        HttpClientUtil.subscribe(mService.getRedpacksOnline(token,page,pageSize), new Observer<ResponseMessage<RedpackOnlineModel>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseMessage<RedpackOnlineModel> msg) {
                // A non-zero status, like an error, leaves the view untouched.
                if (msg.statusCode == 0) {
                    // The list and the count come from the same response model. The list is shown
                    // first, then the count.
                    mView.showRepacksOnline(msg.getData().list);
                    mView.showOnlineCount(msg.getData().count);
                }
            }
        });
    }



}
