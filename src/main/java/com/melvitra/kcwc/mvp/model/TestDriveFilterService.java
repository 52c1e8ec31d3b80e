/*
 * Retrofit GET that loads the test-drive filter lists; the parameters here are ordered lat then
 * lng, the reverse of the detail call.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TestDriveFilterService {

    @GET("/thread/app_play/tags")
    public Observable<ResponseMessage<TestDriveFliterModel>> getFilterData(@Query("token") String token,@Query("lat")String lat,@Query("lng")String lng);
}
