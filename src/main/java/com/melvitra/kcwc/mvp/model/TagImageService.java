/*
 * Retrofit interface for image tags: a form-encoded POST creates tags for an image key and link,
 * and a GET reads the tag data back for that key.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TagImageService {

    /**
     * The four values go out as form fields, and the reply body is left as a plain Object.
     */
    @FormUrlEncoded
    @POST("attachment/img_tag/create")
    Observable<ResponseMessage<Object>> createTag(
            @Field("token") String token, @Field("key") String key, @Field("link_url") String link_url, @Field("tags") String tags);

    @GET("attachment/img_tag/detail")
    Observable<ResponseMessage<TagImageModel>> getTagImageData(@Query("token") String token, @Query("key") String key);
}
