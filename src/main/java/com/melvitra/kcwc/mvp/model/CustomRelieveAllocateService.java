/*
 * Retrofit form POST to the relieveAllot endpoint, sending token, id and staff_id as url-encoded
 * fields and emitting the envelope as an Observable.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户解除分配
 */

public interface CustomRelieveAllocateService {
    @FormUrlEncoded
    @POST("orgshop/customer/relieveAllot")
    Observable<CustomRelieveAllocateModel> relieveAllocate(@Field(value = "token") String token,
                                                           @Field(value = "id") String id,
                                                           @Field(value = "staff_id") String staffId);
}
