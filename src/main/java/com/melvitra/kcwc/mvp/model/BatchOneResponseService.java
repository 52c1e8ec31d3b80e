/*
 * Posts a form-encoded reply made of token, id and text to orgshop/reply/addReply, and emits the
 * untyped BatchOneResponseModel envelope.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BatchOneResponseService {
    @FormUrlEncoded
    @POST("orgshop/reply/addReply")
    Observable<BatchOneResponseModel> reply(@Field("token") String token, @Field("id") String id, @Field("text") String text);
}
