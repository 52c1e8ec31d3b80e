/*
 * Retrofit GET that fetches the parameter tree for one series id, decoded as MotoParamModel.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MotoParamService {
    /**
     * 获取车系参数
     */
    @GET("car/car/Params")
    Observable<ResponseMessage<MotoParamModel>> getMotoParam(@Query("id") String id);
}
