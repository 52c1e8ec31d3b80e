/*
 * Fetches lottery roadbook data for a LotteryRoadbookView by passing the caller's params to
 * ApiService.getLotteryRoadbook. attachView must run first so the view and service are set. The
 * request registers its Disposable with the base presenter and shows the loading indicator from
 * subscription until the stream completes or errors. On error it also shows the generic loading
 * error.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.LotteryRoadBookModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.LotteryRoadbookView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LotteryRoadbookPresenter extends WrapPresenter<LotteryRoadbookView> {
    ApiService mService;
    LotteryRoadbookView mView;

    @Override
    public void attachView(LotteryRoadbookView lotteryRoadbookView) {
        super.attachView(lotteryRoadbookView);
        mView = lotteryRoadbookView;

        mService = ServiceFactory.getApiService();
    }

    public void getLotteryRoadbooks(Map<String, String> params) {
        HttpClientUtil.subscribe(mService.getLotteryRoadbook(params), new Observer<ResponseMessage<LotteryRoadBookModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                mView.setLoadingIndicator(true);
            }

            @Override
            public void onNext(ResponseMessage<LotteryRoadBookModel> lotteryRoadBookModelResponseMessage) {
                // A statusCode of 0 delivers data to getLotteryRoadbook, and other codes send
                // statusMessage to getLotteryRoadbookFail. The indicator is still cleared
                // afterwards by onComplete.
                if (lotteryRoadBookModelResponseMessage.statusCode == 0) {
                    mView.getLotteryRoadbook(lotteryRoadBookModelResponseMessage.data);
                } else {
                    mView.getLotteryRoadbookFail(lotteryRoadBookModelResponseMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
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
