/*
 * Retrofit GET to car/consumersale/getRemain with token and event_id as query parameters; the body
 * parses straight into GetRemainModel.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetRemainService {
    @GET(value = "car/consumersale/getRemain")
    Observable<GetRemainModel> getRemain(@Query(value = "token") String token,
                                          @Query(value = "event_id") int eventId);
}
