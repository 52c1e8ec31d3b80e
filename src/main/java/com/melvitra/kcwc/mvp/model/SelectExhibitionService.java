/*
 * Fetches the exhibition list for a city; the int city_id is always sent.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SelectExhibitionService {

    /**
     * 展会列表
     */
    @GET("car/consumersale/eventlist")
    Observable<SelectExhibitionModel> getSelectExhibition(@Query("token") String token, @Query("city_id") int city_id);

}
