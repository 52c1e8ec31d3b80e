/*
 * Sends a request to join a system lottery and reports success or failure to the view. attachView
 * stores the service and view before joinsystemlottery can be used. The loading indicator is
 * turned on at subscription and off on completion or error. A status of 0 calls the success
 * callback, and any other status passes the server message to the failure callback.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.SalerJoinJinliView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SaleJoinJinliPresenter extends WrapPresenter<SalerJoinJinliView> {
    ApiService          mService;
    SalerJoinJinliView  mView;

    @Override
    public void attachView(SalerJoinJinliView salerJoinJinliView) {
        super.attachView(salerJoinJinliView);
        mService = ServiceFactory.getApiService();
        mView = salerJoinJinliView;

    }
    /**
     * The map goes to the service unchanged, and the Object array payload of the response is never
     * read.
     */
    public void joinsystemlottery(Map<String,String> parm){

        HttpClientUtil.subscribe(mService.joinsystemlottery(parm), new Observer<ResponseMessage<Object[]>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addSubscription(d);
                mView.setLoadingIndicator(true);
            }

            @Override
            public void onNext(@NonNull ResponseMessage<Object[]> responseMessage) {
                if (responseMessage.statusCode==0) {
                mView.getSalerJoinSuccess();
                }else {
                    mView.getSalerJoinFail(responseMessage.statusMessage);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                mView.showLoadingTasksError();
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        });
    }

}
