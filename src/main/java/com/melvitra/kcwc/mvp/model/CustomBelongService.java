/*
 * Retrofit GET of the customer relationship, sent with a token query parameter and delivered as an
 * RxJava Observable.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CustomBelongService {

    @GET("orgshop/customer/customerRelationship")
    Observable<CustomBelongModel> getCustomBelong(@Query("token") String token);
}
