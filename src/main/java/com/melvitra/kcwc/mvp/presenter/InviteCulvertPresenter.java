/*
 * Requests invite details for a code through the shared ApiService and hands the payload to the
 * attached view. attachView must run before getInviteCulvert, because it sets both the view and
 * the service the request uses. Each request's Disposable is registered with addSubscription, and
 * detachView calls unDispose, so pending requests can be cancelled when the view goes away.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.InviteCulvertModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.InviteCulvertPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InviteCulvertPresenter extends WrapPresenter<InviteCulvertPresenterView> {


    private ApiService        mService;
    private InviteCulvertPresenterView mView;

    @Override
    public void attachView(InviteCulvertPresenterView view) {
        mView = view;
        mService = ServiceFactory.getApiService();
    }

    public void getInviteCulvert(String code){
        HttpClientUtil.subscribe(mService.getInviteCulvert(code), new Observer<ResponseMessage<InviteCulvertModel>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registering the Disposable here is what lets detachView's unDispose cancel this
                // request.
                addSubscription(d);

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseMessage<InviteCulvertModel> inviteCulvertModelResponseMessage) {
                // Only status 0 reaches the view; any other status code results in no callback to
                // the view at all.
                if (inviteCulvertModelResponseMessage.statusCode==0){
                    mView.showInvite(inviteCulvertModelResponseMessage.getData());
                }
            }
        });
    }

    @Override
    public void detachView() {
        unDispose();
    }
}
