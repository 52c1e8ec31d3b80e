/*
 * Retrofit declarations for the app's general HTTP calls: each method binds a path, relative to
 * the base URL the service is built with, to a GET with query parameters, a form-encoded POST, or
 * a POST carrying a prepared RequestBody. Calling a method only builds an RxJava Observable; the
 * request runs when that Observable is subscribed to, and the reply is converted into the declared
 * type. Most replies are wrapped in ResponseMessage<T>, while a few endpoints are read straight
 * into their own models. Callers pass the session token themselves, either as a named parameter or
 * inside the maps they build.
 */
package com.melvitra.kcwc.mvp.model;

import com.melvitra.kcwc.entity.DataItem;

import com.melvitra.kcwc.friend.carplay.roadbook.mvp.ApplydetailBean;
import com.melvitra.kcwc.friend.carplay.roadbook.mvp.PromiseBean;
import com.melvitra.kcwc.friend.carplay.roadbook.mvp.RoadApplyBean;
import com.melvitra.kcwc.me.setting.mvp.WexinauthModel;
import com.melvitra.kcwc.punch.mvp.PunchRecordBean;
import com.melvitra.kcwc.punch.mvp.PunchStoreBean;
import com.melvitra.kcwc.punch.mvp.UserConfirmModel;
import com.melvitra.kcwc.redpack.mvp.RedpackScanModel;
import com.melvitra.kcwc.base.net.BaseResponse;
import com.melvitra.kcwc.common.jifenpop.mvp.RoadPopPresenter;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationCategoryRootTree;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationDetailModel;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationPageData;
import com.melvitra.kcwc.friend.lottery.model.LotteryListModel;
import com.melvitra.kcwc.friend.lottery.model.LotteryPrizeListModel;
import com.melvitra.kcwc.groupchat.model.AddMemberResult;
import com.melvitra.kcwc.groupchat.model.GroupInfo;
import com.melvitra.kcwc.groupchat.model.GroupManagerBean;
import com.melvitra.kcwc.groupchat.model.GroupMemberBean;
import com.melvitra.kcwc.groupchat.model.GroupNoticeModel;
import com.melvitra.kcwc.groupchat.model.GroupQrcodeModel;
import com.melvitra.kcwc.groupchat.model.GroupScanConfirmModel;
import com.melvitra.kcwc.groupchat.model.InvitingConfirmDetail;
import com.melvitra.kcwc.imui.bean.Discussiondetail;
import com.melvitra.kcwc.imui.bean.NosureOrderBean;
import com.melvitra.kcwc.imui.bean.SelectSeriesModel;
import com.melvitra.kcwc.me.hotpot.model.ScanModel;
import com.melvitra.kcwc.me.hotpot.model.ScanWriteOffModel;
import com.melvitra.kcwc.me.hotpot.model.ScanWriteOffResultModel;
import com.melvitra.kcwc.me.message.mvp.MessageIntroBean;
import com.melvitra.kcwc.me.message.mvp.SetHomeModel;
import com.melvitra.kcwc.me.prizeforward.create.model.CreateOrderModel;
import com.melvitra.kcwc.me.prizeforward.create.model.CreateRespModel;
import com.melvitra.kcwc.me.prizeforward.create.model.PFInfoModel;
import com.melvitra.kcwc.me.prizeforward.create.model.PayBackModel;
import com.melvitra.kcwc.me.prizeforward.create.model.UrlCheckModel;
import com.melvitra.kcwc.posting.insertlink.model.DynamicShareObj;
import io.reactivex.Observable;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for the app's general requests (road books, lottery, groups, customers, online service ...).
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("thread/activity/activityCreate")
    Observable<CreateRespModel> activityCreate(@FieldMap HashMap<String,String> params);

    /**
     * Unlike activityCreate this is not form-encoded: the caller's RequestBody is sent unchanged,
     * so its own media type and encoding decide what the server receives.
     */
    @POST("thread/activity/activityEdit")
    Observable<CreateRespModel> activityEdit(@Body RequestBody requestBody);

    /**
     * Two named form fields; Retrofit leaves a null token or title out of the body rather than
     * sending it empty. The reply is parsed as AddGroupModel, with its own status code and
     * message.
     */
    @FormUrlEncoded
    @POST("group/group/addGroup")
    Observable<AddGroupModel> addGroup(@Field("token") String token, @Field("title") String title);

    /**
     * The group-management posts in this interface (managers, members, name, nickname, notice,
     * owner, quit, clear messages) reply with ResponseMessage<Object[]>, whose payload is only an
     * untyped array.
     */
    @FormUrlEncoded
    @POST("group/group/addGroupManagers")
    Observable<ResponseMessage<Object[]>> addGroupManagers(@FieldMap Map<String,String> params);

    /**
     * Same kind of form map as the other group posts, but the payload is parsed into
     * AddMemberResult instead of an untyped array.
     */
    @FormUrlEncoded
    @POST("group/group/addGroupMembers")
    Observable<ResponseMessage<AddMemberResult>> addGroupMembers(@FieldMap Map<String,String> params);

    /**
     * Posts the same two fields as removeUserGroup, to the opposite path.
     */
    @FormUrlEncoded
    @POST("group/group/addUserGroup")
    Observable<ResponseMessage<Object[]>> addUserGroup(@Field("token") String token, @Field("user_type_name") String user_type_name);

    /**
     * Map values are Objects; each is turned into text by the service's string conversion, by
     * default its toString, so an Integer 5 is sent as the field value "5".
     */
    @FormUrlEncoded
    @POST("lotterynew/index/addprize")
    Observable<ResponseMessage<Object[]>> addprize(@FieldMap Map<String, Object> map);

    /**
     * statisticsParam is typed Object and goes through string conversion, so a map or model passed
     * here is sent as its toString text; a null one is dropped from the query. The reply is left
     * untyped as Object.
     */
    @GET("carousel/index/advertiseStatistics")
    Observable<Object> advertiseStatistics(@Query("token") String token, @Query("statistics_param") Object statisticsParam, @Query("type") String type);

    /**
     * The friend/latent posts allot, rob, salersure and setiseffective take Map<String, Object>
     * values that are converted to text per entry; the other friend/latent posts take String maps.
     */
    @FormUrlEncoded
    @POST("friend/latent/allot")
    Observable<ResponseMessage<Object>> allot(@FieldMap Map<String, Object> maps);

    /**
     * Check-in on a road book; the payload type RoadBookSignModel is the same one bookPunchSay
     * returns.
     */
    @FormUrlEncoded
    @POST("thread/roadbook_punch/bookPunch")
    Observable<ResponseMessage<RoadBookSignModel>> bookPunch(@FieldMap Map<String,String> map);

    /**
     * cancelActivity, cancelActivityApply and deleteActivity send the same token and activity_id
     * pair to different paths, so the method chosen alone decides the server action.
     */
    @FormUrlEncoded
    @POST("thread/activity/cancelActivity")
    Observable<ResponseMessage<Object>> cancelActivity(@Field("token") String token, @Field("activity_id") String activityId);

    @FormUrlEncoded
    @POST("thread/activity/cancelActivityApply")
    Observable<ResponseMessage<Object>> cancelActivityApply(@Field("token") String token, @Field("activity_id") String activityId);

    /**
     * Read as a BaseResponse rather than through ResponseMessage like the neighbouring app/api
     * calls.
     */
    @FormUrlEncoded
    @POST("app/api/checkIsApply")
    Observable<BaseResponse> checkIsApply(@FieldMap Map<String,String> params);

    /**
     * The payload is a boxed Boolean, so a caller that unboxes it must allow for null.
     */
    @FormUrlEncoded
    @POST("feed/home/checkOffs")
    Observable<ResponseMessage<Boolean>> checkOffs(@Field("token") String token);

    @FormUrlEncoded
    @POST("group/group/clearGroupMsg")
    Observable<ResponseMessage<Object[]>> clearGroupMsg(@FieldMap Map<String,String> params);

    @GET("lotterynew/user/codedetail")
    Observable<ResponseMessage<UseCouponInfoModel>> codedetail(@QueryMap Map<String,String> couponParams);

    /**
     * Takes a HashMap, as do getGroupQrcode and getGroupQrcodeConfirmInfo, so a caller holding a
     * plain Map must copy it into a HashMap to pass it.
     */
    @FormUrlEncoded
    @POST("group/group/confirmJoinGroupForQrcode")
    Observable<ResponseMessage<Object[]>> confirmJoinGroupForQrcode(@FieldMap HashMap<String,String> infoParams);

    @GET("app/api/couponlists")
    Observable<ResponseMessage<LotteryCouponModel>> couponlists(@QueryMap Map<String,String> params);

    /**
     * Posts the node's data as form fields and parses the created node from the reply as
     * LocationNodeModel.
     */
    @FormUrlEncoded
    @POST("app/api/createLocationNode")
    Observable<ResponseMessage<LocationNodeModel>> createLocationNode(@FieldMap Map<String,String> params);

    @GET("friend/latent/customerDetails")
    Observable<ResponseMessage<CustomerInfoModel>> customerDetails(@QueryMap Map<String,String> requestParams);

    /**
     * The payload is a List<Object>, where the other deletes use Object or Object[].
     */
    @FormUrlEncoded
    @POST("app/api/delMyChat")
    Observable<ResponseMessage<List<Object>>> delMyChat(@Field("token") String token, @Field("type") String type);

    @FormUrlEncoded
    @POST("thread/activity/deleteActivity")
    Observable<ResponseMessage<Object>> deleteActivity(@Field("token") String token, @Field("activity_id") String activityId);

    @FormUrlEncoded
    @POST("group/group/deleteGroupManagers")
    Observable<ResponseMessage<Object[]>> deleteGroupManagers(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("group/group/deleteGroupMembers")
    Observable<ResponseMessage<Object[]>> deleteGroupMembers(@FieldMap Map<String,String> params);

    /**
     * Parameters come as evaluation_id then token, the reverse of most methods here; callers must
     * keep this order, as both are Strings and a swap still compiles.
     */
    @FormUrlEncoded
    @POST("line/line_node/deleteNodeEvaluation")
    Observable<ResponseMessage<Object[]>> deleteNodeEvaluation(@Field("evaluation_id") String evaluationId, @Field("token") String token);

    @FormUrlEncoded
    @POST("friend/latent/deleteOrg")
    Observable<ResponseMessage<Object>> deleteOrg(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("thread/topic/deleteTopic")
    Observable<ResponseMessage<Object>> deleteTopic(@FieldMap Map<String,String> params);

    @GET("friend/latent/detail")
    Observable<ResponseMessage<KeyDetailModel>> detail(@QueryMap Map<String,String> maps);

    @GET("friend/friend/discoverFriendGuide")
    Observable<ResponseMessage<DiscoverFriendGuideModel>> discoverFriendGuide(@QueryMap Map<String,String> params);

    @FormUrlEncoded
    @POST("friend/latent/dispense")
    Observable<ResponseMessage<Object>> dispense(@FieldMap Map<String,String> params);

    /**
     * A list fetched with a form POST instead of a GET with query parameters, so its map travels
     * in the request body.
     */
    @FormUrlEncoded
    @POST("friend/latent/dispenselist")
    Observable<ResponseMessage<KeyDistributionModel>> dispenselist(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("app/api/doEditCarSale")
    Observable<ResponseMessage<ReleaseCarSaleModel>> doEditCarSale(@FieldMap Map<String,String> option);

    /**
     * Releasing a car sale puts its options in the URL query of a GET, while doEditCarSale posts
     * them as form fields; both parse the reply into ReleaseCarSaleModel.
     */
    @GET("app/api/doReleaseCarSale")
    Observable<ResponseMessage<ReleaseCarSaleModel>> doReleaseCarSale(@QueryMap Map<String,String> option);

    @GET("friend/latent/eventDetail")
    Observable<ResponseMessage<EventInfoModel>> eventDetail(@QueryMap Map<String,String> params);

    /**
     * Query values are Objects turned into text per entry, unlike the String maps of the other
     * lottery queries.
     */
    @GET("lotterynew/index/eventSetting")
    Observable<ResponseMessage<PosterSettingModel>> eventSetting(@QueryMap Map<String, Object> map);

    @GET("friend/latent/eventlatentlist")
    Observable<ResponseMessage<AskPriceModel>> eventlatentlist(@QueryMap Map<String,String> queries);

    /**
     * The payload is a bare List of KeyEventModel with no paging wrapper.
     */
    @GET("friend/latent/eventlist")
    Observable<ResponseMessage<List<KeyEventModel>>> eventlist(@QueryMap Map<String,String> param);

    /**
     * type is a primitive int and is always sent, e.g. 2 becomes type=2; a null token or place is
     * left out of the query. Each list entry is parsed as an AboutModel.
     */
    @GET("app/api/getAbout")
    Observable<ResponseMessage<ArrayList<AboutModel>>> getAbout(@Query("token") String token, @Query("type") int type, @Query("place") String place);

    /**
     * The payload type is the model nested in RoadPopPresenter.
     */
    @GET("lotterynew/index/getActLottery")
    Observable<ResponseMessage<RoadPopPresenter.RoadPopLotterModel>> getActLottery(@QueryMap HashMap<String,String> params);

    /**
     * getActivityHome and getActivitySearch both parse into ActivityHomeModel; only the path and
     * the query map differ.
     */
    @GET("thread/activity/getActivityHome")
    Observable<ResponseMessage<ActivityHomeModel>> getActivityHome(@QueryMap Map<String,String> params);

    /**
     * lat and lng are passed through as strings; a null one is dropped from the query instead of
     * being sent empty.
     */
    @GET("thread/activity/getActivityInfo")
    Observable<ResponseMessage<ActivityInfoModel>> getActivityInfo(@Query("token") String token, @Query("activity_id") String activity_id, @Query("lat") String lat, @Query("lng") String lng);

    @GET("thread/activity/getActivitySearch")
    Observable<ResponseMessage<ActivityHomeModel>> getActivitySearch(@QueryMap Map<String,String> params);

    @GET("app/api/getAskShows")
    Observable<ResponseMessage<List<SaleAskShowModel>>> getAskShows(@QueryMap Map<String,String> requestParams);

    /**
     * latitude and longitude are typed Object, so a Double 30.5 is sent as latitude=30.5 through
     * toString and a null value is left out of the query.
     */
    @GET("carousel/index/getBanner")
    Observable<ResponseMessage<BannerNewModel>> getBanner(@Query("code") String code, @Query("latitude") Object latitude, @Query("longitude") Object longitude, @Query("device_id") String deviceId, @Query("platform") String platform);

    @GET("friend/friend/getCarFriendContact")
    Observable<ResponseMessage<CarFirendSelectModel>> getCarFriendContact(@Query("token") String token, @Query("page") int page, @Query("keyword") String keyword, @Query("type") String type);

    /**
     * friendId and userId are primitive ints, so they cannot be left out; a 0 is sent as "0".
     */
    @GET("friend/friend/getCarFriendDetail")
    Observable<ResponseMessage<CarFriendModel.DetailData>> getCarFriendDetail(@Query("token") String token, @Query("friend_id") int friendId, @Query("user_id") int userId, @Query("vehicle_type") String vehicleType);

    /**
     * The page size key here is pagesize in lower case; other calls use pageSize or perpage, and
     * query names are matched exactly as written.
     */
    @GET("friend/friend/getCarfriendByKeyword")
    Observable<ResponseMessage<CircleSearchModel>> getCarfriendByKeyword(@Query("token") String token, @Query("page") int page, @Query("pagesize") int pagesize, @Query("keyword") String keyword);

    /**
     * userId is a String here while seriesId is an int, so the series is always sent.
     */
    @GET("friend/friend/getCarfriendBycar")
    Observable<ResponseMessage<CarfriendCircleBycarModel>> getCarfriendBycar(@Query("user_id") String userId, @Query("page") int page, @Query("pagesize") int pagesize, @Query("series_id") int seriesId, @Query("type") String type);

    @GET("thread/cycle/getCarfriendCircleHome")
    Observable<ResponseMessage<CarfriendCircleModel>> getCarfriendCircleHome(@Query("token") String token, @Query("user_id") String userId, @Query("token") String userToken);

    @GET("thread/cycle/getCarfriendCircleInterest")
    Observable<ResponseMessage<ArrayList<CarfriendCircleModel.Interest>>> getCarfriendCircleInterest(@Query("token") String Token);

    /**
     * orgId is an int, sent as its decimal text.
     */
    @GET("onlineservice/onlineservice/getCarseriesByOrg")
    Observable<ResponseMessage<ArrayList<SelectSeriesModel>>> getCarseriesByOrg(@Query("token") String token, @Query("org_id") int orgId);

    /**
     * No parameters at all, not even a token: the request is a bare GET of the path.
     */
    @GET("app/api/getCategoryList")
    Observable<ResponseMessage<ArrayList<HomeSquareFilterModel.FilterItem>>> getCategoryList();

    /**
     * uid is typed Object: a number or string is sent as its toString text, and a null uid leaves
     * the parameter out.
     */
    @GET("thread/cycle/getCircleCategory")
    Observable<ResponseMessage<ArrayList<CarfriendCircleModel.Category>>> getCircleCategory(@Query("uid") Object uid);

    /**
     * Paging goes through perpage; type and category_id are strings and are dropped when null.
     */
    @GET("thread/cycle/getCircleCategoryList")
    Observable<ResponseMessage<CircleSearchModel>> getCircleCategoryList(@Query("token") String token, @Query("page") int page, @Query("perpage") int perpage, @Query("lat") String lat, @Query("lng") String lng, @Query("type") String type, @Query("category_id") String categoryId);

    @GET("thread/activity/getCityActivity")
    Observable<ResponseMessage<List<ActivityModel>>> getCityActivity(@QueryMap Map<String,String> params);

    /**
     * Option values are Objects converted to text one by one; none of them may be null.
     */
    @GET("thread/share/getDayShareUrl")
    Observable<ResponseMessage<DayShareQRCodeModel>> getDayShareUrl(@QueryMap Map<String, Object> options);

    /**
     * Only the vehicle type is sent; the payload is a plain list of tag strings.
     */
    @GET("friend/friend/getFriendSelectHotTags")
    Observable<ResponseMessage<List<String>>> getFriendSelectHotTags(@Query("vehicle_type") String vehicleType);

    @GET("group/group/getGroupInfo")
    Observable<ResponseMessage<GroupInfo>> getGroupInfo(@QueryMap Map<String, String> params);

    @GET("group/group/getGroupManagers")
    Observable<ResponseMessage<GroupManagerBean>> getGroupManagers(@QueryMap Map<String,String> params);

    @GET("group/group/getGroupMembers")
    Observable<ResponseMessage<GroupMemberBean>> getGroupMembers(@QueryMap Map<String,String> params);

    @GET("group/group/getGroupNotice")
    Observable<ResponseMessage<GroupNoticeModel>> getGroupNotice(@QueryMap Map<String,String> params);

    @GET("group/group/getGroupQrcode")
    Observable<ResponseMessage<GroupQrcodeModel>> getGroupQrcode(@QueryMap HashMap<String,String> infoParams);

    @GET("group/group/getGroupQrcodeConfirmInfo")
    Observable<ResponseMessage<GroupScanConfirmModel>> getGroupQrcodeConfirmInfo(@QueryMap HashMap<String,String> infoParams);

    /**
     * Only the token is sent; everything else is chosen by the server for that user.
     */
    @GET("group/group/getHomeGroups")
    Observable<ResponseMessage<HomeUserGroupModel>> getHomeGroups(@Query("token") String token);

    @GET("feed/home/getHomeHotKeyword")
    Observable<ResponseMessage<HotKeywordsModel>> getHomeHotKeyword(@Query("token") String token);

    @GET("app/api/getInviteCulvert")
    Observable<ResponseMessage<InviteCulvertModel>> getInviteCulvert(@Query("token") String token);

    @GET("friend/latent/getInvitingConfirmDetail")
    Observable<ResponseMessage<InvitingConfirmDetail>> getInvitingConfirmDetail(@QueryMap HashMap<String,String> infoParams);

    @GET("feed/home/getJinliHome")
    Observable<ResponseMessage<JinliModel>> getJinliHome(@QueryMap Map<String,String> map);

    /**
     * getJotteryJoinMembers, getJotteryNewJoinMembers and getPersonalJotteryJoinMembers all parse
     * into LotteryJoinMembersModel; only the path differs.
     */
    @GET("app/api/getJotteryJoinMembers")
    Observable<ResponseMessage<LotteryJoinMembersModel>> getJotteryJoinMembers(@QueryMap Map<String,String> params);

    @GET("app/api/getJotteryNewJoinMembers")
    Observable<ResponseMessage<LotteryJoinMembersModel>> getJotteryNewJoinMembers(@QueryMap Map<String,String> params);

    @GET("thread/link/getLinkData")
    Observable<ResponseMessage<DynamicShareObj>> getLinkData(@QueryMap HashMap<String,String> params);

    @GET("lotterynew/index/getLotteryCouponNew")
    Observable<ResponseMessage<LotteryCouponModel>> getLotteryCouponNew(@QueryMap Map<String,String> params);

    @GET("lotterynew/index/getLotteryHome")
    Observable<ResponseMessage<LotteryModel>> getLotteryHome(@QueryMap Map<String,String> params);

    /**
     * Parameter order is id then token, both Strings, so a swap compiles but sends the wrong
     * values.
     */
    @GET("lotterynew/index/getLotteryInfo")
    Observable<ResponseMessage<LotteryInfoModel>> getLotteryInfo(@Query("id") String id, @Query("token") String token);

    @GET("lotterynew/index/getLotteryRoadbook")
    Observable<ResponseMessage<LotteryRoadBookModel>> getLotteryRoadbook(@QueryMap Map<String,String> params);

    @GET("lotterynew/index/getLotteryTicketList")
    Observable<ResponseMessage<LotteryTicketListModel>> getLotteryTicketList(@QueryMap Map<String,String> params);

    /**
     * userId, orderId and type are all strings sent as query values.
     */
    @GET("orgshop/detail/getLoverStorecarList")
    Observable<ResponseMessage<LoveStorecarModel>> getLoverStorecarList(@Query("user_id") String userId, @Query("order_id") String orderId, @Query("type") String type);

    @GET("message/message/getMessageIntroBean")
    Observable<ResponseMessage<MessageIntroBean>> getMessageIntroBean(@QueryMap Map<String,String> postMap);

    /**
     * mobile and body are query values, which Retrofit URL-encodes, so spaces and non-ASCII text
     * in body arrive intact.
     */
    @GET("app/api/getMiddleCall")
    Observable<ResponseMessage<MiddleCallModel>> getMiddleCall(@Query("token") String token, @Query("mobile") String mobile, @Query("body") String body);

    /**
     * The payload is the list of top-level nodes for NodeEvaluationCategoryRootTree.
     */
    @GET("line/line_node/getNodeEvaluationCategory")
    Observable<ResponseMessage<ArrayList<NodeEvaluationCategoryRootTree.TreeNode>>> getNodeEvaluationCategory(@QueryMap Map<String,String> params);

    @GET("line/line_node/getNodeEvaluationDetail")
    Observable<ResponseMessage<NodeEvaluationDetailModel>> getNodeEvaluationDetail(@Query("evaluation_id") String evaluationId, @Query("token") String token);

    @GET("line/line_node/getNodeEvaluationList")
    Observable<ResponseMessage<NodeEvaluationPageData>> getNodeEvaluationList(@QueryMap Map<String,String> params);

    @GET("onlineservice/onlineservice/getNosureOrder")
    Observable<ResponseMessage<ArrayList<NosureOrderBean>>> getNosureOrder(@Query("token") String token, @Query("org_id") String orgId);

    /**
     * This endpoint reads the key orgid without an underscore, while getNosureOrder sends org_id;
     * the two keys are spelled differently.
     */
    @GET("onlineservice/onlineservice/getNosureOrderDetail")
    Observable<ResponseMessage<NosureOrderBean>> getNosureOrderDetail(@Query("orgid") String orgid, @Query("car_id") String carId);

    /**
     * serviceOrderId is a primitive int and is always sent.
     */
    @GET("onlineservice/onlineservice/getOnlineDiscussion")
    Observable<ResponseMessage<Discussiondetail>> getOnlineDiscussion(@Query("user_id") String userId, @Query("service_order_id") int serviceOrderId);

    @GET("app/api/getOrgLocation")
    Observable<ResponseMessage<List<OrgLocationModel>>> getOrgLocation(@QueryMap Map<String,String> params);

    @GET("prizeforward/api/getPayInfo")
    Observable<ResponseMessage<PFInfoModel>> getPayInfo(@Query("id") String id, @Query("token") String token);

    /**
     * getPayback sends only the id with no token and reads PayBackModel directly, while getPayInfo
     * and pfInfo wrap PFInfoModel in ResponseMessage.
     */
    @GET("prizeforward/api/getPayback")
    Observable<PayBackModel> getPayback(@Query("id") String id);

    @GET("thread/activity/getPersonalActivity")
    Observable<ResponseMessage<PersonalActivityModel>> getPersonalActivity(@QueryMap Map<String,String> map);

    @GET("app/api/getPersonalJotteryJoinMembers")
    Observable<ResponseMessage<LotteryJoinMembersModel>> getPersonalJotteryJoinMembers(@QueryMap Map<String,String> params);

    @GET("app/api/getPersonalSaleCarShows")
    Observable<ResponseMessage<PersonalSaleCarsApplyModel>> getPersonalSaleCarShows(@QueryMap Map<String,String> param);

    @GET("app/api/getPersonalSaleCars")
    Observable<ResponseMessage<PersonalSaleCarListModel>> getPersonalSaleCars(@QueryMap Map<String,String> param);

    /**
     * The payload maps a string key to a boxed Integer; get() on a key that is absent returns
     * null, so unboxing needs a check.
     */
    @GET("app/api/getPopmenus")
    Observable<ResponseMessage<HashMap<String, Integer>>> getPopmenus(@Query("mods") String mods);

    @GET("carousel/index/getPromote")
    Observable<ResponseMessage<PromoteModel>> getPromote(@Query("code") String code, @Query("latitude") Object latitude, @Query("longitude") Object longitude);

    /**
     * The three road-book listings take query maps; getRoadBookHomeSearch and getRoadBookRanklist
     * share RoadBookSearchModel.
     */
    @GET("thread/roadbook/getRoadBookHome")
    Observable<ResponseMessage<RoadBookHomeModel>> getRoadBookHome(@QueryMap Map<String,String> parm);

    @GET("thread/roadbook/getRoadBookHomeSearch")
    Observable<ResponseMessage<RoadBookSearchModel>> getRoadBookHomeSearch(@QueryMap Map<String,String> parm);

    @GET("thread/roadbook/getRoadBookRanklist")
    Observable<ResponseMessage<RoadBookSearchModel>> getRoadBookRanklist(@QueryMap Map<String,String> queryMap);

    @GET("app/api/getSaleCarInfo")
    Observable<ResponseMessage<SaleCarInfoModel>> getSaleCarInfo(@QueryMap Map<String,String> option);

    /**
     * The page size key is pageSize in camel case; userId is an Object sent via toString and
     * dropped when null.
     */
    @GET("feed/home/getScanoffList")
    Observable<ResponseMessage<ScanWriteOffModel>> getScanoffList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("user_id") Object userId);

    /**
     * sceneId comes before token, both Strings.
     */
    @GET("app/api/getScene")
    Observable<ResponseMessage<List<ActivityEventsTypeModel>>> getScene(@Query("scene_id") String sceneId, @Query("token") String token);

    @GET("feed/home/getSethomeModel")
    Observable<ResponseMessage<ArrayList<SetHomeModel>>> getSethomeModel(@Query("token") String token);

    @GET("lotterynew/index/getThreadLottery")
    Observable<ResponseMessage<RoadbookLotteryNewModel>> getThreadLottery(@QueryMap HashMap<String,String> params);

    /**
     * The payload is untyped, so callers read the unread counts from whatever structure the
     * converter builds.
     */
    @GET("message/message/getUnreadMsgnum")
    Observable<ResponseMessage<Object>> getUnreadMsgnum(@QueryMap Map<String,String> params);

    /**
     * Keyed by user_id only, with no token.
     */
    @GET("app/api/getUserSign")
    Observable<ResponseMessage<SimpleJifenModel>> getUserSign(@Query("user_id") String userId);

    @GET("carorder/buy/getbuyinfo")
    Observable<ResponseMessage<IntentBuyModel>> getbuyinfo(@QueryMap Map<String,String> options);

    @GET("common/city/getcitylists")
    Observable<ResponseMessage<LotteryCityModel>> getcitylists(@QueryMap Map<String,String> params);

    @GET("friend/latent/getdispensestatus")
    Observable<ResponseMessage<KeyAutoDistributionStatusModel>> getdispensestatus(@QueryMap Map<String,String> params);

    @GET("lotterynew/index/getlotteryList")
    Observable<ResponseMessage<LotteryListModel>> getlotteryList(@QueryMap Map<String,String> map);

    @GET("lotterynew/index/getlotteryPrizeList")
    Observable<ResponseMessage<LotteryPrizeListModel>> getlotteryPrizeList(@QueryMap Map<String,String> map);

    @GET("lotterynew/index/getlotteryid")
    Observable<ResponseMessage<EventIDInfoModel>> getlotteryid(@QueryMap Map<String, String> map);

    /**
     * The payload is a bare list of CustomerInfoModel.EnquiryBean entries.
     */
    @GET("friend/latent/getmore")
    Observable<ResponseMessage<List<CustomerInfoModel.EnquiryBean>>> getmore(@QueryMap Map<String,String> params);

    @GET("friend/latent/getrobsalers")
    Observable<ResponseMessage<List<AskPriceSalersModel>>> getrobsalers(@QueryMap Map<String,String> map);

    /**
     * The payload is a single String rather than a model.
     */
    @GET("friend/latent/getverhicletypebyorgid")
    Observable<ResponseMessage<String>> getverhicletypebyorgid(@QueryMap Map<String,String> params);

    /**
     * Sends its options as a GET query, whereas modifyGroupInviteConfirm posts its map as form
     * fields.
     */
    @GET("group/group/groupInviteComfirm")
    Observable<ResponseMessage<Object[]>> groupInviteComfirm(@QueryMap Map<String,String> params);

    @GET("app/api/isauth")
    Observable<ResponseMessage<AuthPushLotteryModel>> isauth(@QueryMap Map<String,String> param);

    @GET("friend/latent/jikelatentlist")
    Observable<ResponseMessage<AskPriceModel>> jikelatentlist(@QueryMap Map<String,String> queries);

    /**
     * joinLottery and joinsystemlottery post to different paths and both reply with an untyped
     * array.
     */
    @FormUrlEncoded
    @POST("lotterynew/index/joinLottery")
    Observable<ResponseMessage<Object[]>> joinLottery(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("app/api/joinlists")
    Observable<ResponseMessage<PersonalLottteryModel>> joinlists(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("lotterynew/index/joinsystemlottery")
    Observable<ResponseMessage<Object[]>> joinsystemlottery(@FieldMap Map<String,String> parm);

    /**
     * Returns the same PersonalLottteryModel as joinlists, but asks by GET with a query map where
     * joinlists posts form fields.
     */
    @GET("app/api/lists")
    Observable<ResponseMessage<PersonalLottteryModel>> lists(@QueryMap Map<String,String> params);

    @GET("lotterynew/index/lotteryprizelists")
    Observable<ResponseMessage<EventSalerPrizeModel>> lotteryprizelists(@QueryMap Map<String,String> map);

    @FormUrlEncoded
    @POST("group/group/modifyGroupInviteConfirm")
    Observable<ResponseMessage<Object[]>> modifyGroupInviteConfirm(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("group/group/modifyGroupName")
    Observable<ResponseMessage<Object[]>> modifyGroupName(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("group/group/modifyGroupNickname")
    Observable<ResponseMessage<Object[]>> modifyGroupNickname(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("group/group/modifyGroupNotice")
    Observable<ResponseMessage<Object[]>> modifyGroupNotice(@FieldMap Map<String,String> params);

    @GET("lotterynew/user/mycodelists")
    Observable<ResponseMessage<lotteryUserCouponModel>> mycodelists(@QueryMap Map<String,String> params);

    @FormUrlEncoded
    @POST("app/api/open")
    Observable<ResponseMessage<Object[]>> open(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("common/city/openCitylist")
    Observable<ResponseMessage<KeyCityModel>> openCitylist(@FieldMap HashMap<String,String> params);

    /**
     * The reply is read as CreateOrderModel directly, not through ResponseMessage.
     */
    @FormUrlEncoded
    @POST("prizeforward/api/pfCreateOrder")
    Observable<CreateOrderModel> pfCreateOrder(@FieldMap Map<String,String> params);

    /**
     * Looked up by rank_tick alone, with no token.
     */
    @GET("prizeforward/api/pfInfo")
    Observable<ResponseMessage<PFInfoModel>> pfInfo(@Query("rank_tick") String rankTick);

    /**
     * Following and unfollowing a topic send the same token and topic_id fields and both read
     * BaseArryBean directly.
     */
    @FormUrlEncoded
    @POST("thread/topic/postTopicAttention")
    Observable<BaseArryBean> postTopicAttention(@Field("token") String token, @Field("topic_id") String topicId);

    @FormUrlEncoded
    @POST("thread/topic/postTopicCancelAttention")
    Observable<BaseArryBean> postTopicCancelAttention(@Field("token") String token, @Field("topic_id") String topicId);

    /**
     * Posts the evaluation's fields and parses PublishNodeEvaluationResult from the payload.
     */
    @FormUrlEncoded
    @POST("line/line_node/publishNodeEvaluation")
    Observable<ResponseMessage<PublishNodeEvaluationResult>> publishNodeEvaluation(@FieldMap Map<String,String> params);

    @GET("lotterynew/index/pushLottery")
    Observable<ResponseMessage<PushLotteryResponse>> pushLottery(@QueryMap Map<String,String> map);

    @FormUrlEncoded
    @POST("group/group/quitGroup")
    Observable<ResponseMessage<Object[]>> quitGroup(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("group/group/removeUserGroup")
    Observable<ResponseMessage<Object[]>> removeUserGroup(@Field("token") String token, @Field("user_type_name") String user_type_name);

    /**
     * A GET that takes the token and road_book_id as query values.
     */
    @GET("thread/roadbook/roadbookShareSuccess")
    Observable<ResponseMessage<Object>> roadbookShareSuccess(@Query("token") String token, @Query("road_book_id") String roadBookId);

    @FormUrlEncoded
    @POST("friend/latent/rob")
    Observable<ResponseMessage<Object>> rob(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("friend/latent/robsetting")
    Observable<ResponseMessage<Object>> robsetting(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("friend/latent/salerallot")
    Observable<ResponseMessage<Object>> salerallot(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("friend/latent/salersure")
    Observable<ResponseMessage<Object>> salersure(@FieldMap Map<String, Object> maps);

    /**
     * Values are Serializable and each is converted to text; a Serializable list or map would be
     * sent as its toString text.
     */
    @FormUrlEncoded
    @POST("carorder/buy/savebuyinfo")
    Observable<ResponseMessage<Object>> savebuyinfo(@FieldMap Map<String,Serializable> options);

    @GET("app/api/sayHello")
    Observable<ResponseMessage<Object>> sayHello(@QueryMap Map<String,String> map);

    @FormUrlEncoded
    @POST("group/group/setGroupOwner")
    Observable<ResponseMessage<Object[]>> setGroupOwner(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("friend/latent/setiseffective")
    Observable<ResponseMessage<Object>> setiseffective(@FieldMap Map<String, Object> maps);

    /**
     * Like savebuyinfo, it takes Serializable values that are turned into text per field.
     */
    @FormUrlEncoded
    @POST("lotterynew/index/setlotterycity")
    Observable<ResponseMessage<Object[]>> setlotterycity(@FieldMap Map<String,Serializable> map);

    @FormUrlEncoded
    @POST("friend/latent/settingdispense")
    Observable<ResponseMessage<Object>> settingdispense(@FieldMap Map<String,String> params);

    @GET("friend/latent/statistics")
    Observable<ResponseMessage<KeyStatisticModel>> statistics(@QueryMap Map<String,String> param);

    /**
     * Sends only the lottery id.
     */
    @GET("lotterynew/index/systemlottery")
    Observable<ResponseMessage<PlatformLotteryModel>> systemlottery(@Query("id") String id);

    @FormUrlEncoded
    @POST("thread/topic/topicSignIn")
    Observable<ResponseMessage<TopicSignInModel>> topicSignIn(@FieldMap Map<String,String> map);

    /**
     * reason is free text placed in the query and URL-encoded.
     */
    @GET("app/api/unShelve")
    Observable<ResponseMessage<List<String>>> unShelve(@Query("id") String id, @Query("token") String token, @Query("reason") String reason);

    /**
     * Posts the token and a URL for the server to turn into an UrlCheckModel.
     */
    @FormUrlEncoded
    @POST("thread/activity/urlCreate")
    Observable<ResponseMessage<UrlCheckModel>> urlCreate(@Field("token") String token, @Field("url") String url);

    /**
     * writeoffList sends user_id with ticket and writeoffTicket sends user_id with ticket_id;
     * neither sends a token field.
     */
    @FormUrlEncoded
    @POST("app/api/writeoffList")
    Observable<ResponseMessage<ScanWriteOffResultModel>> writeoffList(@Field("user_id") String user_id, @Field("ticket") String ticket);

    @FormUrlEncoded
    @POST("app/api/writeoffTicket")
    Observable<ResponseMessage<ScanModel>> writeoffTicket(@Field("user_id") String user_id, @Field("ticket_id") String ticket_id);

    @GET("friend/latent/xunjialatentlist")
    Observable<ResponseMessage<AskPriceModel>> xunjialatentlist(@QueryMap Map<String,String> params);

    /**
     * Keyed by user_id only.
     */
    @GET("friend/latent/customerCuesCounts")
    Observable<ResponseMessage<CustomerCuesCountModel>> customerCuesCounts(@Query("user_id") String userId);

    @GET("user/points/getAppPoints")
    Observable<ResponseMessage<AppPointModel>> getAppPoints(@Query("token") String token);

    /**
     * A GET whose id and token travel in the URL query.
     */
    @GET("line/line_node/linedelete")
    Observable<ResponseMessage<Object>> linedelete(@Query("token") String token, @Query("id") String id);

    /**
     * The roadbook_punch posts from here on take a HashMap<String, Object> named p0; each value is
     * converted to text, and a null one throws.
     */
    @FormUrlEncoded
    @POST("thread/roadbook_punch/bookPunchConfirm")
    Observable<ResponseMessage<Object>> bookPunchConfirm(@FieldMap HashMap<String,Object> p0);

    @FormUrlEncoded
    @POST("thread/roadbook_punch/bookPunchConfirmCommit")
    Observable<ResponseMessage<Object>> bookPunchConfirmCommit(@FieldMap HashMap<String,Object> p0);

    @FormUrlEncoded
    @POST("thread/roadbook_punch/bookPunchSay")
    Observable<ResponseMessage<RoadBookSignModel>> bookPunchSay(@FieldMap HashMap<String,Object> p0);

    @FormUrlEncoded
    @POST("thread/roadbook_punch/bookPunchStore")
    Observable<ResponseMessage<ArrayList<PunchStoreBean>>> bookPunchStore(@FieldMap HashMap<String,Object> p0);

    /**
     * Declared with the raw ResponseMessage type, so no payload type reaches the converter.
     */
    @FormUrlEncoded
    @POST("redpack/redpack/delredpack")
    Observable<ResponseMessage> delredpack(@FieldMap HashMap<String,Object> p0);

    /**
     * The payload is a list of strings.
     */
    @GET("onlineservice/onlineservice/getCarYuyuecat")
    Observable<ResponseMessage<ArrayList<String>>> getCarYuyuecat(@QueryMap HashMap<String,Object> p0);

    @GET("thread/roadbook/getRoadBookApplydetail")
    Observable<ResponseMessage<ApplydetailBean>> getRoadBookApplydetail(@QueryMap HashMap<String,Object> p0);

    @GET("thread/roadbook/getRoadBookApplylist")
    Observable<ResponseMessage<RoadApplyBean>> getRoadBookApplylist(@QueryMap HashMap<String,Object> p0);

    @GET("thread/roadbook/getRoadBookPromise")
    Observable<ResponseMessage<PromiseBean>> getRoadBookPromise(@QueryMap HashMap<String,Object> p0);

    /**
     * The payload is a map of string to string.
     */
    @GET("thread/roadbook/getRoadBookPublishNote")
    Observable<ResponseMessage<HashMap<String, String>>> getRoadBookPublishNote(@QueryMap HashMap<String,Object> p0);

    @GET("user/wexinauth/getWexinauthList")
    Observable<ResponseMessage<WexinauthModel>> getWexinauthList(@QueryMap HashMap<String,Object> p0);

    @GET("thread/roadbook_punch/isPunchConfirm")
    Observable<ResponseMessage<UserConfirmModel>> isPunchConfirm(@QueryMap HashMap<String,Object> p0);

    @FormUrlEncoded
    @POST("app/api/postApplycheck")
    Observable<ResponseMessage<Object>> postApplycheck(@FieldMap HashMap<String,Object> agreeCallback);

    /**
     * The payload is a single String.
     */
    @FormUrlEncoded
    @POST("user/user/postCheckCode")
    Observable<ResponseMessage<String>> postCheckCode(@FieldMap HashMap<String,Object> p0);

    @FormUrlEncoded
    @POST("tongji/tongji/postLogDownload")
    Observable<ResponseMessage> postLogDownload(@FieldMap HashMap<String,Object> p0);

    /**
     * The payload is a map of string to string.
     */
    @FormUrlEncoded
    @POST("user/user/postModifyPhone")
    Observable<ResponseMessage<Map<String, String>>> postModifyPhone(@FieldMap HashMap<String,Object> p0);

    @FormUrlEncoded
    @POST("message/message/postMsgSetting")
    Observable<ResponseMessage> postMsgSetting(@FieldMap HashMap<String,Object> p0);

    /**
     * The online-service posts that create, evaluate and confirm an order all send a HashMap of
     * Objects and expect an untyped payload.
     */
    @FormUrlEncoded
    @POST("onlineservice/onlineservice/postOnlineServiceCreateOreder")
    Observable<ResponseMessage<Object>> postOnlineServiceCreateOreder(@FieldMap HashMap<String,Object> p0);

    @FormUrlEncoded
    @POST("onlineservice/onlineservice/postOnlineServiceEvaluate")
    Observable<ResponseMessage<Object>> postOnlineServiceEvaluate(@FieldMap HashMap<String,Object> p0);

    @FormUrlEncoded
    @POST("onlineservice/onlineservice/postOnlineServiceSaleConfirmOrder")
    Observable<ResponseMessage<Object>> postOnlineServiceSaleConfirmOrder(@FieldMap HashMap<String,Object> p0);

    /**
     * Binding and unbinding send a HashMap of Objects and both parse a String payload.
     */
    @FormUrlEncoded
    @POST("user/wexinauth/postWexinauthBind")
    Observable<ResponseMessage<String>> postWexinauthBind(@FieldMap HashMap<String,Object> p0);

    @FormUrlEncoded
    @POST("user/wexinauth/postWexinauthUnbind")
    Observable<ResponseMessage<String>> postWexinauthUnbind(@FieldMap HashMap<String,Object> p0);

    /**
     * The payload type is named in full in the code.
     */
    @FormUrlEncoded
    @POST("thread/roadbook_punch/punchConfirmStore")
    Observable<ResponseMessage<com.melvitra.kcwc.punch.mvp.PunchcostBean>> punchConfirmStore(@FieldMap HashMap<String,Object> p0);

    @FormUrlEncoded
    @POST("lotterynew/index/punchLotteryDetail")
    Observable<ResponseMessage<Object>> punchLotteryDetail(@FieldMap HashMap<String,Object> p0);

    @FormUrlEncoded
    @POST("thread/roadbook_punch/punchRecord")
    Observable<ResponseMessage<PunchRecordBean>> punchRecord(@FieldMap HashMap<String,Object> p0);

    @FormUrlEncoded
    @POST("redpack/redpack/redpackScan")
    Observable<ResponseMessage<RedpackScanModel>> redpackScan(@FieldMap HashMap<String,Object> p0);

    /**
     * Like delredpack, declared with the raw ResponseMessage type.
     */
    @FormUrlEncoded
    @POST("orgshop/detail/storeScanQrcode")
    Observable<ResponseMessage> storeScanQrcode(@FieldMap HashMap<String,Object> p0);

    /**
     * The payload is a single DataItem.
     */
    @GET("report/report/isExistReport")
    Observable<ResponseMessage<DataItem>> isExistReport(@QueryMap Map<String, String> params);

    /**
     * Topics are searched by keyword, paged by an int page that is always sent.
     */
    @GET("thread/topic/getTopicListV2")
    Observable<ResponseMessage<TopicSearchModel>> getTopicListV2(@Query("keyword") String keyword, @Query("token") String token, @Query("page") int page);

    @GET("thread/topic/playerTopics")
    Observable<ResponseMessage<List<Topic>>> getPlayerTopics(@Query("thread_id") String threadId, @Query("type") String type);

    /**
     * Parameters come as title then token.
     */
    @FormUrlEncoded
    @POST("thread/topic/createTag")
    Observable<ResponseMessage<Topic>> createTag(@Field("title") String title, @Field("token") String token);

    @GET("thread/topic/tagTopic")
    Observable<ResponseMessage<Topic>> getTagTopic(@Query("id") String id, @Query("from_type") String fromType, @Query("token") String token);

    /**
     * A null keyword is left out of the query rather than sent empty.
     */
    @GET("thread/tag/getTags")
    Observable<ResponseMessage<List<Tag>>> getTags(@Query("keyword") String keyword, @Query("token") String token);

    /**
     * Parameter order is id, longitude, latitude, token; passing latitude first would swap the
     * coordinates in the query, since all four are Strings.
     */
    @GET("thread/detail/essay")
    Observable<ResponseMessage<TopicDetailModel>> getTopicDetails(@Query("id") String id, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("token") String token);

    /**
     * createEssay, editEssay and releaseDynamic all parse PublishEssayResult; releaseMood below
     * returns a list of strings instead.
     */
    @FormUrlEncoded
    @POST("thread/create/essay")
    Observable<ResponseMessage<PublishEssayResult>> createEssay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("thread/create/essayEdit")
    Observable<ResponseMessage<PublishEssayResult>> editEssay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("thread/create/dynamic")
    Observable<ResponseMessage<PublishEssayResult>> releaseDynamic(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("thread/create/mood")
    Observable<ResponseMessage<List<String>>> releaseMood(@FieldMap Map<String, String> params);

    /**
     * myHeadline, myEvaluate and myMasterSay take the same token and page and share UserEssayBean.
     */
    @GET("thread/user/myHeadline")
    Observable<ResponseMessage<UserEssayBean>> getMyHeadline(@Query("token") String token, @Query("page") int page);

    @GET("thread/user/myEvaluate")
    Observable<ResponseMessage<UserEssayBean>> getMyEvaluate(@Query("token") String token, @Query("page") int page);

    @GET("thread/user/myMasterSay")
    Observable<ResponseMessage<UserEssayBean>> getMyMasterSay(@Query("token") String token, @Query("page") int page);

    @GET("thread/goods/detail")
    Observable<ResponseMessage<SaleDetailModel>> getOwnerSaleDetail(@Query("id") String id, @Query("token") String token);

    /**
     * Same parameters and model as getOwnerSaleDetail, at the detailV2 path.
     */
    @GET("thread/goods/detailV2")
    Observable<ResponseMessage<SaleDetailModel>> getOwnerSaleDetailV2(@Query("id") String id, @Query("token") String token);

    @GET("thread/goods/deleteDetail")
    Observable<ResponseMessage<DeleteSaleDetailModel>> getDeleteSaleDetail(@Query("id") String id, @Query("token") String token);

    @GET("thread/goods/lists")
    Observable<ResponseMessage<SaleListModel>> getOwnerSaleList(@QueryMap Map<String, String> params);

    /**
     * category is a string and page an int, so page is always in the query.
     */
    @GET("orgshop/customer/actionRecord")
    Observable<ResponseMessage<ActionRecordModel>> getActionRecord(@Query("token") String token, @Query("category") String category, @Query("page") int page);

    @GET("friend/friend/lists")
    Observable<ResponseMessage<FriendListModel>> getFriendList(@QueryMap Map<String, String> params);

    /**
     * Read as FriendGroupingModel directly, not inside ResponseMessage.
     */
    @GET("friend/group/lists")
    Observable<FriendGroupingModel> getFriendGroups(@Query("token") String token);

    /**
     * The three coupon filter lists take no parameters.
     */
    @GET("coupon/coupon/distanceFilter")
    Observable<ResponseMessage<CouponDistanceFilterModel>> getCouponDistanceFilter();

    @GET("coupon/coupon/rankFilter")
    Observable<ResponseMessage<ArrayList<DataItem>>> getCouponRankFilter();

    @GET("coupon/coupon/categoryList")
    Observable<ResponseMessage<ArrayList<CouponCategory>>> getCouponCategories();

    /**
     * categoryId, brandId, distance and rank are boxed Integers so a filter can be left out: null
     * drops that key and 0 is sent as "0". With categoryId 3 and the other three null the query
     * carries category_id=3 and no brand_id, distance or rank.
     */
    @GET("coupon/coupon/onlineList")
    Observable<ResponseMessage<ArrayList<OnlineCoupon.OnlineCouponItem>>> getOnlineCoupons(@Query("device_id") String deviceId, @Query("page") int page, @Query("pageSize") int pageSize, @Query("category_id") Integer categoryId, @Query("brand_id") Integer brandId, @Query("distance") Integer distance, @Query("rank") Integer rank, @Query("latitude") String latitude, @Query("longitude") String longitude, @Query("city_id") String cityId);

    /**
     * Posts the token and the coupon id.
     */
    @FormUrlEncoded
    @POST("coupon/coupon/scanOff")
    Observable<ResponseMessage<CouponScanOffResultModel>> scanOffCoupon(@Field("token") String token, @Field("id") String id);

    /**
     * Only event_id is sent.
     */
    @GET("event/event/getHallList")
    Observable<ResponseMessage<List<Hall>>> getHallList(@Query("event_id") String eventId);

    @GET("event/event/getExhibitionList")
    Observable<ResponseMessage<ArrayList<Exhibition>>> getExhibitionList(@QueryMap Map<String, String> params);

    @GET("event/event/getPlaceDetail")
    Observable<ResponseMessage<ExhibitPlace>> getExhibitPlaceDetail(@QueryMap Map<String, String> params);

    @GET("thread/goods/classify")
    Observable<ResponseMessage<List<FilterItem>>> getGoodsClassify(@Query("category_id") String categoryId);

    /**
     * The paging key is pageSize in camel case.
     */
    @GET("carfriend/car_friend/myCircle")
    Observable<ResponseMessage<MyCarfriendCircleModel>> getMyCircle(@Query("user_id") String userId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Path user/user/myEvaluate, distinct from the thread/user/myEvaluate used by getMyEvaluate;
     * status is an int.
     */
    @GET("user/user/myEvaluate")
    Observable<ResponseMessage<PopmanEslistModel>> getMyEvaluateList(@Query("token") String token, @Query("status") int status);

    /**
     * getTicketPayResult and getCouponPayResult use the same order_id and token pair at different
     * paths with different models.
     */
    @GET("ticket/api/payResult")
    Observable<ResponseMessage<OrderModel>> getTicketPayResult(@Query("order_id") String orderId, @Query("token") String token);

    @GET("coupon/order/payResult")
    Observable<ResponseMessage<CouponPayModel>> getCouponPayResult(@Query("order_id") String orderId, @Query("token") String token);

    /**
     * Keyed by order_sn; the payload is untyped.
     */
    @GET("account/wallet/getPrePaidResult")
    Observable<ResponseMessage<Object>> getPrePaidResult(@Query("order_sn") String orderSn, @Query("token") String token);

    /**
     * page and pageSize are Strings here, so callers convert numbers first, e.g.
     * String.valueOf(1).
     */
    @GET("line/line/myCreate")
    Observable<ResponseMessage<RideDataModel>> getMyCreatedLines(@Query("page") String page, @Query("pageSize") String pageSize, @Query("token") String token);

    /**
     * Starting, pausing, restarting and ending a ride each post a String map and expect an untyped
     * payload.
     */
    @FormUrlEncoded
    @POST("line/ride/start")
    Observable<ResponseMessage<Object>> rideStart(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("line/ride/pause")
    Observable<ResponseMessage<Object>> ridePause(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("line/ride/restart")
    Observable<ResponseMessage<Object>> rideRestart(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("line/ride/end")
    Observable<ResponseMessage<Object>> rideEnd(@FieldMap Map<String, String> params);

    /**
     * page is an int and always sent; a null userId is dropped.
     */
    @GET("user/user/getUserDynamic")
    Observable<ResponseMessage<UserDynamicBean>> getUserDynamic(@Query("token") String token, @Query("user_id") String userId, @Query("page") int page);

    /**
     * Posts the essay draft fields and parses SaveEssayDraftResult.
     */
    @FormUrlEncoded
    @POST("thread/create/essayDraft")
    Observable<ResponseMessage<SaveEssayDraftResult>> saveDraft(@FieldMap Map<String, String> params);

    // Coupons: detail, order (a free coupon's order is issued paid by the server), my coupons,
    // the merchant's coupons.
    @GET("coupon/coupon/detail")
    Observable<ResponseMessage<CouponDetailModel>> getCouponDetail(@Query("id") int id, @Query("token") String token);

    /**
     * couponId and num are primitive ints, so both fields are always posted; num 2 is sent as
     * num=2.
     */
    @FormUrlEncoded
    @POST("coupon/order/create")
    Observable<ResponseMessage<CouponOrderDetailModel>> createCouponOrder(@Field("coupon_id") int couponId, @Field("num") int num, @Field("token") String token);

    /**
     * The query key is id even though the parameter is orderId.
     */
    @GET("coupon/order/detail")
    Observable<ResponseMessage<CouponOrderDetailModel>> getCouponOrderDetail(@Query("id") String orderId, @Query("token") String token);

    /**
     * type and page are primitive ints and always present in the query.
     */
    @GET("coupon/user/myCoupons")
    Observable<ResponseMessage<MyCouponModel>> getMyCoupons(@Query("type") int type, @Query("page") int page, @Query("token") String token);

    /**
     * page is an int always present.
     */
    @GET("coupon/manage/lists")
    Observable<ResponseMessage<CouponManageListModel>> getCouponManageList(@Query("page") int page, @Query("token") String token);

    /**
     * A query map like getbuyinfo, but the payload is a list of IntentBuyModel.
     */
    @GET("carorder/buy/getbuylist")
    Observable<ResponseMessage<List<IntentBuyModel>>> getbuylist(@QueryMap Map<String,String> options);

    /** Adds a customer group of the signed-in salesperson (ManageGroupActivity). */
    @FormUrlEncoded
    @POST("friend/group/create")
    Observable<ResponseMessage<Object>> createFriendGroup(@Field("token") String token, @Field("name") String name);

    /** The stores leads can be handed to, by name (KeyDistributionSelectOrgActivity); is_choose 1 = in auto-distribution. */
    @GET("friend/latent/orglist")
    Observable<ResponseMessage<List<KeyDisttibutionOrgModel>>> getLatentOrgs(@QueryMap Map<String, String> params);

    /** Adds stores (org_ids, comma separated) to the automatic lead distribution. */
    @FormUrlEncoded
    @POST("friend/latent/addOrg")
    Observable<ResponseMessage<Object>> addOrg(@FieldMap Map<String, String> params);

    /** One of my route plans (as listed by myCreate), for its preview. */
    @GET("line/line/detail")
    Observable<ResponseMessage<RideDataModel.RideData>> getLineDetail(@Query("id") String id, @Query("token") String token);
}
