/*
 * Fetches lottery lists filtered by thread and lottery_type and shows them in a LotteryListView.
 * bindView, called directly or through attachView, sets both the ApiService and the view and must
 * come first. Each load method builds a token-plus-filter map and calls fetchLotteryList, whose
 * observer toggles the loading indicator and hands replies to handleLotteryListResponse.
 */
package com.melvitra.kcwc.friend.lottery.presenter;

import com.melvitra.kcwc.friend.lottery.model.LotteryListModel;
import com.melvitra.kcwc.friend.lottery.view.LotteryListView;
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

public class LotteryListPresenter extends WrapPresenter {

    ApiService    apiService;
    LotteryListView view;


    @Override
    public void attachView(Object view) {
        bindView((LotteryListView) view);
    }
    public void bindView(LotteryListView view) {
        apiService = ServiceFactory.getApiService();
        this.view = view;
    }


    /**
     * 获取抽奖列表
     * @param map
     */
    private void fetchLotteryList(Map<String, String> map) {

        // onNext leaves the indicator on; only the single terminal event, onError or onComplete,
        // turns it off.
        HttpClientUtil.subscribeWithAction(apiService.getlotteryList(map),
                new io.reactivex.Observer<ResponseMessage<LotteryListModel>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                    @Override
                    public void onNext(ResponseMessage<LotteryListModel> message) {
                        handleLotteryListResponse(message);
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

    /**
     * Success needs both status 0 and non-null data. Status 0 without data falls through to
     * showMessage with statusMessage. A null list inside non-null data is still passed on.
     */
    public void handleLotteryListResponse(ResponseMessage<LotteryListModel>  message) {

        int statusCode = message.statusCode;

        if (statusCode == 0 && message.data != null) {
            view.showLotteryList(message.data.list);
        } else {
            view.showMessage(message.statusMessage);
        }

    }

    /**
     * 论坛 城市  抽奖
     * @param threadId
     */
    public void loadByThreadAndCity(int threadId, int cityId) {

        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(view.getContext()));

        // thread_id is always sent here, even for 0, which becomes the string "0".
        params.put("thread_id", "" + threadId);
        params.put("lottery_type", "2");
        // cityId is an int in this method, so threadId 12 and cityId 3 give thread_id=12,
        // lottery_type=2, city_id=3.
        params.put("city_id", "" + cityId);

        fetchLotteryList(params);

    }
    /**
     * 论坛 周边  抽奖
     * @param threadId
     */
    public void loadByThreadType3(int threadId) {

        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(view.getContext()));

        params.put("thread_id", "" + threadId);
        params.put("lottery_type", "3");

        fetchLotteryList(params);

    }
    /**
     * 论坛 指定  抽奖
     * @param threadId
     */
    public void loadByThreadType1(int threadId) {

        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(view.getContext()));

        params.put("thread_id", "" + threadId);
        params.put("lottery_type", "1");

        fetchLotteryList(params);

    }


}
