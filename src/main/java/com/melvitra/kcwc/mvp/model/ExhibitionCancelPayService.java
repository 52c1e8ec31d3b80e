/*
 * Posts token and order_id, form-encoded, to car/consumersale/cancelPay; the reply's data is read
 * as a plain String.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit service of the ExhibitionCancelPay requests.
 */
public interface ExhibitionCancelPayService {

    @FormUrlEncoded
    @POST("car/consumersale/cancelPay")
    Observable<ResponseMessage<String>> cancelPay(@Field("token") String token, @Field("order_id") int orderId);
}
