/*
 * Saves a self-drive draft by posting every map entry as a form field.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SelfDriveSaveBoxService {

    /**
     * Each value is turned into text by Retrofit before it is sent.
     */
    @POST("/thread/app_cycle/cacheEdit")
    @FormUrlEncoded
    Observable<ResponseMessage<Object>> saveBox(@FieldMap Map<String, Serializable> filed);
}
