/*
 * Sends a GET to orgshop/customer/userDetail for the given customer id. The body is parsed as
 * ResponseMessage wrapping StoreCustomBaseInfoModel.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @Description: 客户管理-->客户基本信息
 */
public interface StoreCustomBaseInfoService {
    @GET("orgshop/customer/userDetail")
    Observable<ResponseMessage<StoreCustomBaseInfoModel>> getStoreCustomBaseInfo(
            @Query("token") String token,
            @Query("id") int id
    );
}
