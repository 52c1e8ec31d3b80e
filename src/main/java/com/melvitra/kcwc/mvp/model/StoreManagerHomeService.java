/*
 * Retrofit interface that GETs the home screen data for one organisation id and a token, wrapped
 * in a ResponseMessage.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StoreManagerHomeService {

    @GET("orgshop/detail/appIndex")
    Observable<ResponseMessage<StoreManagerHomeModel>> getStoreManagerHome(
            @Query("org_id") int orgid,
            @Query("token") String token
            );

}
