/*
 * Declares a Retrofit GET that fetches regions as a CityModel, filtered by region and parent id;
 * the request runs once the Observable is subscribed.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service of the CityPlus requests.
 */
public interface CityPlusService {

    @GET("common/city/getCity")
    Observable<CityModel> getCity(@Query("token") String token, @Query("region_id") int regionId, @Query("parent_id") String parentId);
}
