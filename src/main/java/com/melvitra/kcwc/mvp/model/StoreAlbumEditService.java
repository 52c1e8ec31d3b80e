/*
 * Posts token, photoName and the photoid argument to orgshop/detail/editPhoto. The photoid goes
 * under the form key storephotoid, and the body is parsed as StoreAlbumEditModel.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StoreAlbumEditService {
    @FormUrlEncoded
    @POST("orgshop/detail/editPhoto")
    Observable<StoreAlbumEditModel> edit(
            @Field("token") String token,
            @Field("storephotoid") int photoid,
            @Field("photoName") String photoName
    );
}
