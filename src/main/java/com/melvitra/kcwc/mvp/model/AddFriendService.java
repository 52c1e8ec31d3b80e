package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 添加好友相关接口
 */
public interface AddFriendService {

    /**
     * 获取推荐好友的列表
     * @param token
     * @param page
     * @return
     */
    @GET("user/follow/recommendFind")
    public Observable<ResponseMessage<ResponsePageData<RecommendFriend>>> getRecommendFriends(@Query("token") String token, @Query("page") String page);

    /**
     * 获取vip推荐好友的列表
     * @param token
     * @param page
     * @return
     */
    @GET("user/follow/recommendVip")
    public Observable<ResponseMessage<ResponsePageData<RecommendVipFriend>>> getRecommendVip(@Query("token") String token, @Query("page") String page);

    /**
     * 获取推荐关注的标签列表
     * @param token
     * @return
     */
    @GET("user/follow/recommendTag")
    public Observable<ResponseMessage<ResponsePageData<Tag>>> getRecommendTags(@Query("token") String token);

    /**
     * 获取通讯录中好友列表
     * @param token
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("/user/follow/userListsByMobiles")
    public Observable<ResponseMessage<ResponsePageData<UserWithContacts>>> getUserWithContacts(@Field("token") String token, @Field("mobiles") String mobile);

    /**
     * 邀请好友
     * @param token
     * @param mobile
     * @param nonce
     * @param timestamp
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("user/follow/sendInviteUserMsg")
    public Observable<ResponseMessage<Object[]>> sendInviteUserMsg(@Field("token") String token,@Field("mobile") String mobile,@Field("nonce") String nonce,@Field("timestamp") String timestamp,@Field("sign") String sign);
}
