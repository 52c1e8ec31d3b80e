/*
 * Retrofit interface that posts token and follow_id as form fields to /user/follow/goBack and
 * emits the reply as a ResponseMessage holding a list of untyped objects.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 重置
 */

public interface FriendResetService {
    @FormUrlEncoded
    @POST(value = "/user/follow/goBack")
    Observable<ResponseMessage<List<Object>>> postFriendReset(@Field(value = "token") String token,
                                                               @Field(value = "follow_id") String followId);
}
