/*
 * Fetches notice text for one event through a GET with token, event_id and type query parameters,
 * wrapped in ResponseMessage.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Desc 礼台申请须知
 *
 */
public interface ApplyHintService {
    @GET("car/consumersale/getText")
    Observable<ResponseMessage<ApplyHintModel>> getApplyHint(@Query("token") String token, @Query("event_id") int eventId, @Query("type") int type);

}
