/*
 * Retrofit interface with one GET call that sends a token and a user_id to the push endpoint and
 * reads back untyped response data.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BrowserUserService {

    @GET("/user/BrowseHistory/push")
    Observable<ResponseMessage<Object>> getBrowserUser(@Query("token") String token,
                                              @Query("user_id") String user_id);
}
