/*
 * Retrofit interface that sends token, follow_id and remark as a form-encoded POST to
 * /user/follow/passFollow and emits the parsed ResponseMessage, with an untyped body, through an
 * RxJava Observable.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FriendDislikeService {
    @FormUrlEncoded
    @POST(value = "/user/follow/passFollow")
    Observable<ResponseMessage<Object>> postFriendDislike(@Field(value = "token") String token,
                                                           @Field(value = "follow_id") String followId,
                                                           @Field(value = "remark") String remark);
}
