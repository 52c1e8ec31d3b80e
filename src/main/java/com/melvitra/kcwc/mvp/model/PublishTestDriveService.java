/*
 * Declares Retrofit endpoints for the app_play thread, whose create, cache and edit calls post a
 * form-field map, and for reading road-book punch data by GET.
 */
package com.melvitra.kcwc.mvp.model;

import com.melvitra.kcwc.friend.carplay.roadbook.daka.RoadBookDetail;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface PublishTestDriveService {

    /**
     * Each map entry is written as one form field, with its value converted to a string by
     * Retrofit.
     */
    @FormUrlEncoded
    @POST(value = "/thread/app_play/create")
    Observable<ResponseMessage<Object>> postPublishTestDrive(@FieldMap Map<String, Serializable> mapSerializable);

    /**
     * postEditBox targets the cache path, while postEditTestDrive targets editPost.
     */
    @FormUrlEncoded
    @POST(value = "/thread/app_play/cache")
    Observable<ResponseMessage<Object>> postEditBox(@FieldMap Map<String, Serializable> mapSerializable);

    @FormUrlEncoded
    @POST(value = "/thread/app_play/editPost")
    Observable<ResponseMessage<Object>> postEditTestDrive(@FieldMap Map<String, Serializable> mapSerializable);

    /**
     * Every map entry becomes a query parameter, so the caller decides which keys are sent.
     */
    @GET(value = "/thread/roadbook_line/punchList")
    Observable<ResponseMessage<RoadBookDetail>> getpunchList(@QueryMap Map<String, String> query);

    /**
     * 获取可以打卡的路书
     *
     * @param token 用户令牌
     * @param org_id 公会ID
     */
    @GET(value = "thread/roadbook_punch/beenlists")
    Observable<ResponseMessage<RoadmapBeenlistModel>> getRoadBookBeenlist(@Query(value = "token") String token,@Query(value = "org_id") String org_id,@Query(value = "page") int page,@Query(value = "pageSize") int pageSize);

}
