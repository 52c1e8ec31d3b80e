/*
 * Declares the GET requests for exhibition, home feed, message and show-car data; Retrofit builds
 * each as an RxJava Observable from the annotations. Most replies come inside ResponseMessage, but
 * getBanner returns a bare BannerModel. Paging names differ between calls (page_size, per_page,
 * pageSize), so each value must go under the name its method declares.
 */
package com.melvitra.kcwc.mvp.model;

import retrofit2.http.QueryMap;

import java.util.Map;

import com.melvitra.kcwc.ticket.model.TicketSuccessInfo;
import io.reactivex.Observable;
import java.util.ArrayList;
import retrofit2.http.GET;
import retrofit2.http.Query;
import java.util.List;

/**
 * Retrofit service of the Exhibition requests.
 */
public interface ExhibitionService {

    /**
     * pageSize comes before page; both are ints, so swapping the arguments compiles but asks for
     * the wrong page.
     */
    @GET("event/event/getActivityPhotoStore")
    Observable<ResponseMessage<ExhibitionEventPicsModel>> getActivityPhotoStore(@Query("event_id") int eventId, @Query("page_size") int pageSize, @Query("page") int page);

    /**
     * Sends p0 and city_id; the reply is not wrapped in ResponseMessage.
     */
    @GET("event/event/getBanner")
    Observable<BannerModel> getBanner(@Query("p0") String p0, @Query("city_id") String cityId);

    /**
     * event_id is a String here, but an int in most other calls of this interface.
     */
    @GET("event/event/getBrandSearch")
    Observable<ResponseMessage<SearchBrandModel>> getBrandSearch(@Query("keyword") String keyword, @Query("event_id") String eventId, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("event/event/getBuyTicketStatusBanner")
    Observable<ResponseMessage<TicketSuccessInfo>> getBuyTicketStatusBanner(@Query("order_id") String orderId, @Query("token") String token);

    @GET("event/event/getExhibitShowBanner")
    Observable<ResponseMessage<ExhibitSeeBannerModel>> getExhibitShowBanner(@Query("exhibition_id") int exhibition_id, @Query("p1") int p1);

    /**
     * All five values go as query parameters of one GET.
     */
    @GET("event/event/getExhibitionDetail")
    Observable<ResponseMessage<ExhibitionDetailModel>> getExhibitionDetail(@Query("exhibition_id") int exhibition_id, @Query("server_city") String server_city, @Query("adcode") String adcode, @Query("platform") String platform, @Query("token") String token);

    /**
     * group_value and last_time are declared Object; Retrofit sends their toString(), and leaves
     * out a key whose value is null.
     */
    @GET("feed/home/getHomeFollowList")
    Observable<ResponseMessage<HomePageBean>> getHomeFollowList(@Query("token") String token, @Query("group_type") String group_type, @Query("group_value") Object group_value, @Query("latitude") String latitude, @Query("longitude") String longitude, @Query("last_time") Object lastTime, @Query("page") int page, @Query("per_page") int perPage);

    /**
     * Longitude comes before latitude in this call and in getHomeNearby; both are Strings, so
     * swapping them compiles.
     */
    @GET("event/event/getHomeNearManList")
    Observable<ResponseMessage<ArrayList<HomeUserInfo>>> getHomeNearManList(@Query("token") String token, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("sex") String sex);

    @GET("event/event/getHomeNearby")
    Observable<ResponseMessage<HomePageBean>> getHomeNearby(@Query("token") String token, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Unlike getHomeFollowList, this call adds group_module and sends no location or last_time.
     */
    @GET("feed/home/getHomeRecommend")
    Observable<ResponseMessage<HomePageBean>> getHomeRecommend(@Query("token") String token, @Query("group_type") String group_type, @Query("group_module") String group_module, @Query("group_value") String group_value, @Query("page") int page, @Query("per_page") int perPage);

    @GET("event/event/getHomeSquareFilter")
    Observable<ResponseMessage<HomeSquareFilterModel>> getHomeSquareFilter();

    @GET("event/event/getRedpackGetMsgList")
    Observable<ResponseMessage<com.melvitra.kcwc.mvp.model.MessageRedpackGetModel>> getRedpackGetMsgList(@Query("token") String token, @Query("type") int type, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("event/event/getRedpackSendMsgList")
    Observable<ResponseMessage<com.melvitra.kcwc.mvp.model.MessageRedpackSendModel>> getRedpackSendMsgList(@Query("token") String token, @Query("type") int type, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Location is sent here as lng and lat, not longitude and latitude.
     */
    @GET("event/event/getRoadbookImprintList")
    Observable<ResponseMessage<RoadbookImprintModel>> getRoadbookImprintList(@Query("token") String token, @Query("road_book_id") String roadBookId, @Query("lng") String lng, @Query("lat") String lat, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Besides paging, this call filters by category_id.
     */
    @GET("event/event/getStoreMsgList")
    Observable<ResponseMessage<MessageStoreModel>> getStoreMsgList(@Query("token") String token, @Query("type") int type, @Query("page") int page, @Query("page_size") int pageSize, @Query("category_id") int categoryId);

    /**
     * Same path as the overload below, but only the map's entries are sent, so the caller picks
     * which keys go out.
     */
    @GET("event/photo/brandModels")
    Observable<ResponseMessage<MotorshowModel>> getBrandModels(@QueryMap Map<String, String> params);

    /**
     * Always sends all six values; hall_id and brand_id are Strings, and the page size goes as
     * pageSize.
     */
    @GET("event/photo/brandModels")
    Observable<ResponseMessage<MotorshowModel>> getBrandModels(@Query("event_id") int eventId, @Query("hall_id") String hallId, @Query("brand_id") String brandId, @Query("page") int page, @Query("pageSize") int pageSize, @Query("city_id") String cityId);

    /**
     * Returns a single Motorshow, one car's gallery page, while getBrandModels returns a
     * MotorshowModel list.
     */
    @GET("event/photo/showCarDetail")
    Observable<ResponseMessage<Motorshow>> getShowCarGallery(@Query("id") int id, @Query("page") int page, @Query("pageSize") int pageSize, @Query("token") String token);

    /**
     * type and pageSize come before page; all are ints, so argument order matters.
     */
    @GET("event/event/getEventList")
    Observable<ResponseMessage<List<ExhibitEvent>>> getEventList(@Query("event_id") int eventId, @Query("type") int type, @Query("pageSize") int pageSize, @Query("page") int page);

    /**
     * Both detail calls send id and token; the event detail replies with ExhibitEventDetailModel.
     */
    @GET("event/event/getEventActivityDetail")
    Observable<ResponseMessage<ExhibitEventDetailModel>> getEventActivityDetail(@Query("id") int id, @Query("token") String token);

    /**
     * The news detail replies with ExhibitNewsModel.
     */
    @GET("event/event/getNewsDetail")
    Observable<ResponseMessage<ExhibitNewsModel>> getNewsDetail(@Query("id") int id, @Query("token") String token);
}
