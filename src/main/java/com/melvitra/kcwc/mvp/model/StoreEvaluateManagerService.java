/*
 * Retrofit interface that GETs the evaluation list for a token, a type and a page, and emits it
 * inside a ResponseMessage.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StoreEvaluateManagerService {

    @GET("orgshop/reply/commentList")
    Observable<ResponseMessage<StoreEvaluateManagerModel>> getEvaluateList(
            @Query("token") String to,
            @Query("type") int  type,
            @Query("page") int page,
            @Query("pageSize") int psize
            );

}
