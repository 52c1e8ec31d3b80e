/*
 * Declares Retrofit endpoints for creating, editing and loading a photograph model. Each call
 * returns a cold RxJava Observable, so no request is sent until it is subscribed.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PublishModelService {

    /**
     * Edit and create post the same kind of form-field map and share the PublishModelBean response
     * type.
     */
    @FormUrlEncoded
    @POST(value = "photograph/model/edit")
    Observable<ResponseMessage<PublishModelBean>> editUploadPublishModel(
            @FieldMap Map<String,Serializable> mapSerializable);

    @FormUrlEncoded
    @POST(value = "photograph/model/create")
    Observable<ResponseMessage<PublishModelBean>> uploadPublishModel(
            @FieldMap Map<String,Serializable> mapSerializable);

    @GET(value = "photograph/model/detail")
    Observable<ResponseMessage<EditModelBean>> editModel(@Query(value = "token") String token,@Query(value = "id") String id);

}
