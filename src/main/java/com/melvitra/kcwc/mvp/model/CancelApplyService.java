/*
 * Retrofit interface with one GET that sends token, apply_id and reason and parses the body as
 * CommonEmptyModel, without ResponseMessage.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CancelApplyService {

    @GET("car/consumersale/cancelapply")
    Observable<CommonEmptyModel> cancelApply(@Query("token") String token,
                                    @Query("apply_id") int apply_id,
                                    @Query("reason") String reason);
}
