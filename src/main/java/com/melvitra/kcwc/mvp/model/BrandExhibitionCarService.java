/*
 * Requests the hall header using query parameters that the caller builds and passes as a map, and
 * emits a ResponseMessage-wrapped model.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 车展品牌
 */
public interface BrandExhibitionCarService {
    @GET("event/Photo/hallhead")
    Observable<ResponseMessage<BrandExhibitionCarModel>> getBrandExhibitionCar(@QueryMap Map<String, String> map);
}
