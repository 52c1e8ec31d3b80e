/*
 * Retrofit interface with one GET call that fetches a page of BrowseMeModel records, sending
 * token, page and pageSize as query parameters.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BrowseMeService {

    @GET("/user/BrowseHistory/browseMe")
    Observable<ResponseMessage<BrowseMeModel>> getBrowseMe(@Query("token") String token,
                                                  @Query("page") int page, @Query("pageSize") int pageSize);
}
