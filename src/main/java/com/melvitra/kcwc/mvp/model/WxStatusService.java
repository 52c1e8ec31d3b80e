/*
 * Retrofit call that posts the token and order id as form fields and returns the order status as a
 * ResponseMessage of String.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WxStatusService {
    @FormUrlEncoded
    @POST("car/consumersale/getOrderStatus")
    Observable<ResponseMessage<String>> getWxStatus(@Field("token") String token, @Field("order_id") String order_id);
}
