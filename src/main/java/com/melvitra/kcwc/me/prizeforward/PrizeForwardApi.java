package com.melvitra.kcwc.me.prizeforward;

import com.melvitra.kcwc.me.prizeforward.detail.ChartDataBean;
import com.melvitra.kcwc.me.prizeforward.detail.DetailInfoBean;
import com.melvitra.kcwc.me.prizeforward.list.PFLlistBean;
import com.melvitra.kcwc.me.prizeforward.participant.model.ParticipantDetailModel;
import com.melvitra.kcwc.me.prizeforward.participant.model.ParticipantPageData;
import com.melvitra.kcwc.me.prizeforward.usersee.UserSeePrizeforwardInfoBean;
import com.melvitra.kcwc.me.prizeforward.usersee.UserSeePrizeforwardStaticBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TransmitWinningCrunchiesBean;
import com.melvitra.kcwc.mvp.model.TransmitWinningDetailsBean;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Server calls of the prize-forward (有奖转发) activities: the organiser's list and detail, the
 * participants, prize hand-out and refund, and the report of a forwarded link.
 */
public class PrizeForwardApi {

    public interface Service {
        @GET("prizeforward/api/lists")
        Observable<ResponseMessage<PFLlistBean>> getList(@QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST("prizeforward/api/delete")
        Observable<ResponseMessage<Object>> delete(@Field("id") String id, @Field("activity_id") String activityId, @Field("token") String token);

        @FormUrlEncoded
        @POST("prizeforward/api/check")
        Observable<ResponseMessage<Object>> check(@Field("id") String id, @Field("token") String token);

        @FormUrlEncoded
        @POST("prizeforward/api/review")
        Observable<ResponseMessage<Object>> review(@Field("id") String id, @Field("activity_id") String activityId, @Field("token") String token);

        @GET("prizeforward/api/detail")
        Observable<ResponseMessage<DetailInfoBean>> getAwardForwardDetail(@Query("id") String id, @Query("token") String token);

        @GET("prizeforward/api/chartData")
        Observable<ResponseMessage<ChartDataBean>> getAwardForwardingChartData(@Query("id") String id, @Query("start_date") String startDate,
                @Query("end_date") String endDate, @Query("show_transpond") String showTranspond, @Query("token") String token);

        @FormUrlEncoded
        @POST("prizeforward/api/handOutPrize")
        Observable<ResponseMessage<Object>> handOutAwardPrizes(@Field("token") String token, @Field("enroll_id") String enrollId);

        @FormUrlEncoded
        @POST("prizeforward/api/handOutPrizes")
        Observable<ResponseMessage<Object>> handOutPrizes(@Field("token") String token, @Field("id") String id);

        @FormUrlEncoded
        @POST("prizeforward/api/applyRefund")
        Observable<ResponseMessage<Object>> applyForRefund(@Field("token") String token, @Field("id") String id);

        @GET("prizeforward/api/participantList")
        Observable<ResponseMessage<ParticipantPageData>> getParticipantList(@QueryMap Map<String, String> params);

        @GET("prizeforward/api/participantDetail")
        Observable<ResponseMessage<ParticipantDetailModel>> getParticipantDetail(@Query("activity_id") String id, @Query("uid") String uid, @Query("token") String token);

        @FormUrlEncoded
        @POST("prizeforward/api/submitOut")
        Observable<ResponseMessage<Object>> submitOut(@FieldMap Map<String, String> params);

        @GET("prizeforward/api/userSeeInfo")
        Observable<ResponseMessage<UserSeePrizeforwardInfoBean>> getUserSeeInfo(@QueryMap Map<String, String> params);

        @GET("prizeforward/api/userSeeChartData")
        Observable<ResponseMessage<UserSeePrizeforwardStaticBean>> getUserSeeChartData(@Query("activity_id") String activityId, @Query("start_date") String startDate,
                @Query("end_date") String endDate, @Query("token") String token);

        /**
         * Reports that a forward link went out: forward_id names the prize forward, link_url is the
         * shared address and channel where it went (internal, wechat, ...).
         */
        @FormUrlEncoded
        @POST("prizeforward/api/forwardLink")
        Observable<ResponseMessage<Object>> sendForwardLink(@FieldMap Map<String, String> params);

        /**
         * The user's forward winnings: their own score and place (me), how many take part, the
         * time of the standings and the ranked list with the prize of each place. The reply model
         * holds code, msg and data itself.
         */
        @GET("prizeforward/api/winningRank")
        Observable<TransmitWinningCrunchiesBean> getWinningRank(@Query("token") String token);

        /**
         * The latest prizes won by forwarding: who (avatar, name) won which prize.
         */
        @GET("prizeforward/api/winningRecords")
        Observable<ResponseMessage<List<TransmitWinningDetailsBean.RecordList>>> getWinningRecords(@Query("token") String token);
    }

    static WeakReference<Service> serviceRef;

    /**
     * Cached weakly, as in the other API holders: a new service is built once nobody holds it.
     */
    public synchronized static Service getService() {
        Service service = serviceRef == null ? null : serviceRef.get();
        if (service == null) {
            service = HttpClientUtil.ServiceFactory2.create(Service.class);
            serviceRef = new WeakReference<>(service);
        }
        return service;
    }

    public static Service getInstance() {
        return getService();
    }
}
