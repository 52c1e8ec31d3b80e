/*
 * Retrofit interface that posts a form-encoded delete request and emits the bare
 * StoreDeletePhotoModel reply, with no ResponseMessage wrapper around it.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StoreDeletePhotoService {
    @FormUrlEncoded
    @POST("orgshop/detail/delImg")
    Observable<StoreDeletePhotoModel> deletePhoto(
            @Field("token") String token,
            @Field("id") String  id,
            @Field("photoid") int photoid);

}
