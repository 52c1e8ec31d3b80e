/*
 * Sends a GET to store/photo/categoryList, passing the groupId argument under the query key
 * category_id, together with token, page and pageSize.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StoreAlbumDetailService {
    @GET("store/photo/categoryList")
    Observable<StoreAlbumDetailModel> getStoreAlbumDetail(
            @Query("token") String token,
            @Query("category_id") int groupId,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );
}
