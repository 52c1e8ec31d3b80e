/*
 * Queries car/consumersale/getCheckStatus by serviceid and user_id; the reply body maps straight
 * onto ExhibitionCheckStatusModel.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service of the ExhibitionCheckStatus requests.
 */
public interface ExhibitionCheckStatusService {

    @GET("car/consumersale/getCheckStatus")
    Observable<ExhibitionCheckStatusModel> getCheckStatus(@Query("serviceid") String serviceid, @Query("user_id") int userId);
}
