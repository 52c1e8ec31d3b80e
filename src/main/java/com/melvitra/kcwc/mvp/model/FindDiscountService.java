/*
 * Pages the data lists of an event, filtered by type and brand.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service of the FindDiscount requests.
 */
public interface FindDiscountService {

    /**
     * type and page are Integer, so Retrofit leaves either out of the query when it is null, while
     * the int pageSize is always sent.
     */
    @GET("coupon/event/getEventDataLists")
    Observable<ResponseMessage<LimitDiscountEveModel>> getEventDataLists(@Query("event_id") String eventId, @Query("type") Integer type, @Query("brand_id") String brandId, @Query("page") Integer page, @Query("pageSize") int pageSize);
}
