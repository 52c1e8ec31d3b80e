/*
 * Declares the Retrofit endpoints for comments: liking, listing comments, likes and evaluations,
 * deleting, and publishing. Each method returns an Observable of a ResponseMessage wrapper, and
 * its request is sent when the Observable is subscribed.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the Comment requests.
 */
public interface CommentService {

    @FormUrlEncoded
    @POST("comment/comment/executePraise")
    Observable<ResponseMessage<LikeBean>> executePraise(@Field("id") String id, @Field("token") String token);

    /**
     * Same path as the two-argument overload plus a type form field; Retrofit treats the two as
     * separate methods.
     */
    @FormUrlEncoded
    @POST("comment/comment/executePraise")
    Observable<ResponseMessage<LikeBean>> executePraise(@Field("id") String id, @Field("type") String type, @Field("token") String token);

    /**
     * token is typed Object, so Retrofit sends its toString(); a null token is left out of the
     * query.
     */
    @GET("comment/comment/getCommentList")
    Observable<ResponseMessage<CommentModel>> getCommentList(@Query("token") Object token, @Query("module") String module, @Query("id") String id, @Query("sort") String sort, @Query("vehicle_type") String vehicleType, @Query("page") int page, @Query("pagesize") int pageSize);

    /**
     * Here page is a String, unlike the int pages of the other list calls, and token is again an
     * Object.
     */
    @GET("comment/comment/getLikeList")
    Observable<ResponseMessage<LikeListModel>> getLikeList(@Query("obj_id") String objId, @Query("type") String type, @Query("page") String page, @Query("token") Object token);

    @GET("comment/comment/getEvaluateList")
    Observable<ResponseMessage<CommentModel>> getEvaluateList(@Query("token") String token, @Query("module") String module, @Query("obj_id") String objId, @Query("vehicle_type") String vehicleType, @Query("page") int page, @Query("pagesize") int pageSize);

    @FormUrlEncoded
    @POST("comment/comment/deleteComment")
    Observable<ResponseMessage<Object>> deleteComment(@Field("id") String id, @Field("owner_id") String ownerId, @Field("token") String token);

    /**
     * Each map entry becomes a form field; Retrofit rejects a null key or value in a FieldMap.
     */
    @FormUrlEncoded
    @POST("comment/comment/publish")
    Observable<ResponseMessage<PublishCommentResult>> publishComment(@FieldMap Map<String, String> params);
}
