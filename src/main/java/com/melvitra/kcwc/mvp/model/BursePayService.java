/*
 * Retrofit interface with one form-encoded POST that sends token, order_sn and money_key and reads
 * a BursePayModel inside ResponseMessage.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BursePayService {

    @FormUrlEncoded
    @POST("consumersale/userMoneyPay")
    Observable<ResponseMessage<BursePayModel>> bursePay(@Field("token") String token,
                                               @Field("order_sn") String order_sn,
                                               @Field("money_key") String money_key);
}
