/*
 * Retrofit POST to the cacheEdit endpoint, where each map entry becomes one form field.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TestDriveSaveBoxService {

    @FormUrlEncoded
    @POST("/thread/app_play/cacheEdit")
    public Observable<ResponseMessage<Object>> saveBox(@FieldMap Map<String,Serializable>  fields);
}
