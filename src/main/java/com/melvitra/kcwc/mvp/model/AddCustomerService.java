/*
 * Retrofit form POST that adds a friend with a name, phone number and group id, and returns the
 * reply as an RxJava Observable. @FormUrlEncoded is required, because Retrofit rejects @Field
 * parameters without form encoding.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AddCustomerService {
    /**
     * @param token
     * @param name：昵称
     * @param tel:电话号码
     * @param friend_group_id：分组id
     * @return
     */
    @FormUrlEncoded
    @POST("friend/friend/create")
    Observable<ResponseMessage<AddCustomerModel>> addFriend(@Field("token") String token,
                                                 @Field("name") String name,
                                                 @Field("tel") String tel,
                                                 @Field("friend_group_id") int friend_group_id);
}
