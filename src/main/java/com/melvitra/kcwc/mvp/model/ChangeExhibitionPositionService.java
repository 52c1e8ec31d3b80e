/*
 * Retrofit GET to car/consumersale/checkOrderPrice taking token, apply_id and park_time_id as
 * query parameters. It emits the bare ChangeExhibitionPositionModel envelope rather than a
 * ResponseMessage wrapper.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChangeExhibitionPositionService {
    @GET("car/consumersale/checkOrderPrice")
    Observable<ChangeExhibitionPositionModel> getChangeExhibitionPosition(@Query("token") String token,
                                                                          @Query("apply_id")int apply_id,
                                                                          @Query("park_time_id")int park_time_id);
}
