/*
 * Declares a Retrofit GET that fetches a user's community data by user id and area, wrapped in
 * ResponseMessage.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service of the Community requests.
 */
public interface CommunityService {

    @GET("thread/community/getCommunity")
    Observable<ResponseMessage<CommunityModel>> getCommunity(@Query("token") String token, @Query("user_id") int userId, @Query("area") int area);
}
