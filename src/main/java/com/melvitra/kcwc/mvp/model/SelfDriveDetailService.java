/*
 * Loads one self-drive post by id, sending the user's position so the reply can include a
 * distance.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SelfDriveDetailService {

    /**
     * The leading slash resolves the path from the host root.
     */
    @GET("/thread/app_cycle/detail")
    Observable<ResponseMessage<SelfDriveDetailModel>> getSelfDriveDetail(@Query("token") String token,
                                                                         @Query("id") int id,
                                                                         @Query("lng") String lng,
                                                                         @Query("lat") String lat);
}
