package com.melvitra.kcwc.mvp.model;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service of the StoreBelow requests.
 */
public interface StoreBelowService {

    @GET("store/below/getStoreFilterParams")
    Observable<ResponseMessage<StoreFilterParamModel>> getStoreFilterParams(@Query("token") String token);

    /**
     * Adds a car that the user's store shows (SponsorStoreBelowActivity): token, car_id (0 when
     * only a series was chosen), car_name, series_id, series_name, factory_id, vehicle_type,
     * appearance_color_name/value/img, interior_color_name/value/img, status "1" save or "2" publish.
     */
    @GET("store/below/getCreate")
    Observable<BaseBean> getCreate(@QueryMap Map<String, String> params);

    /**
     * One car of the store as saved by getCreate, for editing (CompileStoreBelowActivity).
     */
    @GET("store/below/getEditCar")
    Observable<ResponseMessage<CompileStoreBean>> getEditCar(@Query("token") String token, @Query("id") String id);

    /**
     * Saves an edited store car: id plus the fields getCreate takes.
     */
    @GET("store/below/getUpdate")
    Observable<BaseBean> getUpdate(@QueryMap Map<String, String> params);
}
