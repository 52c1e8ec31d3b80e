/*
 * Retrofit GET of a friend's behaviour data, sent with the token and an int friend_id as query
 * parameters, wrapped in ResponseMessage.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CustomizedCollectService {

    @GET("friend/friend/behaviour")
    Observable<ResponseMessage<CustomizedCollectModel>> getCustomizedCollect(
            @Query(value = "token") String token,
            @Query(value = "friend_id") int friendId);
}
