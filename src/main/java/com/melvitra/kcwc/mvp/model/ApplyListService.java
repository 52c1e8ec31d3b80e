package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Desction:获取审核报名列表
 */
public interface ApplyListService {
    /**
     * This path begins with a slash, so Retrofit resolves it from the host root and drops any path
     * segment in the base URL. The other methods here use relative paths. It parses into the same
     * ApplyListModel as getApplyLists.
     */
    @GET("/thread/app_activity_apply/lists")
    Observable<ResponseMessage<ApplyListModel>> getApplyList(@Query("token") String token, @Query("id") String id);

    /**
     * 审核报名列表
     *
     * @param token token
     * @param id    报名id
     */
    @GET("thread/activity_apply/lists")
    Observable<ResponseMessage<ApplyListModel>> getApplyLists(@Query("token") String token, @Query("id") String id);

    /**
     * 审核报名
     *
     * @param token  token
     * @param id     id
     * @param status 状态 1通过 0失败，2:拉黑)
     */
    @GET("thread/activity_apply/check")
    Observable<BaseBean> getCheck(@Query("token") String token, @Query("id") String id, @Query("status") int status);

    /**
     * 关注
     *
     * @param token    token
     * @param followId 关注的id
     */
    @FormUrlEncoded
    @POST("user/follow")
    Observable<BaseBean> getFollow(@Field("token") String token, @Field("follow_id") String followId);

    /**
     * 取消关注
     *
     * @param token    token
     * @param followId 关注的id
     */
    @FormUrlEncoded
    @POST("user/follow/cancel")
    Observable<BaseBean> getCancel(@Field("token") String token, @Field("follow_id") String followId);

    /**
     * 获取是否关注
     *
     * @param token    token
     * @param followId 关注的id
     */
    @GET("user/follow/relation")
    Observable<RelationBean> getFollowRelation(@Query("token") String token, @Query("follow_id") String followId);


    /**
     * 审核报名
     *
     * @param token  token
     * @param id     id
     * @param status 状态 1通过 0失败 2拒绝)
     */
    @GET("thread/activity_apply/check")
    Observable<ResponseMessage<List<Object>>> getNewCheck(@Query("token") String token, @Query("id") String id, @Query("status") int status, @Query("reject_reason") String reject_reason);

}
