/*
 * Fetches the filter tags for self-drive posts, sending the token and the user's coordinates.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SelfDriveFilterService {

    /**
     * The leading slash resolves the path from the host root.
     */
    @GET("/thread/app_cycle/tags")
    Observable<ResponseMessage<SelfDriveFilterModel>> getFilterData(@Query("token") String token,
                                                                    @Query("lat") String lat,
                                                                    @Query("lng") String lng);
}
