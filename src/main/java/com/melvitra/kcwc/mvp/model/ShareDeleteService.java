/*
 * Deletes a shared post by id.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShareDeleteService {

    /**
     * 请求数据
     */
    @GET("thread/cycle/deleteshare")
    Observable<ShareDeleteModel> getShareDelete(@Query("token") String token,
                                                   @Query("id") String id);

}
