/*
 * Declares the message endpoints under message/message/ for Retrofit; each method returns an
 * RxJava Observable that runs the request and emits the decoded body, with GET arguments going in
 * the query and POST arguments in a form body.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Map;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service of the MessageList requests.
 */
public interface MessageListService {

    /**
     * Entries of mapParams are added as extra query parameters next to token and page.
     */
    @GET("message/message/getMessageCoupon")
    Observable<ResponseMessage<ArrayList<MessageAllModel>>> getMessageCoupon(@Query("token") String token, @Query("page") int page, @QueryMap Map<String,String> mapParams);

    /**
     * eventId and sourceId are primitives, so they are always sent; a 0 goes out as 0 instead of
     * being left off.
     */
    @GET("message/message/getAppStatistics")
    Observable<MessageSystemListBean> getAppStatistics(@Query("token") String token, @Query("type") String type, @Query("page") int page, @Query("event_id") int eventId, @Query("source_id") int sourceId);

    @FormUrlEncoded
    @POST("message/message/emptyMessage")
    Observable<BaseArryBean> emptyMessage(@Field("token") String token, @Field("type") String type, @FieldMap Map<String, String> extra);

    /**
     * ids is one form field, so several ids must be joined into a single string by the caller.
     */
    @FormUrlEncoded
    @POST("message/message/delMessage")
    Observable<BaseArryBean> delMessage(@Field("token") String token, @Field("ids") String ids, @Field("type") String type);

    @FormUrlEncoded
    @POST("message/message/setAllRead")
    Observable<BaseBean> setAllRead(@Field("token") String token);

    @GET("message/message/getAtmeList")
    Observable<ResponseMessage<MessageAtmeModel>> getAtmeList(@Query("token") String token, @Query("type") int type, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("message/message/getMessageCenter")
    Observable<ResponseMessage<ArrayList<MessageListBean.MessageItem>>> getMessageCenter(@Query("token") String token, @Query("page") int page);

    @GET("message/message/isSaler")
    Observable<ResponseMessage<MessageIsSalerModel>> isSaler(@Query("token") String token, @Query("saler_id") String salerId);
}
