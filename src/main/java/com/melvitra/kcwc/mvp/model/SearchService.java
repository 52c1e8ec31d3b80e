/*
 * Retrofit interface: getSearch sends a GET to friend/friend/searchbehaviour with token, friend_id
 * and time as query parameters, and returns an RxJava Observable of the wrapped SearchModel
 * response.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchService {
    @GET("friend/friend/searchbehaviour")
    Observable<ResponseMessage<SearchModel>> getSearch(@Query("token") String token, @Query("friend_id") int friendId,
                                              @Query("time")
    int time);
}
