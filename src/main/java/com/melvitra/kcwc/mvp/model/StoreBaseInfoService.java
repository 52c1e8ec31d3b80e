/*
 * Posts store details to orgshop/detail/save, where each key-value pair in params becomes one form
 * field, so callers choose every field name, token included.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StoreBaseInfoService {
    @FormUrlEncoded
    @POST("orgshop/detail/save")
    Observable<StoreBaseInfoModel> getStoreBaseInfo(
            @FieldMap Map<String, String> params
    );
}
