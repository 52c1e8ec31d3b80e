/*
 * Retrofit interface for reading and replacing the image sets of two kinds of item, new cars and
 * models. Each kind has one path used two ways: GET with query parameters reads the gallery, and
 * form-encoded POST with the same path writes it. Every call returns an RxJava Observable of the
 * wrapped server response.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NewCarGalleryService {


    /**
     * FormUrlEncoded is required for the Field parameters; the whole image set is sent as one
     * string value.
     */
    @FormUrlEncoded
    @POST("photograph/New_car/imageManage")
    Observable<ResponseMessage<Object>> updateGallery(@Field("id") String id, @Field("image") String image, @Field("token") String token);

    @GET("photograph/New_car/imageManage")
    Observable<ResponseMessage<StoreExhibitionGalleryModel>> getGallery(@Query("id") String id, @Query("token") String token);

    /**
     * Same path pattern as the new-car calls, but the model gallery is read into ImgModel instead
     * of StoreExhibitionGalleryModel.
     */
    @GET("photograph/model/imageManage")
    Observable<ResponseMessage<ImgModel>> getModelGallery(@Query("id") String id, @Query("token") String token);

    @FormUrlEncoded
    @POST("photograph/model/imageManage")
    Observable<ResponseMessage<Object>> updateModelGallery(@Field("id") String id, @Field("image") String image, @Field("token") String token);

}
