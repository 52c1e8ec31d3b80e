/*
 * Retrofit endpoint for the friend detail path. Both overloads send a token and pick the user
 * either by string user_id or by int id.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BaseInfoService {

    @GET("friend/friend/detail")
    Observable<ResponseMessage<BaseInfoModel>> getBaseInfo(@Query("token") String token, @Query("user_id") String user_id);

    @GET("friend/friend/detail")
    Observable<ResponseMessage<BaseInfoModel>> getBaseInfo(@Query("token") String token, @Query("id") int id);
}
