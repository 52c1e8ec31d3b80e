/*
 * Loads a lottery ticket list for a LotteryTickerListView from ApiService.getLotteryTicketList
 * using caller-supplied params. attachView must be called first to set the view and service.
 * Loading is shown from subscription until completion or error, and errors also trigger
 * showLoadingTasksError.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.LotteryTicketListModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.LotteryTickerListView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LotteryTicketListPresenter extends WrapPresenter<LotteryTickerListView> {
    ApiService mService;
    LotteryTickerListView mView;

    @Override
    public void attachView(LotteryTickerListView lotteryTickerListView) {
        super.attachView(lotteryTickerListView);
        mView = lotteryTickerListView;
        mService = ServiceFactory.getApiService();
    }

    public void getLotteryTickets(Map<String, String> params) {
        HttpClientUtil.subscribe(mService.getLotteryTicketList(params), new Observer<ResponseMessage<LotteryTicketListModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                mView.setLoadingIndicator(true);
            }

            @Override
            public void onNext(ResponseMessage<LotteryTicketListModel> lotteryInfoModelResponseMessage) {
                // A statusCode of 0 passes data to getLotteryTicketList, and other codes go to
                // getLotteryFail with statusMessage.
                if (lotteryInfoModelResponseMessage.statusCode == 0) {
                    mView.getLotteryTicketList(lotteryInfoModelResponseMessage.data);
                } else {
                    mView.getLotteryFail(lotteryInfoModelResponseMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // onError ends the stream without onComplete, so the indicator must be cleared
                // here as well.
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        });
    }
}
