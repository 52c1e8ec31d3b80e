/*
 * Retrofit endpoints for composing a roadbook: address suggestions by keyword, nearby hot
 * organisations, topic search, loading a roadbook to edit, and publishing one as a form post.
 * Publishing sends each map entry as a form field, and Retrofit rejects a map with a null key or
 * value.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RoadBookService {

    /**
     * Paths start with a slash, so Retrofit resolves them from the host root of the base URL; null
     * query arguments are left out of the URL.
     */
    @GET("/thread/roadbook/assistant")
    Observable<ResponseMessage<List<RoadBookAddressModel>>>
            getRoadBookAddress(@Query("token") String token, @Query("keyword") String address);
    @GET("/store/organization/hotOrg")
    Observable<ResponseMessage<List<RoadBookOrgModel>>>
        getRoadBookOrg( @Query("lat") String lat , @Query("lng") String lng);
    //Topic get list
    @GET("/thread/lists/topic_search")
    Observable<ResponseMessage<List<RoadBookTopicModel>>>
            getRoadBookTopic(@Query("title") String title);

    //RoadBook Edit
    @GET("/thread/roadbook/edit")
    Observable<ResponseMessage<RoadBookModel>>
            getRoadBookEdit(@Query("token") String token , @Query("id")String id);
    // RoadBook post
    @FormUrlEncoded
    @POST("/thread/roadbook/publish")
    Observable<ResponseMessage<SimpleJifenModel>>
        postRoadBook(@FieldMap Map<String, Serializable> params);
}
