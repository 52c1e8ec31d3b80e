/*
 * Loads the prize list for a given lottery and org id and shows it in a LotteryPrizeView. bindView
 * must run first, since it sets the ApiService and the view. fetchPrizeList sends token,
 * lottery_id and org_id, toggles the loading indicator around the request, and routes each reply
 * to handlePrizeListResponse.
 */
package com.melvitra.kcwc.friend.lottery.presenter;

import com.melvitra.kcwc.friend.lottery.model.LotteryPrizeListModel;
import com.melvitra.kcwc.friend.lottery.view.LotteryPrizeView;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class LotteryPrizePresenter extends WrapPresenter {


    ApiService         apiService;
    LotteryPrizeView view;


    @Override
    public void attachView(Object view) {
        bindView((LotteryPrizeView) view);
    }

    public void bindView(LotteryPrizeView view) {
        apiService = ServiceFactory.getApiService();
        this.view = view;
    }

    public void fetchPrizeList(int lotteryId,int orgId) {
        {

            Map<String, String> map = new HashMap<>();
            map.put("token", UserUtil.getToken(view.getContext()));
            // Both ids go out as decimal strings even when 0; lotteryId 42 and orgId 0 give
            // lottery_id=42 and org_id=0.
            map.put("lottery_id", "" + lotteryId);
            map.put("org_id", "" + orgId);

            // The same observer pattern as the other presenters runs inline here. Loading goes on
            // through the trailing action and off on onError or onComplete, and the disposable is
            // handed to addSubscription.
            HttpClientUtil.subscribeWithAction(apiService.getlotteryPrizeList(map),
                    new io.reactivex.Observer<ResponseMessage<LotteryPrizeListModel>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            addSubscription(disposable);
                        }

                        @Override
                        public void onNext(ResponseMessage<LotteryPrizeListModel> message) {
                            handlePrizeListResponse(message);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            view.setLoadingIndicator(false);
                            view.showLoadingTasksError();
                        }

                        @Override
                        public void onComplete() {

                            view.setLoadingIndicator(false);
                        }
                    }, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            view.setLoadingIndicator(true);
                        }
                    }
            );

        }
    }

    /**
     * Only statusCode 0 succeeds, and data is passed on unchecked, so showPrizeList may receive
     * null. Any other code sends statusMessage to showMessage.
     */
    public void handlePrizeListResponse(ResponseMessage<LotteryPrizeListModel> message) {

            int statusCode = message.statusCode;

            if (statusCode == 0) {
                view.showPrizeList(message.data);
            } else {
                view.showMessage(message.statusMessage);
            }
        }
    }
