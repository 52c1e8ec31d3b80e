/*
 * Every getter goes through create. create looks the interface up in a shared class-to-instance
 * map and, on a miss, builds it from the single Retrofit that getRetrofit returns. Both create and
 * getRetrofit are static synchronized on the class, so concurrent first calls build the HTTP
 * client and each service only once. The call from create into getRetrofit proceeds under the lock
 * create already holds. Nothing is ever removed from the map, so each service object lives as long
 * as the process, and no setup call is needed before the first getter.
 */
package com.melvitra.kcwc.mvp;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.me.favourite.FavouriteService;
import com.melvitra.kcwc.me.mylike.MyLikeService;
import com.melvitra.kcwc.mvp.model.ActivityTagService;
import com.melvitra.kcwc.mvp.model.AddFriendService;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ShareSuccessService;
import com.melvitra.kcwc.mvp.model.AppListService;
import com.melvitra.kcwc.mvp.model.ApplyListService;
import com.melvitra.kcwc.mvp.model.BaseInfoService;
import com.melvitra.kcwc.mvp.model.BatchOneResponseService;
import com.melvitra.kcwc.mvp.model.BelongLogService;
import com.melvitra.kcwc.mvp.model.BrandExhibitionCarService;
import com.melvitra.kcwc.mvp.model.BrowseMeService;
import com.melvitra.kcwc.mvp.model.BrowserUserService;
import com.melvitra.kcwc.mvp.model.BursePayService;
import com.melvitra.kcwc.mvp.model.BusinessRecordDetailService;
import com.melvitra.kcwc.mvp.model.CancelApplyService;
import com.melvitra.kcwc.mvp.model.CancelSelfDriveService;
import com.melvitra.kcwc.mvp.model.CarDiscoveryService;
import com.melvitra.kcwc.mvp.model.CarFriendListService;
import com.melvitra.kcwc.mvp.model.CarFriendService;
import com.melvitra.kcwc.mvp.model.CarOperateService;
import com.melvitra.kcwc.mvp.model.CarPlayService;
import com.melvitra.kcwc.mvp.model.ChangeExhibitionPositionService;
import com.melvitra.kcwc.mvp.model.CityPlusService;
import com.melvitra.kcwc.mvp.model.ClearChatRecordService;
import com.melvitra.kcwc.mvp.model.CommentService;
import com.melvitra.kcwc.mvp.model.CommunityService;
import com.melvitra.kcwc.mvp.model.CustomBelongService;
import com.melvitra.kcwc.mvp.model.CustomRelieveAllocateService;
import com.melvitra.kcwc.mvp.model.CustomSourceService;
import com.melvitra.kcwc.mvp.model.DrivingTypeService;
import com.melvitra.kcwc.mvp.model.EditCustomerService;
import com.melvitra.kcwc.mvp.model.EditSelfDriveService;
import com.melvitra.kcwc.mvp.model.ExhibitionApplyService;
import com.melvitra.kcwc.mvp.model.ExhibitionCancelPayService;
import com.melvitra.kcwc.mvp.model.ExhibitionCarService;
import com.melvitra.kcwc.mvp.model.ExhibitionCheckStatusService;
import com.melvitra.kcwc.mvp.model.ExhibitionPosQrService;
import com.melvitra.kcwc.mvp.model.ExhibitionSceneService;
import com.melvitra.kcwc.mvp.model.ExhibitionService;
import com.melvitra.kcwc.mvp.model.ExpertCertificationService;
import com.melvitra.kcwc.mvp.model.FindDiscountService;
import com.melvitra.kcwc.mvp.model.FriendDislikeService;
import com.melvitra.kcwc.mvp.model.FriendLikeService;
import com.melvitra.kcwc.mvp.model.FriendResetService;
import com.melvitra.kcwc.mvp.model.GeneralizationService;
import com.melvitra.kcwc.mvp.model.GetApplyService;
import com.melvitra.kcwc.mvp.model.GetRemainService;
import com.melvitra.kcwc.mvp.model.AddCustomerService;
import com.melvitra.kcwc.mvp.model.DeleteGroupService;
import com.melvitra.kcwc.mvp.model.GroupingService;
import com.melvitra.kcwc.mvp.model.HeadlineCategoryService;
import com.melvitra.kcwc.mvp.model.HonerService;
import com.melvitra.kcwc.mvp.model.IaskService;
import com.melvitra.kcwc.mvp.model.IntegralService;
import com.melvitra.kcwc.mvp.model.LoveCarAuthenticationService;
import com.melvitra.kcwc.mvp.model.MessageListService;
import com.melvitra.kcwc.mvp.model.MotoBuyService;
import com.melvitra.kcwc.mvp.model.MyExhibitionInfoService;
import com.melvitra.kcwc.mvp.model.MyRoadBookService;
import com.melvitra.kcwc.mvp.model.MySelfDriveService;
import com.melvitra.kcwc.mvp.model.MyTestDriveService;
import com.melvitra.kcwc.mvp.model.MyWalletService;
import com.melvitra.kcwc.mvp.model.NewCarGalleryService;
import com.melvitra.kcwc.mvp.model.PatModelService;
import com.melvitra.kcwc.mvp.model.PatNewCarService;
import com.melvitra.kcwc.mvp.model.PleaseService;
import com.melvitra.kcwc.mvp.model.PublishModelService;
import com.melvitra.kcwc.mvp.model.PublishSelfDriveService;
import com.melvitra.kcwc.mvp.model.PublishTestDriveService;
import com.melvitra.kcwc.mvp.model.RedpacketService;
import com.melvitra.kcwc.mvp.model.RoadBookDetailService;
import com.melvitra.kcwc.mvp.model.RoadBookFilterService;
import com.melvitra.kcwc.mvp.model.RoadBookService;
import com.melvitra.kcwc.mvp.model.RoadBookTagService;
import com.melvitra.kcwc.mvp.model.SaleApplyService;
import com.melvitra.kcwc.mvp.model.SearchService;
import com.melvitra.kcwc.mvp.model.SeekService;
import com.melvitra.kcwc.mvp.model.SelectBelongService;
import com.melvitra.kcwc.mvp.model.SelfDriveDetailService;
import com.melvitra.kcwc.mvp.model.SelfDriveFilterService;
import com.melvitra.kcwc.mvp.model.SelfDriveSaveBoxService;
import com.melvitra.kcwc.mvp.model.SetttingService;
import com.melvitra.kcwc.mvp.model.ShareDeleteService;
import com.melvitra.kcwc.mvp.model.SignUpSelfDriveService;
import com.melvitra.kcwc.mvp.model.StoreAlbumAddService;
import com.melvitra.kcwc.mvp.model.StoreAlbumDeleteService;
import com.melvitra.kcwc.mvp.model.StoreAlbumDetailService;
import com.melvitra.kcwc.mvp.model.StoreAlbumEditService;
import com.melvitra.kcwc.mvp.model.StoreAlbumManagerService;
import com.melvitra.kcwc.mvp.model.StoreBaseInfoService;
import com.melvitra.kcwc.mvp.model.StoreBelowService;
import com.melvitra.kcwc.mvp.model.StoreCustomBaseInfoService;
import com.melvitra.kcwc.mvp.model.StoreCustomManagerService;
import com.melvitra.kcwc.mvp.model.StoreCustomSeekService;
import com.melvitra.kcwc.mvp.model.StoreCustomerTrackService;
import com.melvitra.kcwc.mvp.model.StoreDeletePhotoService;
import com.melvitra.kcwc.mvp.model.StoreEvaluateManagerService;
import com.melvitra.kcwc.mvp.model.StoreExhibitionService;
import com.melvitra.kcwc.mvp.model.StoreManagerHomeService;
import com.melvitra.kcwc.mvp.model.StoreSavePhotoService;
import com.melvitra.kcwc.mvp.model.TagFilterListService;
import com.melvitra.kcwc.mvp.model.TagImageService;
import com.melvitra.kcwc.mvp.model.TestDriveDetailService;
import com.melvitra.kcwc.mvp.model.TestDriveFilterService;
import com.melvitra.kcwc.mvp.model.TestDriveSaveBoxService;
import com.melvitra.kcwc.mvp.model.TicketManageService;
import com.melvitra.kcwc.mvp.model.TicketService;
import com.melvitra.kcwc.mvp.model.TopicCommonDetailService;
import com.melvitra.kcwc.mvp.model.TopicListService;
import com.melvitra.kcwc.mvp.model.TripBookService;
import com.melvitra.kcwc.mvp.model.UploadAvatarService;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.model.VehicleService;
import com.melvitra.kcwc.mvp.model.WriteImRecordService;
import com.melvitra.kcwc.mvp.model.huodong.UserHuoDongService;
import com.melvitra.kcwc.mvp.model.WxStatusService;
import com.melvitra.kcwc.mvp.model.PleaseListService;
import com.melvitra.kcwc.mvp.model.OrderPayService;
import com.melvitra.kcwc.mvp.model.PayParamService;
import com.melvitra.kcwc.mvp.model.SelectExhibitionPosService;
import com.melvitra.kcwc.mvp.presenter.AlipayService;
import com.melvitra.kcwc.mvp.view.PublishNewCarService;
import com.melvitra.kcwc.redpacknew.RedpackService;
import com.melvitra.kcwc.network.JacksonConverterFactory;
import com.melvitra.kcwc.network.LoggingInterceptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Hands out the app's Retrofit services. One Retrofit (base URL AppConfig.Api.BASE_URL, the tree's
 * Jackson converter, RxJava 2 call adapter) is built on first use; each service interface is
 * created once and kept.
 */
public class ServiceFactory {

    /**
     * Used for connect, read and write alike. Each limit applies on its own, so one request can
     * take longer than 30 seconds in total.
     */
    private static final int TIMEOUT_SECONDS = 30;

    /**
     * Built on first use and never replaced, so the base URL and interceptors are fixed from that
     * moment on.
     */
    private static Retrofit sRetrofit;
    /**
     * Maps each service interface to its Retrofit proxy. It is read and written only inside
     * create, which holds the class lock.
     */
    private static final Map<Class<?>, Object> sServices = new HashMap<>();

    private static synchronized Retrofit getRetrofit() {
        // The first caller builds the client, mapper and Retrofit; every later caller gets the
        // same object.
        if (sRetrofit == null) {
            // OkHttp runs application interceptors in the order they are added:
            // AppConfig.HostSetting first, then LoggingInterceptor, so the logger sees each
            // request as HostSetting left it.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new AppConfig.HostSetting())
                    .addInterceptor(new LoggingInterceptor())
                    .build();
            ObjectMapper mapper = new ObjectMapper();
            // Unknown JSON fields are skipped instead of failing the parse, so a response carrying
            // extra fields still maps onto the model classes.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            String baseUrl = AppConfig.Api.BASE_URL;
            // Retrofit refuses a base URL whose path does not end in a slash, so one is added when
            // missing; a base ending in "api" becomes "api/".
            if (!baseUrl.endsWith("/")) {
                baseUrl = baseUrl + "/";
            }
            // Every service built from this Retrofit shares the one OkHttp client, its timeouts
            // and interceptors, the Jackson mapper above and RxJava 2 return types.
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(JacksonConverterFactory.create(mapper))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }

    /**
     * Creates (once) the Retrofit implementation of the service interface clazz.
     */
    @SuppressWarnings("unchecked")
    private static synchronized <T> T create(Class<T> clazz) {
        // On a hit the cached proxy is returned, so repeated getter calls for one interface always
        // return the same object.
        Object service = sServices.get(clazz);
        if (service == null) {
            // On the very first call in the process this also builds the Retrofit and its HTTP
            // client.
            service = getRetrofit().create(clazz);
            sServices.put(clazz, service);
        }
        // The unchecked cast holds because each value was created from its own key class.
        return (T) service;
    }

    /**
     * Each getter is a single call to create with its interface. A new service needs only one more
     * such method; its interface must be a Retrofit service interface for getRetrofit().create to
     * accept it.
     */
    public static ActivityTagService getActivityTagService() {
        return create(ActivityTagService.class);
    }

    public static AddFriendService getAddFriendService() {
        return create(AddFriendService.class);
    }

    /**
     * Returns the shared ApiService proxy built on the common base URL.
     */
    public static ApiService getApiService() {
        return create(ApiService.class);
    }

    public static ApplyListService getApplyListService() {
        return create(ApplyListService.class);
    }

    public static BaseInfoService getBaseInfoService() {
        return create(BaseInfoService.class);
    }

    public static BatchOneResponseService getBatchOneResponseService() {
        return create(BatchOneResponseService.class);
    }

    public static BelongLogService getBelongLogService() {
        return create(BelongLogService.class);
    }

    public static BrandExhibitionCarService getBrandExhibitionCarService() {
        return create(BrandExhibitionCarService.class);
    }

    public static BrowseMeService getBrowseMeService() {
        return create(BrowseMeService.class);
    }

    public static BrowserUserService getBrowserUserService() {
        return create(BrowserUserService.class);
    }

    public static BursePayService getBursePayService() {
        return create(BursePayService.class);
    }

    public static BusinessRecordDetailService getBusinessRecordDetailService() {
        return create(BusinessRecordDetailService.class);
    }

    public static CancelSelfDriveService getCancelSelfDriveService() {
        return create(CancelSelfDriveService.class);
    }

    public static CarDiscoveryService getCarDiscoveryService() {
        return create(CarDiscoveryService.class);
    }

    public static CarFriendListService getCarFriendListService() {
        return create(CarFriendListService.class);
    }

    public static CarFriendService getCarFriendService() {
        return create(CarFriendService.class);
    }

    /**
     * Returns a CarOperateService, although the getter is named getCarLikeService.
     */
    public static CarOperateService getCarLikeService() {
        return create(CarOperateService.class);
    }

    public static CarPlayService getCarPlayService() {
        return create(CarPlayService.class);
    }

    public static ChangeExhibitionPositionService getChangeExhibitionPositionService() {
        return create(ChangeExhibitionPositionService.class);
    }

    public static CityPlusService getCityPlusService() {
        return create(CityPlusService.class);
    }

    public static ClearChatRecordService getClearChatRecordService() {
        return create(ClearChatRecordService.class);
    }

    public static CommentService getCommentService() {
        return create(CommentService.class);
    }

    public static CommunityService getCommunityService() {
        return create(CommunityService.class);
    }

    public static CustomBelongService getCustomBelongService() {
        return create(CustomBelongService.class);
    }

    public static CustomRelieveAllocateService getCustomRelieveAllocateService() {
        return create(CustomRelieveAllocateService.class);
    }

    public static CustomSourceService getCustomSourceService() {
        return create(CustomSourceService.class);
    }

    public static DrivingTypeService getDrivingTypeService() {
        return create(DrivingTypeService.class);
    }

    public static EditSelfDriveService getEditSelfDriveService() {
        return create(EditSelfDriveService.class);
    }

    public static ExhibitionCancelPayService getExhibitionCancelPayService() {
        return create(ExhibitionCancelPayService.class);
    }

    public static ExhibitionCarService getExhibitionCarService() {
        return create(ExhibitionCarService.class);
    }

    /**
     * Returns an ExhibitionApplyService under the name getExhibitionChangeService.
     */
    public static ExhibitionApplyService getExhibitionChangeService() {
        return create(ExhibitionApplyService.class);
    }

    public static ExhibitionCheckStatusService getExhibitionCheckStatusService() {
        return create(ExhibitionCheckStatusService.class);
    }

    public static ExhibitionPosQrService getExhibitionPosQrService() {
        return create(ExhibitionPosQrService.class);
    }

    public static ExhibitionSceneService getExhibitionSceneService() {
        return create(ExhibitionSceneService.class);
    }

    public static ExhibitionService getExhibitionService() {
        return create(ExhibitionService.class);
    }

    public static ExpertCertificationService getExpertCertificationService() {
        return create(ExpertCertificationService.class);
    }

    /**
     * FavouriteService and MyLikeService come from the me packages rather than mvp.model, yet are
     * built and cached the same way.
     */
    public static FavouriteService getFavouriteService() {
        return create(FavouriteService.class);
    }

    public static FindDiscountService getFindDiscountService() {
        return create(FindDiscountService.class);
    }

    public static FriendDislikeService getFriendDislikeService() {
        return create(FriendDislikeService.class);
    }

    public static FriendLikeService getFriendLikeService() {
        return create(FriendLikeService.class);
    }

    public static FriendResetService getFriendResetService() {
        return create(FriendResetService.class);
    }

    public static GeneralizationService getGeneralizationService() {
        return create(GeneralizationService.class);
    }

    public static GetApplyService getGetApplyService() {
        return create(GetApplyService.class);
    }

    public static GetRemainService getGetRemainService() {
        return create(GetRemainService.class);
    }

    public static GroupingService getGroupingService() {
        return create(GroupingService.class);
    }

    public static HeadlineCategoryService getHeadlineCategoryService() {
        return create(HeadlineCategoryService.class);
    }

    public static HonerService getHonerService() {
        return create(HonerService.class);
    }

    /**
     * The getter keeps the name getIaskervice and returns IaskService.
     */
    public static IaskService getIaskervice() {
        return create(IaskService.class);
    }

    public static IntegralService getIntegralService() {
        return create(IntegralService.class);
    }

    public static LoveCarAuthenticationService getLoveCarAuthenticationService() {
        return create(LoveCarAuthenticationService.class);
    }

    public static MessageListService getMessageListService() {
        return create(MessageListService.class);
    }

    public static MotoBuyService getMotoBuyService() {
        return create(MotoBuyService.class);
    }

    public static MyLikeService getMyLikeService() {
        return create(MyLikeService.class);
    }

    public static MyRoadBookService getMyRoadBookService() {
        return create(MyRoadBookService.class);
    }

    public static MySelfDriveService getMySelfDriveService() {
        return create(MySelfDriveService.class);
    }

    public static MyTestDriveService getMyTestDriveService() {
        return create(MyTestDriveService.class);
    }

    public static MyWalletService getMyWalletService() {
        return create(MyWalletService.class);
    }

    public static NewCarGalleryService getNewCarGalleryService() {
        return create(NewCarGalleryService.class);
    }

    public static PatModelService getPatModelService() {
        return create(PatModelService.class);
    }

    public static PatNewCarService getPatNewCarService() {
        return create(PatNewCarService.class);
    }

    public static PleaseService getPleaseService() {
        return create(PleaseService.class);
    }

    public static PublishModelService getPublishModelService() {
        return create(PublishModelService.class);
    }

    /**
     * PublishNewCarService is imported from the mvp.view package and is created through the same
     * Retrofit.
     */
    public static PublishNewCarService getPublishNewCarService() {
        return create(PublishNewCarService.class);
    }

    public static PublishSelfDriveService getPublishSelfDriveService() {
        return create(PublishSelfDriveService.class);
    }

    public static PublishTestDriveService getPublishTestDriveService() {
        return create(PublishTestDriveService.class);
    }

    /**
     * Returns RedpackService from the redpacknew package; it is a different interface and a
     * different cached instance from the RedpacketService below.
     */
    public static RedpackService getRedpacketNewService() {
        return create(RedpackService.class);
    }

    /**
     * Cached separately from RedpackService, since the map is keyed by interface class.
     */
    public static RedpacketService getRedpacketService() {
        return create(RedpacketService.class);
    }

    public static RoadBookDetailService getRoadBookDetailService() {
        return create(RoadBookDetailService.class);
    }

    public static RoadBookFilterService getRoadBookFilterService() {
        return create(RoadBookFilterService.class);
    }

    public static RoadBookService getRoadBookService() {
        return create(RoadBookService.class);
    }

    public static RoadBookTagService getRoadBookTagService() {
        return create(RoadBookTagService.class);
    }

    public static SaleApplyService getSaleApplyService() {
        return create(SaleApplyService.class);
    }

    public static SearchService getSearchService() {
        return create(SearchService.class);
    }

    public static SeekService getSeekService() {
        return create(SeekService.class);
    }

    public static SelectBelongService getSelectBelongService() {
        return create(SelectBelongService.class);
    }

    public static SelfDriveDetailService getSelfDriveDetailService() {
        return create(SelfDriveDetailService.class);
    }

    public static SelfDriveFilterService getSelfDriveFilterService() {
        return create(SelfDriveFilterService.class);
    }

    public static SelfDriveSaveBoxService getSelfDriveSaveBoxService() {
        return create(SelfDriveSaveBoxService.class);
    }

    public static SetttingService getSetttingService() {
        return create(SetttingService.class);
    }

    public static ShareDeleteService getShareDeleteService() {
        return create(ShareDeleteService.class);
    }

    public static SignUpSelfDriveService getSignUpSelfDriveService() {
        return create(SignUpSelfDriveService.class);
    }

    public static StoreAlbumAddService getStoreAlbumAddService() {
        return create(StoreAlbumAddService.class);
    }

    public static StoreAlbumDeleteService getStoreAlbumDeleteService() {
        return create(StoreAlbumDeleteService.class);
    }

    public static StoreAlbumDetailService getStoreAlbumDetailService() {
        return create(StoreAlbumDetailService.class);
    }

    public static StoreAlbumEditService getStoreAlbumEditService() {
        return create(StoreAlbumEditService.class);
    }

    public static StoreAlbumManagerService getStoreAlbumManagerService() {
        return create(StoreAlbumManagerService.class);
    }

    public static StoreBaseInfoService getStoreBaseInfoService() {
        return create(StoreBaseInfoService.class);
    }

    public static StoreBelowService getStoreBelowService() {
        return create(StoreBelowService.class);
    }

    public static StoreCustomBaseInfoService getStoreCustomBaseInfoService() {
        return create(StoreCustomBaseInfoService.class);
    }

    public static StoreCustomerTrackService getStoreCustomerTrackService() {
        return create(StoreCustomerTrackService.class);
    }

    public static StoreCustomManagerService getStoreCustomManagerService() {
        return create(StoreCustomManagerService.class);
    }

    public static StoreCustomSeekService getStoreCustomSeekService() {
        return create(StoreCustomSeekService.class);
    }

    public static StoreDeletePhotoService getStoreDeletePhotoService() {
        return create(StoreDeletePhotoService.class);
    }

    public static StoreEvaluateManagerService getStoreEvaluateManagerService() {
        return create(StoreEvaluateManagerService.class);
    }

    public static StoreExhibitionService getStoreExhibitionService() {
        return create(StoreExhibitionService.class);
    }

    public static StoreManagerHomeService getStoreManagerHomeService() {
        return create(StoreManagerHomeService.class);
    }

    public static StoreSavePhotoService getStoreSavePhotoService() {
        return create(StoreSavePhotoService.class);
    }

    public static TagFilterListService getTagFilterListService() {
        return create(TagFilterListService.class);
    }

    public static TagImageService getTagImageService() {
        return create(TagImageService.class);
    }

    public static TestDriveDetailService getTestDriveDetailService() {
        return create(TestDriveDetailService.class);
    }

    public static TestDriveFilterService getTestDriveFilterService() {
        return create(TestDriveFilterService.class);
    }

    public static TestDriveSaveBoxService getTestDriveSaveBoxService() {
        return create(TestDriveSaveBoxService.class);
    }

    public static TicketManageService getTicketManageService() {
        return create(TicketManageService.class);
    }

    public static TicketService getTicketService() {
        return create(TicketService.class);
    }

    public static TopicCommonDetailService getTopicCommonDetailService() {
        return create(TopicCommonDetailService.class);
    }

    public static TopicListService getTopicListService() {
        return create(TopicListService.class);
    }

    public static TripBookService getTripBookService() {
        return create(TripBookService.class);
    }

    /**
     * Returns a UserManagerService under the name getUMService.
     */
    public static UserManagerService getUMService() {
        return create(UserManagerService.class);
    }

    /**
     * Returns an UploadAvatarService under the name getUploadService.
     */
    public static UploadAvatarService getUploadService() {
        return create(UploadAvatarService.class);
    }

    /**
     * UserHuoDongService lives in the mvp.model.huodong package.
     */
    public static UserHuoDongService getUserHUodongService() {
        return create(UserHuoDongService.class);
    }

    public static VehicleService getVehicleService() {
        return create(VehicleService.class);
    }

    public static WriteImRecordService getWriteImRecordService() {
        return create(WriteImRecordService.class);
    }

    /**
     * Named saveCustomerDetailService, unlike the get-prefixed getters, and returns an
     * EditCustomerService.
     */
    public static EditCustomerService saveCustomerDetailService() {
        return create(EditCustomerService.class);
    }

    public static AppListService getAppListService() {
        return create(AppListService.class);
    }

    public static CancelApplyService getCancelApplyService() {
        return create(CancelApplyService.class);
    }

    public static ShareSuccessService getShareSuccessService() {
        return create(ShareSuccessService.class);
    }

    public static OrderPayService getOrderPayService() {
        return create(OrderPayService.class);
    }

    public static PleaseListService getPleaseListService() {
        return create(PleaseListService.class);
    }

    public static WxStatusService getWxStatusService() {
        return create(WxStatusService.class);
    }

    public static MyExhibitionInfoService getMyExhibitionInfoService() {
        return create(MyExhibitionInfoService.class);
    }

    public static AddCustomerService getAddCustomerService() {
        return create(AddCustomerService.class);
    }

    public static DeleteGroupService getDeleteGroupService() {
        return create(DeleteGroupService.class);
    }

    public static PayParamService getPayParamService() {
        return create(PayParamService.class);
    }

    /**
     * AlipayService is imported from the mvp.presenter package and shares the same client and
     * converter.
     */
    public static AlipayService getAlipayService() {
        return create(AlipayService.class);
    }

    /**
     * Like every getter here, this returns the cached instance after the first call.
     */
    public static SelectExhibitionPosService getSelectExhibitionPosService() {
        return create(SelectExhibitionPosService.class);
    }
}
