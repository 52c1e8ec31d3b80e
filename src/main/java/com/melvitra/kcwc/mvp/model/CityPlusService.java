package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service of the CityPlus requests.
 */
public interface CityPlusService {

    @GET("common/city/getCity")
    Observable<CityModel> getCity(@Query("token") String token, @Query("city_id") int cityId, @Query("lat") String lat);
}
