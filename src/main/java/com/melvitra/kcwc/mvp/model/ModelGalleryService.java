/*
 * Retrofit endpoints for reading and saving a gallery; each call runs when its Observable is
 * subscribed, and every reply is wrapped in ResponseMessage.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ModelGalleryService {

    /**
     * Reads the same path that updateGallery posts to, but decodes the payload as
     * StoreExhibitionGalleryModel.
     */
    @GET("photograph/model/imageManage")
    Observable<ResponseMessage<StoreExhibitionGalleryModel>> getGallery(@Query("id") String id, @Query("token") String token);

    /**
     * Sends id, image and token as a form-encoded body; the reply payload is left untyped.
     */
    @FormUrlEncoded
    @POST("photograph/model/imageManage")
    Observable<ResponseMessage<Object>> updateGallery(@Field("id") String id, @Field("image") String image,
                                             @Field("token") String token);
}
