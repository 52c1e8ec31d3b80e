/*
 * Retrofit interface that posts a form-encoded photo save. It sends id as an int here, where the
 * delete call sends it as a String.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StoreSavePhotoService {
    @FormUrlEncoded
    @POST("orgshop/detail/savePhoto")
    Observable<ResponseMessage<StoreSavePhotoModel>> savePhoto(
            @Field("token") String token,
            @Field("id") int id,
            @Field("img") String img);

}
