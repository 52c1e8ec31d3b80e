/*
 * Searches customers by keywords through the same orgshop/customer/CustomerList endpoint as
 * StoreCustomManagerService and parses into StoreCustomManagerModel as well. The page size is sent
 * under page_size rather than pageSize.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @Description: 搜索客户
 */
public interface StoreCustomSeekService {
    @GET("orgshop/customer/CustomerList")
    Observable<ResponseMessage<StoreCustomManagerModel>> getStoreCustomSeek(
            @Query("token") String token,
            @Query("saler_id") String salerId,
            @Query("keywords") String keywords,
            @Query("page") int page,
            @Query("page_size") int pageSize
    );
}
