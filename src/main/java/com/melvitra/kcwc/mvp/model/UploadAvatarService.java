/*
 * Declares Retrofit endpoints that return RxJava Observables. All three uploadImage overloads POST
 * to attachment/upload, either as a raw body or as multipart with module, itemid and token parts.
 * getInputStream sends a GET to any absolute URL and yields the raw body, and uploadFile posts a
 * single image part to a separate path.
 */
package com.melvitra.kcwc.mvp.model;

import com.melvitra.kcwc.entity.PathItem;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface UploadAvatarService {
    @POST("attachment/upload")
    Observable<ResponseMessage<PathItem>> uploadImage(@Body RequestBody img);


    /**
     * The quoted text inside the part name is carried into the Content-Disposition header, so the
     * file part always goes out under one fixed file name.
     */
    @Multipart
    @POST("attachment/upload")
    Observable<ResponseMessage<PathItem>> uploadImage(@Part("file\"; filename=\"img_file.png") RequestBody img,@Part("module") RequestBody module,@Part("itemid") RequestBody itemid,@Part("token")RequestBody token);


    /**
     * Takes a prebuilt MultipartBody.Part, so the caller sets the part's name, file name and media
     * type.
     */
    @Multipart
    @POST("attachment/upload")
    Observable<ResponseMessage<PathItem>> uploadImage(@Part MultipartBody.Part video, @Part("module") RequestBody module, @Part("itemid") RequestBody itemid, @Part("token")RequestBody token);

    @GET
    Observable<ResponseBody> getInputStream(@Url String url);

    @Multipart
    @POST("publics/public_interface/uplod_file")
    Observable<ResponseMessage> uploadFile(@Part("file\"; filename=\"avatar.png\"") RequestBody img);

}
