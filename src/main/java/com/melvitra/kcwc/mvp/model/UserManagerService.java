/*
 * Declares Retrofit endpoints under user/user for accounts and profiles: logins, phone and account
 * binding, SMS and voice codes, following and fan lists, tags and hobbies, helpers, work lists,
 * and album and home-page data. Calls marked FormUrlEncoded send a form body and the rest a query
 * string. Several take a map, so the caller picks the keys. The login-type calls parse into
 * Account, and nothing is sent until the returned Observable is subscribed.
 */
package com.melvitra.kcwc.mvp.model;

import com.melvitra.kcwc.me.album.AlbumListResponse;
import com.melvitra.kcwc.me.qa.bean.ExpertHomePageData;
import com.melvitra.kcwc.me.userpage.head.UserTopInfo;
import java.util.HashMap;
import com.melvitra.kcwc.entity.DataItem;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service of the UserManager requests.
 */
public interface UserManagerService {

    /**
     * is_bind is an int, so it is always sent, while a null openid is left out.
     */
    @FormUrlEncoded
    @POST("user/user/bindWeixin")
    Observable<ResponseMessage<BindWeiXModel>> bindWeixin(@Field("openid") String openid, @Field("is_bind") int isBind);

    /**
     * Posts the user id and new phone as form fields. The reply is a raw ResponseMessage, so its
     * data is untyped.
     */
    @FormUrlEncoded
    @POST("user/user/changebind")
    Observable<ResponseMessage> changebind(@Field("user_id") String userId, @Field("new_phone") String newPhone);

    /**
     * brand_ids, region_id and tags each go as a single string field.
     */
    @FormUrlEncoded
    @POST("user/user/commitMyprefTags")
    Observable<ResponseMessage> commitMyprefTags(@Field("token") String token, @Field("brand_ids") String brandIds, @Field("region_id") String regionId, @Field("tags") String tags);

    /**
     * Identified by type, id and name, whereas deleteTag below takes no id.
     */
    @FormUrlEncoded
    @POST("user/user/deleteCarTag")
    Observable<ResponseMessage> deleteCarTag(@Field("token") String token, @Field("type") String type, @Field("id") String id, @Field("name") String name);

    @FormUrlEncoded
    @POST("user/user/deleteTag")
    Observable<ResponseMessage> deleteTag(@Field("token") String token, @Field("type") String type, @Field("name") String name);

    /**
     * The paging values are Strings here, so a null page or pageSize is dropped from the query.
     */
    @GET("user/user/fansListNew")
    Observable<ResponseMessage<AttentionDataModel>> fansListNew(@Query("user_id") String userId, @Query("page") String page, @Query("pageSize") String pageSize, @Query("uid") String uid);

    @GET("user/user/getAttentionList")
    Observable<ResponseMessage<AttentionDataModel>> getAttentionList(@Query("user_id") String userId, @Query("page") String page, @Query("uid") String uid);

    /**
     * Two overloads share this path. This one, without pageSize, parses data as a list of
     * UserInfo.
     */
    @GET("user/user/getAttentionMoreList")
    Observable<
                            ResponseMessage<List<AttentionDataModel.UserInfo>>> getAttentionMoreList(@Query("user_id") String userId, @Query("page") String page, @Query("uid") String uid);

    /**
     * This overload also sends pageSize and parses data as one AttentionDataNewModel.
     */
    @GET("user/user/getAttentionMoreList")
    Observable<
                            ResponseMessage<AttentionDataNewModel>> getAttentionMoreList(@Query("user_id") String userId, @Query("page") String page, @Query("pageSize") String pageSize, @Query("uid") String uid);

    @GET("user/user/getEditTags")
    Observable<ResponseMessage<ArrayList<DataItem>>> getEditTags(@Query("token") String token, @Query("type") String type, @Query("vehicle_type") String vehicleType);

    @GET("user/user/getHelperDetail")
    Observable<ResponseMessage<HelperDetailModel>> getHelperDetail(@Query("token") String token, @Query("author_id") int authorId);

    /**
     * type is an int here, so it is always sent, unlike the String type of getEditTags.
     */
    @GET("user/user/getHobbyTags")
    Observable<ResponseMessage<List<HobbyTag>>> getHobbyTags(@Query("token") String token, @Query("type") int type);

    @GET("user/user/getHobbyUser")
    Observable<ResponseMessage<List<HobbyUser>>> getHobbyUser(@Query("token") String token);

    @GET("user/user/getHotHelper")
    Observable<ResponseMessage<ArrayList<HelperModel>>> getHotHelper(@Query("token") String token, @Query("vehicle_type") String vehicleType, @Query("keyword") String keyword);

    @GET("user/user/getPersonalInfo")
    Observable<ResponseMessage<PersonInfoModel>> getPersonalInfo(@Query("vehicle_type") String vehicleType, @Query("uid") String uid, @Query("token") String token);

    @GET("user/user/getUserDetailInfo")
    Observable<ResponseMessage<UserDetailDataModel>> getUserDetailInfo(@Query("user_id") String userId, @Query("token") String token);

    @GET("user/user/getUserinfo")
    Observable<ResponseMessage<Account.UserInfo>> getUserinfo(@Query("token") String token);

    /**
     * page is an int and always sent, while module_type and id are Strings that are left out when
     * null.
     */
    @GET("user/user/getWorklist")
    Observable<ResponseMessage<ArrayList<ProfessionListModel>>> getWorklist(@Query("module_type") String moduleType, @Query("id") String id, @Query("page") int page);

    @GET("user/user/getWxLogin")
    Observable<ResponseMessage<Account>> getWxLogin(@Query("wx_access_token") String wxAccessToken);

    @GET("user/user/loginFindPwd")
    Observable<ResponseMessage<Account>> loginFindPwd(@Query("mobile") String mobile, @Query("code") String code, @Query("password") String password);

    /**
     * mobile and pwd are named query parameters, and every entry of params is added as a further
     * one.
     */
    @GET("user/user/loginPwd")
    Observable<ResponseMessage<Account>> loginPwd(@Query("mobile") String mobile, @Query("pwd") String pwd, @QueryMap Map<String,String> params);

    @FormUrlEncoded
    @POST("user/user/loginSetPwd")
    Observable<ResponseMessage> loginSetPwd(@Field("token") String token, @Field("password") String password);

    /**
     * All binding data comes from the map, one form field per entry, and the reply is an Account.
     */
    @FormUrlEncoded
    @POST("user/user/postBindPhone")
    Observable<ResponseMessage<Account>> postBindPhone(@FieldMap Map<String,String> mp);

    @FormUrlEncoded
    @POST("user/user/postHobbyUser")
    Observable<ResponseMessage> postHobbyUser(@Field("token") String token, @Field("content") String content);

    @FormUrlEncoded
    @POST("user/user/postUpdateBindPhone")
    Observable<ResponseMessage> postUpdateBindPhone(@Field("openid") String openid, @Field("user_id") String userId, @Field("token") String token);

    /**
     * Unlike loginPwd, the location and app values are fixed parameters here, and the int p5 is
     * always sent.
     */
    @GET("user/user/pwdLogin")
    Observable<ResponseMessage<Account>> pwdLogin(@Query("mobile") String mobile, @Query("pwd") String pwd, @Query("current_city") String currentCity, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("p5") int p5, @Query("app_code") String appCode);

    @FormUrlEncoded
    @POST("user/user/saveTag")
    Observable<ResponseMessage> saveTag(@Field("token") String token, @Field("type") String type, @Field("tag") String tag, @Field("vehicle_type") String vehicleType);

    @FormUrlEncoded
    @POST("user/user/sendManual")
    Observable<ResponseMessage> sendManual(@Field("mobile") String mobile);

    /**
     * sign is typed Object and goes in its string form. The other values are Strings, and any null
     * one is left out of the form.
     */
    @FormUrlEncoded
    @POST("user/user/sendSMS")
    Observable<ResponseMessage<Object>> sendSMS(@Field("mobile") String mobile, @Field("timestamp") String timestamp, @Field("nonce") String nonce, @Field("sign") Object sign, @Field("sessionid") String sessionid, @Field("nc_token") String nc_token, @Field("sig") String sig);

    /**
     * Takes the same mobile, timestamp, nonce and sign fields as sendSMS, without the session and
     * token values.
     */
    @FormUrlEncoded
    @POST("user/user/sendVoice")
    Observable<ResponseMessage<Object>> sendVoice(@Field("mobile") String mobile, @Field("timestamp") String timestamp, @Field("nonce") String nonce, @Field("sign") Object sign);

    /**
     * Only the entries present in the map are sent, so the caller chooses the fields. The reply
     * parses into Account.UserInfo.
     */
    @FormUrlEncoded
    @POST("user/user/updateUserInfo")
    Observable<ResponseMessage<Account.UserInfo>> updateUserInfo(@FieldMap Map<String,String> updateUserInfo);

    /**
     * Mixes named fields with a field map, and every entry of params is added to the form. mobile,
     * code and phone_info are Objects sent in string form, and the ints p5 and p7 are always sent.
     */
    @FormUrlEncoded
    @POST("user/user/vertifyCodeLogin")
    Observable<ResponseMessage<Account>> vertifyCodeLogin(@Field("mobile") Object mobile, @Field("code") Object code, @Field("current_city") String currentCity, @Field("longitude") String longitude, @Field("latitude") String latitude, @Field("p5") int p5, @Field("phone_info") Object phoneInfo, @Field("p7") int p7, @Field("imei") String imei, @FieldMap Map<String, String> params);

    /**
     * These three home-page reads each turn every entry of p0 into one query parameter.
     */
    @GET("user/user/getAlbumLists")
    Observable<ResponseMessage<AlbumListResponse>> getAlbumLists(@QueryMap HashMap<String,Object> p0);

    @GET("user/user/getExpertHomePage")
    Observable<ResponseMessage<ExpertHomePageData>> getExpertHomePage(@QueryMap HashMap<String,Object> p0);

    @GET("user/user/getHomepageUserTop")
    Observable<ResponseMessage<UserTopInfo>> getHomepageUserTop(@QueryMap HashMap<String,Object> p0);
}
