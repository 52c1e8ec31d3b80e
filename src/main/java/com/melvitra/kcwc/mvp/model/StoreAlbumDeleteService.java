/*
 * Posts token and photoid as form fields to orgshop/detail/delPhoto and emits the parsed
 * StoreAlbumDeleteModel through an RxJava Observable.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @Description: 相册管理 删除图片组
 */
public interface StoreAlbumDeleteService {
    @FormUrlEncoded
    @POST("orgshop/detail/delPhoto")
    Observable<StoreAlbumDeleteModel> delete(
            @Field("token") String token,
            @Field("photoid") int photoid
    );
}
