/*
 * Retrofit GET to car/consumersale/getCurrentPark keyed by token and apply_id. The result arrives
 * wrapped in ResponseMessage<ChangeExhibitionModel>.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChangeExhibitionService {
    @GET("car/consumersale/getCurrentPark")
    Observable<ResponseMessage<ChangeExhibitionModel>> changeExhibition(@Query("token") String token,
                                                              @Query("apply_id")int apply_id);
}
