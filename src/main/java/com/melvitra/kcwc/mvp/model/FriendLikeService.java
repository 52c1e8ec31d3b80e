/*
 * Retrofit interface that posts six form fields (token, follow_id, vehicle_type, msg_id, send_time
 * and msg) to /user/follow/addFollow and emits the reply parsed as ResponseMessage<AddFollowModel>
 * through RxJava. Every field is a String, so callers format ids and the send time as text before
 * calling.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FriendLikeService {
    @FormUrlEncoded
    @POST(value = "/user/follow/addFollow")
    Observable<ResponseMessage<AddFollowModel>> postFriendLike(@Field(value = "token") String token,
                                                                @Field(value = "follow_id") String followId,
                                                                @Field(value = "vehicle_type") String vehicleType,
                                                                @Field(value = "msg_id") String msgId,
                                                                @Field(value = "send_time") String sendTime,
                                                                @Field(value = "msg") String msg);
}
