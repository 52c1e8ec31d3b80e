/*
 * Form POST calls that sign a user up for a self-drive post or an activity. Both are named
 * postSignUp, and since every parameter is a String, Java picks the overload by argument count:
 * five arguments reach the cycle endpoint, seven reach the activity one. A null field is left out
 * of the form, and num is sent as text.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SignUpSelfDriveService {

    /**
     * @param num             邀请人数
     * @param local_address   默认地址
     * @param remark          留言内容
     */
    @POST("/thread/app_activity_apply/cycleApply")
    @FormUrlEncoded
    Observable<ResponseMessage<Object>> postSignUp(@Field("token") String token,
                                                   @Field("thread_id") String thread_id,
                                                   @Field("num") String num,
                                                   @Field("local_address") String local_address,
                                                   @Field("remark") String remark);

    /**
     * Adds scene_id and activity_id to the five fields of the other overload.
     */
    @POST("thread/activity_apply/apply")
    @FormUrlEncoded
    Observable<ResponseMessage<Object>> postSignUp(@Field("token") String token,
                                                   @Field("thread_id") String thread_id,
                                                   @Field("scene_id") String scene_id,
                                                   @Field("num") String num,
                                                   @Field("local_address") String local_address,
                                                   @Field("remark") String remark,
                                                   @Field("activity_id") String activity_id);
}
