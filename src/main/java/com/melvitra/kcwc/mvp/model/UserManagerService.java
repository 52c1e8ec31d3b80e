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

    @FormUrlEncoded
    @POST("user/user/bindWeixin")
    Observable<ResponseMessage<BindWeiXModel>> bindWeixin(@Field("openid") String openid, @Field("is_bind") int isBind);

    @FormUrlEncoded
    @POST("user/user/changebind")
    Observable<ResponseMessage> changebind(@Field("user_id") String userId, @Field("new_phone") int newPhone);

    @FormUrlEncoded
    @POST("user/user/commitMyprefTags")
    Observable<ResponseMessage> commitMyprefTags(@Field("uid") String uid, @Field("tag_ids") String tagIds, @Field("region_id") String regionId, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/user/deleteCarTag")
    Observable<ResponseMessage> deleteCarTag(@Field("tid") String tid, @Field("vid") String vid, @Field("userid") String userid, @Field("authcode") String authcode);

    @FormUrlEncoded
    @POST("user/user/deleteTag")
    Observable<ResponseMessage> deleteTag(@Field("tid") String tid, @Field("userid") String userid, @Field("authcode") String authcode);

    @GET("user/user/fansListNew")
    Observable<ResponseMessage<AttentionDataModel>> fansListNew(@Query("page") String page, @Query("page_size") String pageSize, @Query("p2") String p2, @Query("user_id") String userId);

    @GET("user/user/getAttentionList")
    Observable<ResponseMessage<AttentionDataModel>> getAttentionList(@Query("page") String page, @Query("page_size") String pageSize, @Query("user_id") String userId);

    @GET("user/user/getAttentionMoreList")
    Observable<
                            ResponseMessage<List<AttentionDataModel.UserInfo>>> getAttentionMoreList(@Query("last_id") String lastId, @Query("page") String page, @Query("user_id") String userId);

    @GET("user/user/getAttentionMoreList")
    Observable<
                            ResponseMessage<AttentionDataNewModel>> getAttentionMoreList(@Query("last_id") String lastId, @Query("page") String page, @Query("p2") String p2, @Query("user_id") String userId);

    @GET("user/user/getEditTags")
    Observable<ResponseMessage<ArrayList<DataItem>>> getEditTags(@Query("token") String token, @Query("car_id") String carId, @Query("p2") String p2);

    @GET("user/user/getHelperDetail")
    Observable<ResponseMessage<HelperDetailModel>> getHelperDetail(@Query("user_id") String userId, @Query("author_id") int authorId);

    @GET("user/user/getHobbyTags")
    Observable<ResponseMessage<List<HobbyTag>>> getHobbyTags(@Query("uid") String uid, @Query("p1") int p1);

    @GET("user/user/getHobbyUser")
    Observable<ResponseMessage<List<HobbyUser>>> getHobbyUser(@Query("user_id") String userId);

    @GET("user/user/getHotHelper")
    Observable<ResponseMessage<ArrayList<HelperModel>>> getHotHelper(@Query("q") String q, @Query("p1") String p1, @Query("user_id") String userId);

    @GET("user/user/getPersonalInfo")
    Observable<ResponseMessage<PersonInfoModel>> getPersonalInfo(@Query("p0") String p0, @Query("uid") String uid, @Query("access_token") String accessToken);

    @GET("user/user/getUserDetailInfo")
    Observable<ResponseMessage<UserDetailDataModel>> getUserDetailInfo(@Query("mobile") String mobile, @Query("authcode") String authcode);

    @GET("user/user/getUserinfo")
    Observable<ResponseMessage<Account.UserInfo>> getUserinfo(@Query("user_id") String userId);

    @GET("user/user/getWorklist")
    Observable<ResponseMessage<ArrayList<ProfessionListModel>>> getWorklist(@Query("id") String id, @Query("type") String type, @Query("type_id") int typeId);

    @GET("user/user/getWxLogin")
    Observable<ResponseMessage<Account>> getWxLogin(@Query("wx_access_token") String wxAccessToken);

    @GET("user/user/loginFindPwd")
    Observable<ResponseMessage<Account>> loginFindPwd(@Query("mobile") String mobile, @Query("tag") String tag, @Query("password") String password);

    @GET("user/user/loginPwd")
    Observable<ResponseMessage<Account>> loginPwd(@Query("mobilienum") String mobilienum, @Query("pwd") String pwd, @QueryMap Map<String,String> params);

    @FormUrlEncoded
    @POST("user/user/loginSetPwd")
    Observable<ResponseMessage> loginSetPwd(@Field("pw") String pw, @Field("pw2") String pw2);

    @FormUrlEncoded
    @POST("user/user/postBindPhone")
    Observable<ResponseMessage<Account>> postBindPhone(@FieldMap Map<String,String> mp);

    @FormUrlEncoded
    @POST("user/user/postHobbyUser")
    Observable<ResponseMessage> postHobbyUser(@Field("user_id") String userId, @Field("content") String content);

    @FormUrlEncoded
    @POST("user/user/postUpdateBindPhone")
    Observable<ResponseMessage> postUpdateBindPhone(@Field("openid") String openid, @Field("ver_code") String verCode, @Field("tel") String tel);

    @GET("user/user/pwdLogin")
    Observable<ResponseMessage<Account>> pwdLogin(@Query("mobile") String mobile, @Query("pwd") String pwd, @Query("p2") String p2, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("p5") int p5, @Query("p6") String p6);

    @FormUrlEncoded
    @POST("user/user/saveTag")
    Observable<ResponseMessage> saveTag(@Field("token") String token, @Field("car_id") String carId, @Field("tag") String tag, @Field("p3") String p3);

    @FormUrlEncoded
    @POST("user/user/sendManual")
    Observable<ResponseMessage> sendManual(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("user/user/sendSMS")
    Observable<ResponseMessage<Object>> sendSMS(@Field("mobile") String mobile, @Field("timestamp") String timestamp, @Field("nonce") String nonce, @Field("p3") Object p3, @Field("sessionid") String sessionid, @Field("nc_token") String nc_token, @Field("sig") String sig);

    @FormUrlEncoded
    @POST("user/user/sendVoice")
    Observable<ResponseMessage<Object>> sendVoice(@Field("mobile") String mobile, @Field("timestamp") String timestamp, @Field("nonce") String nonce, @Field("p3") Object p3);

    @FormUrlEncoded
    @POST("user/user/updateUserInfo")
    Observable<ResponseMessage<Account.UserInfo>> updateUserInfo(@FieldMap Map<String,String> updateUserInfo);

    @FormUrlEncoded
    @POST("user/user/vertifyCodeLogin")
    Observable<ResponseMessage<Account>> vertifyCodeLogin(@Field("mobile") Object mobile, @Field("code") Object code, @Field("current_city") String currentCity, @Field("longitude") String longitude, @Field("latitude") String latitude, @Field("p5") int p5, @Field("phone_info") Object phoneInfo, @Field("p7") int p7, @Field("imei") String imei, @FieldMap Map<String, String> params);

    @GET("user/user/getAlbumLists")
    Observable<ResponseMessage<AlbumListResponse>> getAlbumLists(@QueryMap HashMap<String,Object> p0);

    @GET("user/user/getExpertHomePage")
    Observable<ResponseMessage<ExpertHomePageData>> getExpertHomePage(@QueryMap HashMap<String,Object> p0);

    @GET("user/user/getHomepageUserTop")
    Observable<ResponseMessage<UserTopInfo>> getHomepageUserTop(@QueryMap HashMap<String,Object> p0);
}
