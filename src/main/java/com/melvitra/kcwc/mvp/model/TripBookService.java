/*
 * Declares two paged GET endpoints under thread/roadbook. One lists CheyouModel items, and the
 * other returns a TripBookModel page, with recommend and _sort sent as query strings.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import java.util.ArrayList;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service of the TripBook requests.
 */
public interface TripBookService {

    @GET("thread/roadbook/getTripCheyouList")
    Observable<ResponseMessage<ArrayList<CheyouModel>>> getTripCheyouList(@Query("page") int page);

    @GET("thread/roadbook/getripBookRecomenList")
    Observable<ResponseMessage<TripBookModel>> getripBookRecomenList(@Query("recommend") String recommend, @Query("_sort") String _sort, @Query("page") int page);
}
