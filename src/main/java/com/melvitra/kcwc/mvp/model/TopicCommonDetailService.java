/*
 * Declares the Retrofit endpoints around one topic: loading its detail feed, pinning a post,
 * following and unfollowing, listing its members near a location, adding, listing, reviewing and
 * removing sub-hosts, editing the topic and applying for host or super-topic status. Each method
 * returns an RxJava Observable, and the request is sent only when that Observable is subscribed.
 * GET methods put their arguments in the query string, while every POST method is marked
 * @FormUrlEncoded so its @Field values travel in a form body. Every call takes the login token as
 * its first argument. Every POST returns a BaseArryBean, and every GET wraps its payload in
 * ResponseMessage. The two getTopicCarFriend overloads hit the same path; only one sends page and
 * pageSize, and it sends them as strings, whereas getTopicDetail takes them as ints.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 话题详情
 */

public interface TopicCommonDetailService {
    /**
     * 话题详情
     *
     * @param title      话题名称
     * @param topicId    话题id
     * @param model      thread 综合|recommend  头条 ， essay 随手拍
     * @param type       3 头条  5 随手拍
     * @param orderBy    排序方式
     */
    @GET("/thread/topic/detail")
    Observable<ResponseMessage<TopicCommonDetailModel>> getTopicDetail(@Query("token") String token,
                                                                       @Query("topic_title") String title,
                                                                       @Query("topic_id") String topicId,
                                                                       @Query("page") int page,
                                                                       @Query("pageSize") int pageSize,
                                                                       @Query("model") String model,
                                                                       @Query("type") int type,
                                                                       @Query("order") String orderBy);



    /**
     * 话题置顶
     */
    @FormUrlEncoded
    @POST("/thread/topic/top")
    Observable<BaseArryBean> topicTop(@Field("token") String token,
                                      @Field("thread_id") String thread_id,
                                      @Field("topic_id") String topic_id);

    /**
     * 话题关注
     */
    @FormUrlEncoded
    @POST("/thread/topic/attention")
    Observable<BaseArryBean> postTopicAttention(@Field("token") String token,
                                                @Field("topic_id") String topic_id);

    /**
     * 取消话题关注
     */
    @FormUrlEncoded
    @POST("/thread/topic/attention_delete")
    Observable<BaseArryBean> postTopicCancelAttention(@Field("token") String token,
                                                @Field("topic_id") String topic_id);

    /**
     * 获取话题车友
     *
     * @param topicId   话题id
     * @param longitude 经度
     * @param latitude  纬度
     */
    @GET("/thread/topic/carFriend")
    Observable<ResponseMessage<TopicCarFriendModel>> getTopicCarFriend(@Query("token") String token,
                                                                       @Query("topic_id") String topicId,
                                                                       @Query("longitude") String longitude,
                                                                       @Query("latitude") String latitude,
                                                                       @Query("page") String page,
                                                                       @Query("pageSize") String pageSize);

    /**
     * 获取话题车友不用分页
     *
     * @param topicId   话题id
     * @param longitude 经度
     * @param latitude  纬度
     */
    @GET("/thread/topic/carFriend")
    Observable<ResponseMessage<TopicCarFriendModel>> getTopicCarFriend(@Query("token") String token,
                                                                       @Query("topic_id") String topicId,
                                                                       @Query("longitude") String longitude,
                                                                       @Query("latitude") String latitude);

    /**
     * 申请话题小号
     *
     * @param topicId 话题id
     * @param userId  申请人用户id
     */
    @FormUrlEncoded
    @POST("/thread/topic/addSubCompere")
    Observable<BaseArryBean> addSmallHost(@Field("token") String token,
                                          @Field("topic_id") String topicId,
                                          @Field("user_id") String userId);

    /**
     * 获取申请话题小号列表
     */
    @GET("/thread/topic/listForAddCompere")
    Observable<ResponseMessage<List<User>>> getSmallHostList(@Query("token") String token,
                                                             @Query("topic_id") String topic_id,
                                                             @Query("keyword") String keyword);

    /**
     * 主持人管理
     */
    @GET("/thread/topic/compereList")
    Observable<ResponseMessage<HostManageModel>> getHostManageList(@Query("token") String token,
                                                                   @Query("topic_id") String topic_id);

    /**
     * 删除小号
     */
    @FormUrlEncoded
    @POST("/thread/topic/delSubCompere")
    Observable<BaseArryBean> removeHost(@Field("token") String token,
                                        @Field("apply_id") String apply_id);


    /**
     * 申请话题小号审核
     *
     * @param apply_id 申请id
     * @param type     审核类型
     */
    @FormUrlEncoded
    @POST("/thread/topic/reviewSubCompere")
    Observable<BaseArryBean> reviewHost(@Field("token") String token,
                                        @Field("apply_id") String apply_id,
                                        @Field("check_status") String type);


    @FormUrlEncoded
    @POST("/thread/topic/update")
    Observable<BaseArryBean> updateTopic(@Field("token") String token,
                                         @Field("cover") String cover,
                                         @Field("id") String id,
                                         @Field("intro") String intro);

    /**
     * 申请话题
     */
    @FormUrlEncoded
    @POST("/thread/topic/apply")
    Observable<BaseArryBean> getApplyHost(@Field("token") String token,
                                          @Field("topic_id") String topic_id);

    /**
     * 升级超级话题
     */
    @FormUrlEncoded
    @POST("/thread/topic/superTopicApply")
    Observable<BaseArryBean> postApplySupperTopic(@Field("token") String token,
                                                  @Field("topic_id") String topic_id);

}
