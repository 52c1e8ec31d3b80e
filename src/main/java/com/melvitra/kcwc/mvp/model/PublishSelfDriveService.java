/*
 * Declares Retrofit endpoints for the app_cycle and activity threads: create, cache and edit posts
 * sent as form-field maps, plus one GET that loads a cached activity. Paths with a leading slash
 * resolve from the host root, and paths without one resolve against the base URL's path, which
 * matters if the base URL has a path segment.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PublishSelfDriveService {

    @FormUrlEncoded
    @POST(value = "/thread/app_cycle/create")
    Observable<ResponseMessage<Object>> postPublishSelfDrive(@FieldMap Map<String, Serializable> mapSerializable);

    @FormUrlEncoded
    @POST(value = "/thread/app_cycle/cache")
    Observable<ResponseMessage<Object>> postEditBox(@FieldMap Map<String, Serializable> mapSerializable);

    @FormUrlEncoded
    @POST(value = "/thread/app_cycle/editPost")
    Observable<ResponseMessage<Object>> postEditSelfDrive(@FieldMap Map<String, Serializable> mapSerializable);


    @FormUrlEncoded
    @POST(value = "thread/activity/cache")
    Observable<ResponseMessage<ActivityReleaseModel>> postCreateCache(@FieldMap Map<String, String> map);

    /**
     * Two methods post to the same editPost path and differ only in how the response body is
     * typed, so choose by the expected data shape.
     */
    @FormUrlEncoded
    @POST(value = "thread/activity/editPost")
    Observable<ResponseMessage<Object[]>> postCacheCreateOne(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(value = "thread/activity/editPost")
    Observable<ResponseMessage<PublishEssayResult>> postCacheCreate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(value = "thread/activity/create")
    Observable<ResponseMessage<PublishEssayResult>> postCreateActivity(@FieldMap Map<String, String> map);

    /**
     * The parameter named type is sent as the id query value.
     */
    @GET(value = "thread/activity/edit")
    Observable<ResponseMessage<ActivityCacheModel>> getActivityCache(@Query(value = "id") String type, @Query(value = "token") String token);
}
