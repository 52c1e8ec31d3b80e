/*
 * Retrofit interface with one GET call that fetches certificate details into CarCertDetailModel.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CarCertDetailService {

    @GET("cert/cert/details")
    Observable<ResponseMessage<CarCertDetailModel>> getCertDetail(@Query("is_need_receive") String is_need_receive,
                                                         @Query("id") String order_id,
                                                         @Query("is_need_tongji") String is_need_tongji,
                                                         @Query("code") String code,
                                                         @Query("token") String token);
}
