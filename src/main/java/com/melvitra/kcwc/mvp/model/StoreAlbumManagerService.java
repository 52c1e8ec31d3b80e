/*
 * Fetches an org's albums with a GET to store/photo/Lists using token and org_id. The body is
 * parsed as ResponseMessage wrapping StoreAlbumManagerModel.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StoreAlbumManagerService {
    @GET("store/photo/Lists")
    Observable<ResponseMessage<StoreAlbumManagerModel>> getStoreAlbumManager(
            @Query("token") String token,
            @Query("org_id") int orgId
    );
}
