/*
 * Sends a GET to orgshop/customer/CustomerList filtered by saler_id and source_type, both sent as
 * strings, with page and pageSize. The body is parsed as ResponseMessage wrapping
 * StoreCustomManagerModel.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StoreCustomManagerService {
    @GET("orgshop/customer/CustomerList")
    Observable<ResponseMessage<StoreCustomManagerModel>> getStoreCustomManager(
            @Query("token") String token,
            @Query("saler_id") String salerId,
            @Query("source_type") String sourceType,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );
}
