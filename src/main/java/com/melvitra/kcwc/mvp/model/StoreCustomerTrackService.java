/*
 * Sends a GET to orgshop/customer/latentList with token, search_value, page and pageSize. The
 * response is parsed as ResponseMessage wrapping StoreCustomManagerModel, not
 * StoreCustomerTrackModel.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @Description: 未分配客户 列表
 */
public interface StoreCustomerTrackService {
    @GET("orgshop/customer/latentList")
    Observable<ResponseMessage<StoreCustomManagerModel>> getStoreCustomerTrack(
            @Query("token") String token,
            @Query("search_value") String searchValue,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );
}
