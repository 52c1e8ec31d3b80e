/*
 * Declares one Retrofit call that sends a GET to roadbook/index/map, relative to the client's base
 * URL, with six query parameters, and returns an RxJava Observable that emits the wrapped response
 * once it is decoded.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LineDataService {

    /**
     * Two coordinate pairs are sent, longitude/latitude and lat/lng, and the caller fills each
     * one; Retrofit leaves out any String parameter passed as null, while bookId as an int is
     * always sent.
     */
    @GET(value = "roadbook/index/map")
    Observable<ResponseMessage<LineDataModel>> getLineData(@Query(value = "token") String token,
                                                           @Query(value = "longitude") String longitude,
                                                           @Query(value = "latitude") String latitude,
                                                           @Query(value = "bookId") int bookID,
                                                           @Query(value = "lat") String lat,
                                                           @Query(value = "lng") String lng);
}
