package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.model.ResponseMessage;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 支付服务接口定义
 */

public interface AlipayService {

    /**
     * 支付宝app支付下单
     * @param token 令牌
     * @param orderId 订单号
     */
    @FormUrlEncoded
    @POST("car/consumersale/aliAppPay")
    Observable<ResponseMessage<String>> alipay(@Field("token") String token,@Field("order_id") String orderId);
}
