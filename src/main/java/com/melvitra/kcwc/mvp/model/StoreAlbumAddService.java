/*
 * Retrofit interface that posts photoName and token as form fields to orgshop/detail/addPhoto and
 * emits the parsed StoreAlbumAddModel through an RxJava Observable.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @Description: 相册管理 新增图片组
 */
public interface StoreAlbumAddService {
    @FormUrlEncoded
    @POST("orgshop/detail/addPhoto")
    Observable<StoreAlbumAddModel> getStoreAlbumAdd(
            @Field("photoName") String photoName, @Field("token") String token
    );
}
