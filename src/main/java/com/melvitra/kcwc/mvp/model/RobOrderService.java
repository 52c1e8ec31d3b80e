/*
 * Form-encoded POST of token and user_id whose reply binds straight to AddCustomerModel, without
 * the ResponseMessage wrapper.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RobOrderService {

    @FormUrlEncoded
    @POST("/friend/latent/rob")
    Observable<AddCustomerModel>
    rob(@Field("token") String token, @Field("user_id") String userId);
}
