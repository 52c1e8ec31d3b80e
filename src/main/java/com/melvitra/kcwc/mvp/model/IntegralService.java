package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import java.util.Map;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the Integral requests.
 */
public interface IntegralService {

    @GET("points/points/getTransactionRecordDetail")
    Observable<ResponseMessage<TransactionRecordModel>> getTransactionRecordDetail(@Query("order_no") String orderNo, @Query("user_id") String userId);

    @FormUrlEncoded
    @POST("points/points/releaseOrder")
    Observable<ResponseMessage<Object>> releaseOrder(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("points/points/signIn")
    Observable<ResponseMessage<Object>> signIn(@Field("user_id") String userId, @Field("date") String date);

    @FormUrlEncoded
    @POST("points/points/editAddress")
    Observable<ResponseMessage<Object>> editAddress(@FieldMap Map<String, String> params);

    @GET("points/points/isPayStatus")
    Observable<BaseArryBean> getIsPayStatus(@Query("token") String token, @Query("order_id") String orderId);

    @FormUrlEncoded
    @POST("points/points/orgReceive")
    Observable<BaseArryBean> orgReceive(@FieldMap Map<String, String> params);
}
