/*
 * Retrofit interface fetching one page of tracked customers, wrapped in ResponseMessage, as an
 * RxJava Observable.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PotentialCustomerTrackService {

    @GET("friend/latent")
    Observable<ResponseMessage<CustomerTrackModel>> getTrackList(@Query("token") String token, @Query("page") int page);
}
