/*
 * Retrofit service that posts a form-encoded field map to friend/friend/edit, resolved relative to
 * the base URL path, and emits the wrapped AddCustomerModel reply.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EditCustomerService {

    @POST("friend/friend/edit")
    @FormUrlEncoded
    Observable<ResponseMessage<AddCustomerModel>> saveCustomerDetail(@FieldMap Map<String, Serializable> map);

}
