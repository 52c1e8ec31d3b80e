package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service of the FindDiscount requests.
 */
public interface FindDiscountService {

    @GET("coupon/event/getEventDataLists")
    Observable<ResponseMessage<LimitDiscountEveModel>> getEventDataLists(@Query("city_id") String cityId, @Query("type") Integer type, @Query("keywords") String keywords, @Query("page") Integer page, @Query("p4") int p4);
}
