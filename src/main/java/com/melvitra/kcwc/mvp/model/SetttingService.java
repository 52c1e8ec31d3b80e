/*
 * Account settings calls: organisation binding, sales-online and coupon status, phone display and
 * feedback. All but the feedback call are GET requests that send only the token; the set_ calls
 * carry no wanted state, so the result is left to the server.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SetttingService {

    /**
     * Removes the org binding, yet through GET; the raw ResponseMessage leaves data untyped.
     */
    @GET("account/user/deluserorg")
    Observable<ResponseMessage> delBindStatus(@Query("token") String token);

    /**
     * Returns the bound organisation as Account.Org.
     */
    @GET("account/user/userorg")
    Observable<ResponseMessage<Account.Org>> getBindStatus(@Query("token") String token);


    // 销售在线
    @GET("online/sale/get_status")
    Observable<ResponseMessage<OnlineSatusModel>> getOnlineStatus(@Query("token") String token);

    // 销售在线
    @GET("online/sale/set_status")
    Observable<ResponseMessage> setSaleOnline(@Query("token") String token);

    /**
     * Like the status setters, this sends only the token.
     */
    @GET("online/sale/set_show_tel")
    Observable<ResponseMessage> setTelOnline(@Query("token") String token);

    // 优惠券在线
    @GET("online/coupon/set_status")
    Observable<ResponseMessage> setCouponOnline(@Query("token") String token);

    /**
     * Sends the feedback text and phone number as form fields.
     */
    @FormUrlEncoded
    @POST("account/feedback/create")
    Observable<ResponseMessage> postFanKuiMsg(@Field("token") String token,
                                              @Field("tel") String tel,
                                              @Field("content") String content);
}
