/*
 * Gathers request parameters in one shared map and asks the API service for lottery data. It then
 * passes the payload to the attached view, but only when the response status code is 0. attach
 * must run before loadLottery, because it stores the view that onNext uses and adds the token that
 * goes into every request. The subscription's disposable is handed to the base presenter through
 * addSubscription.
 */
package com.melvitra.kcwc.common.jifenpop.mvp;

import android.app.Activity;
import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.common.jifenpop.builder.LotteryBuilder;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class RoadPopPresenter extends WrapPresenter {
    private Activity activity;
    private RoadPopView view;
    /**
     * Shared by every request. Each setter writes a fixed key, so calling it again replaces the
     * earlier value, and loadLottery sends whatever the map holds at that moment.
     */
    private HashMap<String, String> params = new HashMap<>();
    private LotteryBuilder lotteryApi;

    public void attach(Activity activity, RoadPopView view) {
        this.activity = activity;
        this.view = view;
        // The token is read once here, so a later token change reaches requests only if attach is
        // called again.
        params.put("token", UserUtil.getToken(activity));
    }

    public void setThreadId(String threadId) {
        this.params.put("thread_id", threadId);
    }

    public void setActType(String actType) {
        this.params.put("act_type", actType);
    }

    public void loadLottery(){
        Observable<ResponseMessage<RoadPopLotterModel>> raw =
                ServiceFactory.getApiService().getActLottery(params);
        HttpClientUtil.subscribe(raw, new Observer<ResponseMessage<RoadPopLotterModel>>() {
            @Override
            public void onNext(ResponseMessage<RoadPopLotterModel> message) {
                // Any other status code reaches the view not at all.
                if (message.statusCode == 0) {
                    view.showLottery(message.getData());
                }
            }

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
        });
    }

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoadPopLotterModel {
        @JsonProperty("title")
        public String mTitle;
        @JsonProperty("lottery_id")
        public int mLotteryId;
    }
}
