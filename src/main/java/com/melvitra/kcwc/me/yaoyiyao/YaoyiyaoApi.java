/*
 * Declares the Retrofit endpoints for winners, game info, usage and prize checks, and hands out a
 * cached client for them. Each endpoint carries an absolute URL, so Retrofit uses it instead of
 * whatever base URL the factory sets. getService returns the cached instance while it is still
 * reachable and builds a new one otherwise.
 */
package com.melvitra.kcwc.me.yaoyiyao;

import com.melvitra.kcwc.me.yaoyiyao.takepartin.RoomInfoModel;
import com.melvitra.kcwc.me.yaoyiyao.verification.YiyVModel;
import com.melvitra.kcwc.me.yaoyiyao.winningrecord.RankModel;
import com.melvitra.kcwc.me.yaoyiyao.winningrecord.WinnerModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class YaoyiyaoApi {

    public interface YaoyiyaoService {
        String BASE_URL = "https://usage-api.example";

        /**
         * Form-encoded POST: each map entry becomes one form field of the request body.
         */
        @POST(BASE_URL + "/getWiner") @FormUrlEncoded
        Observable<ResponseMessage<RankModel>> getWinner(@FieldMap HashMap<String, String> params);

        @POST(BASE_URL + "/getGameInfo") @FormUrlEncoded
        Observable<ResponseMessage<RoomInfoModel.RoomInfo>> getGameInfo(@FieldMap HashMap<String, String> params);

        @POST(BASE_URL + "/getUseage") @FormUrlEncoded
        Observable<ResponseMessage<RoomInfoModel.WebsocketInfo>> getUsage(@FieldMap HashMap<String, String> params);

        /**
         * Sends exactly two form fields, token and shakeid, with the given values.
         */
        @POST(BASE_URL + "/getWinerByUser")  @FormUrlEncoded
        Observable<ResponseMessage<WinnerModel>> getWinnerByUser(@Field("token") String token, @Field("shakeid") String shakeid);

        /**
         * The GET endpoints put the map entries into the query string instead of a body.
         */
        @GET("https://shake-api.example//v1/prize/verify")
        Observable<ResponseMessage<Object>> verifyPrize(@QueryMap HashMap<String, String> params);

        @GET("https://shake-api.example//v1/prize/detail")
        Observable<ResponseMessage<YiyVModel.PrizeVerifyInfo>> getPrizeDetail(@QueryMap HashMap<String, String> params);
    }

    /**
     * Weakly held, so the service can be collected once no caller keeps it; reads and writes
     * happen inside getService's class-level lock.
     */
    static WeakReference<YaoyiyaoService> serviceRef;

    public synchronized static YaoyiyaoService getService() {
        // A null reference before the first call and a collected referent are handled alike: both
        // lead to building a new service.
        YaoyiyaoService service = serviceRef == null ? null : serviceRef.get();
        if (service == null) {
            service = HttpClientUtil.ServiceFactory2.create(YaoyiyaoService.class);
            serviceRef = new WeakReference<>(service);
        }
        return service;
    }
}
