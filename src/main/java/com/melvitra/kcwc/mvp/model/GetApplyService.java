/*
 * Retrofit GET to car/consumersale/getapplys with token and apply_id as query parameters, emitting
 * ResponseMessage<GetApplyModel> through RxJava.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetApplyService {
    @GET(value = "car/consumersale/getapplys")
    Observable<ResponseMessage<GetApplyModel>> getApply(@Query(value = "token") String token,
                                                         @Query(value = "apply_id") int applyId);
}
