/*
 * Retrofit interface that posts token, an int friend_group_id and an ids string as form fields to
 * friend/friend/grouping, emitting a ResponseMessage with an untyped body.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GroupingService {
    @FormUrlEncoded
    @POST(value = "friend/friend/grouping")
    Observable<ResponseMessage<Object>> grouping(@Field(value = "token") String token,
                                                  @Field(value = "friend_group_id") int friendGroupId,
                                                  @Field(value = "ids") String ids);
}
