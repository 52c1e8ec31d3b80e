/*
 * Retrofit GET that fetches one test-drive post by id, sending token, id, lng and lat as query
 * parameters.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TestDriveDetailService {

    /**
     * The leading slash resolves against the host root, so any path part of the base URL is
     * dropped.
     */
    @GET("/thread/app_play/detail")
    public Observable<ResponseMessage<TestDriveDetailModel>> getTestDriveDetail(@Query("token") String token , @Query("id")int id, @Query("lng")String lng, @Query("lat")String lat);
}
