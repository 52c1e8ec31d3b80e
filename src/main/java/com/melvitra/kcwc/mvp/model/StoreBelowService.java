package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service of the StoreBelow requests.
 */
public interface StoreBelowService {

    @GET("store/below/getStoreFilterParams")
    Observable<ResponseMessage<StoreFilterParamModel>> getStoreFilterParams(@Query("token") String token);
}
