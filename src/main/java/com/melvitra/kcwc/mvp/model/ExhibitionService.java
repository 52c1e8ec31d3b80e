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

    @GET("event/event/getActivityPhotoStore")
    Observable<ResponseMessage<ExhibitionEventPicsModel>> getActivityPhotoStore(@Query("event_id") int eventId, @Query("page_size") int pageSize, @Query("page") int page);

    @GET("event/event/getBanner")
    Observable<BannerModel> getBanner(@Query("p0") String p0, @Query("city_id") String cityId);

    @GET("event/event/getBrandSearch")
    Observable<ResponseMessage<SearchBrandModel>> getBrandSearch(@Query("keyword") String keyword, @Query("sort") String sort, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("event/event/getBuyTicketStatusBanner")
    Observable<ResponseMessage<TicketSuccessInfo>> getBuyTicketStatusBanner(@Query("ticket_id") String ticketId, @Query("city_id") String cityId);

    @GET("event/event/getExhibitShowBanner")
    Observable<ResponseMessage<ExhibitSeeBannerModel>> getExhibitShowBanner(@Query("exhibition_id") int exhibition_id, @Query("p1") int p1);

    @GET("event/event/getExhibitionDetail")
    Observable<ResponseMessage<ExhibitionDetailModel>> getExhibitionDetail(@Query("exhibition_id") int exhibition_id, @Query("server_city") String server_city, @Query("adcode") String adcode, @Query("p3") String p3, @Query("token") String token);

    @GET("feed/home/getHomeFollowList")
    Observable<ResponseMessage<HomePageBean>> getHomeFollowList(@Query("token") String token, @Query("group_type") String group_type, @Query("group_value") Object group_value, @Query("module") String module, @Query("order") String order, @Query("p5") Object p5, @Query("page") int page, @Query("per_page") int perPage);

    @GET("event/event/getHomeNearManList")
    Observable<ResponseMessage<ArrayList<HomeUserInfo>>> getHomeNearManList(@Query("hot_car_id") String hot_car_id, @Query("model_type") String model_type, @Query("car_static_id") String car_static_id, @Query("hot_cartype_id") String hot_cartype_id);

    @GET("event/event/getHomeNearby")
    Observable<ResponseMessage<HomePageBean>> getHomeNearby(@Query("hot_car_id") String hot_car_id, @Query("model_type") String model_type, @Query("car_static_id") String car_static_id, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("feed/home/getHomeRecommend")
    Observable<ResponseMessage<HomePageBean>> getHomeRecommend(@Query("token") String token, @Query("group_type") String group_type, @Query("group_module") String group_module, @Query("group_value") String group_value, @Query("page") int page, @Query("per_page") int perPage);

    @GET("event/event/getHomeSquareFilter")
    Observable<ResponseMessage<HomeSquareFilterModel>> getHomeSquareFilter();

    @GET("event/event/getRedpackGetMsgList")
    Observable<ResponseMessage<com.melvitra.kcwc.mvp.model.MessageRedpackGetModel>> getRedpackGetMsgList(@Query("token") String token, @Query("p1") int p1, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("event/event/getRedpackSendMsgList")
    Observable<ResponseMessage<com.melvitra.kcwc.mvp.model.MessageRedpackSendModel>> getRedpackSendMsgList(@Query("token") String token, @Query("p1") int p1, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("event/event/getRoadbookImprintList")
    Observable<ResponseMessage<RoadbookImprintModel>> getRoadbookImprintList(@Query("city_id") String city_id, @Query("lng") String lng, @Query("lat") String lat, @Query("keyword") String keyword, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("event/event/getStoreMsgList")
    Observable<ResponseMessage<MessageStoreModel>> getStoreMsgList(@Query("token") String token, @Query("p1") int p1, @Query("page") int page, @Query("page_size") int pageSize, @Query("category_id") int categoryId);

    @GET("event/photo/brandModels")
    Observable<ResponseMessage<MotorshowModel>> getBrandModels(@QueryMap Map<String, String> params);

    @GET("event/photo/brandModels")
    Observable<ResponseMessage<MotorshowModel>> getBrandModels(@Query("event_id") int eventId, @Query("hall_id") String hallId, @Query("brand_id") String brandId, @Query("page") int page, @Query("pageSize") int pageSize, @Query("city_id") String cityId);

    @GET("event/photo/showCarDetail")
    Observable<ResponseMessage<Motorshow>> getShowCarGallery(@Query("id") int id, @Query("page") int page, @Query("pageSize") int pageSize, @Query("token") String token);

    @GET("event/event/getEventList")
    Observable<ResponseMessage<List<ExhibitEvent>>> getEventList(@Query("event_id") int eventId, @Query("type") int type, @Query("pageSize") int pageSize, @Query("page") int page);

    @GET("event/event/getEventActivityDetail")
    Observable<ResponseMessage<ExhibitEventDetailModel>> getEventActivityDetail(@Query("id") int id, @Query("token") String token);

    @GET("event/event/getNewsDetail")
    Observable<ResponseMessage<ExhibitNewsModel>> getNewsDetail(@Query("id") int id, @Query("token") String token);
}
