/*
 * Requests payment parameters for an order with a form-encoded POST of the token, order id and
 * trade type. The body is converted straight into PayParamModel, without the ResponseMessage
 * wrapper.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayParamService {



    @FormUrlEncoded
    @POST("car/consumersale/wechatAppPay")
    Observable<PayParamModel> getPayParam(@Field("token") String token,
                                          @Field("order_id") String order_id,
                                          @Field("trade_type") String trade_type);




}
