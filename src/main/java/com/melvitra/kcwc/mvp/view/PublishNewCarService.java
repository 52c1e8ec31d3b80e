/*
 * Defines Retrofit endpoints that return RxJava Observables, each wrapping a ResponseMessage. They
 * cover a form-encoded create request, a detail lookup by token and id, and a form-encoded edit
 * request. As with Retrofit's usual RxJava adapter, no request is sent until something subscribes
 * to the returned Observable.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.EditNewCarBean;
import com.melvitra.kcwc.mvp.model.PublishModelBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PublishNewCarService {


    /**
     * 个人中心新车爆料，发布页面接口
     */
    @FormUrlEncoded
    @POST("photograph/New_car/create")
    Observable<ResponseMessage<PublishModelBean>> uploadPublishNewCar(@FieldMap Map<String, Serializable> Map);

    /**
     * 个人中心新车爆料，修改页面详情接口
     */
    @GET("photograph/New_car/detail")
    Observable<ResponseMessage<EditNewCarBean>> editNewCar(@Query("token") String token, @Query("id") String nid);


    /**
     * Takes the same form-encoded shape as the create call, where each map entry becomes a form
     * field. The reply is also parsed as a ResponseMessage of PublishModelBean, so only the path
     * differs.
     */
    @FormUrlEncoded
    @POST("photograph/New_car/edit")
    Observable<ResponseMessage<PublishModelBean>> editUploadPublishNewCar(@FieldMap Map<String, Serializable> map);

}
