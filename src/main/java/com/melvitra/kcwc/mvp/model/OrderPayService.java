/*
 * Retrofit interface with one GET that fetches order details; the parameter named uid is sent as
 * order_sn.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OrderPayService {
    @GET("car/consumersale/orderInfo")
    Observable<ResponseMessage<OrderPayModel>> getOrderDetail(@Query("token") String token, @Query("order_sn") String  uid);
}
