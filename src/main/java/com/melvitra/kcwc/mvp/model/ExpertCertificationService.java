/*
 * Retrofit interface that posts the given map as form-encoded fields and emits the parsed
 * certification response as an Observable.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ExpertCertificationService {

    @POST("ask/Askexpert/add")
    @FormUrlEncoded
    Observable<ExpertCertificationModel> expertCertification(@FieldMap Map<String, Serializable> params);
}
