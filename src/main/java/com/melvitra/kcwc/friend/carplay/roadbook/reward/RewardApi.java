/*
 * Gives callers one shared Retrofit service for the reward endpoints. getInstance builds it
 * through HttpClientUtil.ServiceFactory2 when needed and holds it only weakly, so later calls
 * reuse it while it is still reachable and rebuild it after it has been collected.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.reward;

import com.melvitra.kcwc.friend.carplay.roadbook.reward.myreward.MyRewardDetail;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class RewardApi {
    /**
     * Weak so the service may be garbage-collected between uses; null until the first getInstance
     * call.
     */
    static WeakReference<RewardService> cached;

    /**
     * Synchronized so two threads cannot both find the cache empty and each build a separate
     * service.
     */
    public static synchronized RewardService getInstance() {
        // Covers both the never-built case and a reference that has been cleared.
        RewardService s = cached == null ? null : cached.get();
        if (s == null) {
            s = HttpClientUtil.ServiceFactory2.create(RewardService.class);
            cached = new WeakReference<>(s);
        }
        return s;
    }

    public interface RewardService {
        /**
         * 悬赏详情
         */
        @GET("/thread/roadbook_arouse/detail")
        Observable<ResponseMessage<RewardDetail>> getDetail(@QueryMap HashMap<String, String> param);


        /**
         * 提现
         */
        @GET("/thread/roadbook_arouse/withdrawal")
        Observable<ResponseMessage<Object>> withdraw(@Query("token") String token);

        /**
         * 我的悬赏
         */
        @GET("/thread/roadbook_arouse/my")
        Observable<ResponseMessage<MyRewardDetail>> getMyRewards(@QueryMap HashMap<String, String> param);
    }
}
