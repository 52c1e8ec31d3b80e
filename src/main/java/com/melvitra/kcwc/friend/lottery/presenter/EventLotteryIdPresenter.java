/*
 * Looks up a lottery id for an event and pushes the result to an EventLotteryIdView. attachView or
 * bindView must run first, because every load method reads the view's context for the token and
 * fetchLotteryId uses the ApiService they set. Each load method only builds a parameter map,
 * differing in lottery_type, type and which ids or coordinates go in, then calls fetchLotteryId,
 * which routes the reply to handleLotteryIdResponse.
 */
package com.melvitra.kcwc.friend.lottery.presenter;

import com.melvitra.kcwc.friend.lottery.view.EventLotteryIdView;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.EventIDInfoModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class EventLotteryIdPresenter extends WrapPresenter {

    ApiService apiService;
    EventLotteryIdView view;


    @Override
    public void attachView(Object view) {
        // The cast throws ClassCastException if the object is not an EventLotteryIdView.
        bindView((EventLotteryIdView) view);
    }

    public void bindView(EventLotteryIdView view) {
        apiService = ServiceFactory.getApiService();
        this.view = view;
    }

    /**
     *  频道抽奖id
     * @param params
     */
    private void fetchLotteryId(Map<String, String> params) {
        // The last argument is an action that turns loading on. Either terminal event, onError or
        // onComplete, turns it off, and RxJava delivers only one of them. The disposable goes to
        // the presenter's addSubscription.
        HttpClientUtil.subscribeWithAction(apiService.getlotteryid(params),
                new Observer<ResponseMessage<EventIDInfoModel>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(ResponseMessage<EventIDInfoModel> message) {
                        handleLotteryIdResponse(message);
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
     * A statusCode of 0 counts as success, and message.data goes to the view without a null check,
     * so showEventLotteryId can receive null. Any other code shows statusMessage instead.
     */
    public void handleLotteryIdResponse(ResponseMessage<EventIDInfoModel> message) {

        int statusCode = message.statusCode;

        if (statusCode == 0) {
            view.showEventLotteryId(message.data);
        } else {
            view.showErrorMessage(message.statusMessage);
        }

    }

    /**
     * 按论坛抽奖
     */
    public void loadCityLotteryId(int threadId, String cityId) {

        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(view.getContext()));
        params.put("is_need_detail", "1");
        // A threadId of 0 leaves the key out. For example, threadId 0 and cityId "7" send token,
        // is_need_detail=1, lottery_type=2, city_id=7 and type=5. A null cityId is stored as a
        // null map value, not skipped.
        if (threadId != 0) {
            params.put("thread_id", "" + threadId);
        }
        params.put("lottery_type", "2");
        params.put("city_id", cityId);
        params.put("type", "5");
        fetchLotteryId(params);

    }

    /**
     * Same request shape as loadCityLotteryId, but with lottery_type 3 and type 4, and with lat
     * and lng added as given.
     */
    public void loadNearbyLotteryId(int threadId, String cityId, String lat, String lng) {

        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(view.getContext()));
        params.put("is_need_detail", "1");
        if (threadId != 0) {
            params.put("thread_id", "" + threadId);
        }
        params.put("lottery_type", "3");
        params.put("city_id", cityId);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("type", "4");

        fetchLotteryId(params);

    }

    /**
     * Sends no city or coordinates; with threadId 0, only token, is_need_detail, lottery_type=1
     * and type=6 remain.
     */
    public void loadThreadLotteryId(int threadId) {

        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(view.getContext()));
        params.put("is_need_detail", "1");

        if (threadId != 0) {
            params.put("thread_id", "" + threadId);

        }

        params.put("lottery_type", "1");
        params.put("type", "6");
        fetchLotteryId(params);

    }

    /**
     * Like loadThreadLotteryId, plus an id key when id is nonzero; with both at 0 the request
     * equals loadThreadLotteryId(0).
     */
    public void loadLotteryIdByThreadAndId(int threadId,int id) {

        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(view.getContext()));
        params.put("is_need_detail", "1");

        if (threadId != 0) {
            params.put("thread_id", "" + threadId);

        }
        if (id != 0) {
            params.put("id", "" + id);

        }

        params.put("lottery_type", "1");
        params.put("type", "6");
        fetchLotteryId(params);

    }
}
