/*
 * Retrofit GET of the customer source list, sent with a token query parameter and delivered as an
 * Observable.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CustomSourceService {

    @GET("orgshop/customer/customerFrom")
    Observable<CustomSourceModel> getCustomSource(@Query("token") String token);
}
