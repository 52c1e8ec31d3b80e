/*
 * Retrofit declarations for the messaging endpoints: a form-encoded POST that sends a message
 * built from a caller-supplied field map, and two GETs that read message records. Each returns an
 * RxJava Observable.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface WriteImRecordService {

    @FormUrlEncoded
    @POST("message/message/send")
    Observable<WriteImRecordModel> getWriteImRecord(@FieldMap Map<String, String> queryMap);

    @GET("message/message/readImRecord")
    Observable<NewMsgModel> getSeecarMsgDatas(@Query("order_id") String orderId, @Query("offer_id") String offerId,
                                               @Query("from_id") String fromId, @Query("token") String token);

    /**
     * Each map entry becomes one query parameter, and the Serializable values are turned into
     * strings before sending.
     */
    @GET("message/message/record")
    Observable<ResponseMessage<List<NewMsgBean>>> getNewMsgData(@QueryMap Map<String, Serializable> param);

}
