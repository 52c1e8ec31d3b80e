/*
 * Retrofit endpoint that fetches one apply record, sending the int argument as the apply_id query
 * parameter together with the token.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 微展厅 -- 我的信息列表
 */
public interface MyExhibitionInfoService {
    @GET("car/consumersale/getapply")
    Observable<ResponseMessage<MyExhibitionInfoModel>> getInfo(@Query("token") String token,
            @Query("apply_id") int offerId);
}
