/*
 * Fetches the manage log for one customer by int id, returned inside a ResponseMessage envelope.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BelongLogService {
    @GET("orgshop/customer/manageList")
    Observable<ResponseMessage<BelongLogModel>> getBelongLog(@Query("token") String token, @Query("id") int id);
}
