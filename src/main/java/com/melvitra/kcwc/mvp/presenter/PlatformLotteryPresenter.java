/*
 * Fetches the detail of a platform-started lottery by id and sends the model or an error message
 * to the attached view. attachView must run first, since it stores the view and obtains the API
 * service. This presenter shows no loading indicator.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.PlatformLotteryModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.PlatformLotteryView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Func:系统抽奖详情
 */
public class PlatformLotteryPresenter extends WrapPresenter<PlatformLotteryView> {


    PlatformLotteryView mView;
    ApiService mService;


    @Override
    public void attachView(PlatformLotteryView view) {
        // Lets the base presenter keep its own view reference alongside mView.
        super.attachView(view);
        mView=view;
        mService = ServiceFactory.getApiService();
    }

    /**
     *系统发起的抽奖抽奖详情
     */
    public void  getPlatformLottery(String id){
        // The id is sent as the only argument to the systemlottery endpoint.
        HttpClientUtil.subscribe(mService.systemlottery(id), new Observer<ResponseMessage<PlatformLotteryModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
             // Registering the disposable lets the base presenter cancel the request later.
             addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<PlatformLotteryModel> value) {
                // A statusCode of 0 delivers the model. Any other code sends the statusMessage to
                // the view. Transport errors are reported as a failure; completion produces no view callback.
                if(value.statusCode==0){
                    mView.getPlatformLotterySuccess(value.data);
                }else {
                    mView.getPlatformLotteryFail(value.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors reuse the server-failure callback, so the view sees one failure
                // path carrying the exception message.
                mView.getPlatformLotteryFail(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
