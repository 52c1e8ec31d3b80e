/*
 * Declares common/common requests for favorites, attention, remarks and groups, friends, banners,
 * updates, SMS, blacklisting and car inquiry, as RxJava Observables that Retrofit builds. POST
 * calls are form-encoded, and the map variants send each entry as a field or query value. Most
 * replies are ResponseMessage<Object>, so they carry no typed data.
 */
package com.melvitra.kcwc.mvp.model;

import retrofit2.http.QueryMap;
import com.melvitra.kcwc.me.attention.bean.AttentionUserBean;
import io.reactivex.Observable;
import java.util.HashMap;
import java.util.List;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the Generalization requests.
 */
public interface GeneralizationService {

    /**
     * Each map entry becomes a form field, so the caller chooses the keys; cancelFavoriteData
     * takes its map the same way.
     */
    @FormUrlEncoded
    @POST("common/common/addFavoriteData")
    Observable<ResponseMessage<Object>> addFavoriteData(@FieldMap HashMap<String,String> map);

    /**
     * Takes the same two fields as the two-argument executeAttention, on a different path.
     */
    @FormUrlEncoded
    @POST("common/common/cancelAttention")
    Observable<ResponseMessage<Object>> cancelAttention(@Field("favorite_id") String favorite_id, @Field("token") String token);

    @FormUrlEncoded
    @POST("common/common/cancelFavoriteData")
    Observable<ResponseMessage<Object>> cancelFavoriteData(@FieldMap HashMap<String,String> map);

    /**
     * A two-argument and a three-argument overload share this path; the longer one also sends
     * remark.
     */
    @FormUrlEncoded
    @POST("common/common/executeAttention")
    Observable<ResponseMessage<Object>> executeAttention(@Field("favorite_id") String favorite_id, @Field("token") String token);

    /**
     * Sends p0 and code, and returns a bare BannerModel, not inside ResponseMessage.
     */
    @GET("common/common/getBanner")
    Observable<BannerModel> getBanner(@Query("p0") String p0, @Query("code") String code);

    @GET("common/common/getFriends")
    Observable<ResponseMessage<List<User>>> getFriends(@Query("token") String token);

    /**
     * Sends the version and platform as text and reads UpdateModel from the data.
     */
    @GET("common/common/getUpdateApi")
    Observable<ResponseMessage<UpdateModel>> getUpdateApi(@Query("version") String version, @Query("platform") String platform);

    /**
     * sign is declared Object, so Retrofit sends its toString() and drops the field when it is
     * null; the other seven values are Strings.
     */
    @FormUrlEncoded
    @POST("common/common/sendSMS")
    Observable<ResponseMessage<Object>> sendSMS(@Field("mobile") String mobile, @Field("current_time") String current_time, @Field("noncer") String noncer, @Field("sign") Object sign, @Field("type") String type, @Field("session_id") String session_id, @Field("nc_token") String nc_token, @Field("sig") String sig);

    /**
     * Uses a raw ResponseMessage with no type argument, as carInquiry does, so the data has no
     * declared type.
     */
    @FormUrlEncoded
    @POST("common/common/setMessageBlack")
    Observable<ResponseMessage> setMessageBlack(@Field("token") String token, @Field("touid") String touid);

    /**
     * A GET whose map values are Objects; each goes into the query as its toString().
     */
    @GET("common/common/carInquiry")
    Observable<ResponseMessage> carInquiry(@QueryMap HashMap<String,Object> p0);

    /**
     * Adds remark to the two-argument executeAttention above, on the same path.
     */
    @FormUrlEncoded
    @POST("common/common/executeAttention")
    Observable<ResponseMessage<Object>> executeAttention(@Field("favorite_id") String favorite_id, @Field("token") String token, @Field("remark") String remark);

    /**
     * Sends the same three fields as the remark overload of executeAttention, to updateRemark.
     */
    @FormUrlEncoded
    @POST("common/common/updateRemark")
    Observable<ResponseMessage<Object>> updateRemark(@Field("favorite_id") String favorite_id, @Field("token") String token, @Field("remark") String remark);

    /**
     * is_special is sent as an int value.
     */
    @FormUrlEncoded
    @POST("common/common/especiallyAttention")
    Observable<ResponseMessage<Object>> especiallyAttention(@Field("favorite_id") String favorite_id, @Field("token") String token, @Field("is_special") int isSpecial);

    /**
     * Returns the user's attention groups as AttentionUserBean items.
     */
    @GET("common/common/getAttentionGroup")
    Observable<ResponseMessage<List<AttentionUserBean>>> getAttentionGroup(@Query("token") String token);

    @FormUrlEncoded
    @POST("common/common/addAttentionGroup")
    Observable<ResponseMessage<Object>> addAttentionGroup(@Field("token") String token, @Field("name") String name);

    /**
     * Moves an attention into a group by group_id, sent as text.
     */
    @FormUrlEncoded
    @POST("common/common/setAttentionGroup")
    Observable<ResponseMessage<Object>> setAttentionGroup(@Field("favorite_id") String favorite_id, @Field("token") String token, @Field("group_id") String groupId);
}
