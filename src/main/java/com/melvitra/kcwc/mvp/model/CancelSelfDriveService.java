/*
 * Retrofit interface whose two GET methods call the same cancelApply endpoint with the same token
 * and id parameters and the same untyped response.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CancelSelfDriveService {
    @GET("thread/activity_apply/cancelApply")
    Observable<ResponseMessage<Object>> getCancel(@Query("token") String token,
                                         @Query("id") String id);

    @GET("thread/activity_apply/cancelApply")
    Observable<ResponseMessage<Object>> cancelActivityApply(@Query("token") String token, @Query("id") String id);
}
