/*
 * Requests a member's car list for a LoverStorecarListPresenterView, passing member_id, p and s
 * unchanged to ApiService.getLoverStorecarList. Each call first disposes earlier subscriptions
 * through detachView, so only the latest request can deliver results. Only a statusCode of 0
 * reaches the view, and this presenter shows no loading indicator. attachView stores the view and
 * service and must be called first.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.LoveStorecarModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.LoverStorecarListPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoverStorecarListPresenter extends WrapPresenter<LoverStorecarListPresenterView> {

    private ApiService mService;
    private LoverStorecarListPresenterView mView;

    @Override
    public void attachView(LoverStorecarListPresenterView loverStorecarListPresenterView) {
        mView = loverStorecarListPresenterView;
        mService = ServiceFactory.getApiService();
    }

    public void getLoverStorecarList(String member_id, String p,String s) {
        // drops any earlier request before starting a new one
        detachView();
        HttpClientUtil.subscribe(mService.getLoverStorecarList(member_id, p,s), new Observer<ResponseMessage<LoveStorecarModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);

            }

            @Override
            public void onNext(ResponseMessage<LoveStorecarModel> loveStorecarModelResponseMessage) {
                if(loveStorecarModelResponseMessage.statusCode==0){
                    mView.showLoveStorecar(loveStorecarModelResponseMessage.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Overridden to call unDispose. Because getLoverStorecarList invokes it before every request,
     * it acts as a per-request reset as well as a detach hook.
     */
    @Override
    public void detachView() {
        unDispose();
    }
}
