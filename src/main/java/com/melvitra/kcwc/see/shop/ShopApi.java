/*
 * Declares the Retrofit endpoints for shop data: detail, home info, car list, feed, albums,
 * coupons, benefits, comments and sales staff. Each returns an RxJava Observable of a
 * ResponseMessage wrapper. getService hands out one ShopService built by
 * HttpClientUtil.ServiceFactory2. It is held through a WeakReference, so once no caller keeps it,
 * it can be garbage collected and is rebuilt on the next call.
 */
package com.melvitra.kcwc.see.shop;

import com.melvitra.kcwc.cardiscovery.discounts.car.DiscountListResponse;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserDynamicBean;
import com.melvitra.kcwc.see.shop.album.AlbumPhotoList;
import com.melvitra.kcwc.see.shop.album.StorePhotoResult;
import com.melvitra.kcwc.see.shop.contactus.ContactUsInfo;
import com.melvitra.kcwc.see.shop.orgcar.CarListData;
import com.melvitra.kcwc.see.shop.shophome.ShopHomeData;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class ShopApi {

    /**
     * With Retrofit, a path with a leading slash resolves against the host root. One without, like
     * "store/car/existlist", resolves against the base URL's path.
     */
    public interface ShopService {

        /**
         * 获取店铺详情
         */
        @GET("/orgshop/detail")
        Observable<ResponseMessage<ShopOrganization>> getShopDetail(
                @QueryMap HashMap<String, String> option);

        /**
         * 门店首页数据
         */
        @GET("/orgshop/detail/index_info")
        Observable<ResponseMessage<ShopHomeData>> getShopHome(
                @Query("org_id") int orgId,
                @Query("token") String token);

        /**
         * 门店车型列表
         */
        @GET("store/car/existlist")
        Observable<ResponseMessage<CarListData>> getOrgCarList(
                @QueryMap HashMap<String, String> option);

        /**
         * 店铺动态
         */
        @GET("/feed/home/store")
        Observable<ResponseMessage<UserDynamicBean>> getStoreFeed(
                @QueryMap HashMap<String, String> option);

        /**
         * 获取相册列表
         */
        @GET("/store/photo/Lists")
        Observable<ResponseMessage<StorePhotoResult>> getPhotoList(@Query("org_id") int orgId);

        /**
         * 获取相册分类
         */
        @GET("/store/photo/categoryList")
        Observable<ResponseMessage<AlbumPhotoList>> getPhotoCategories(
                @QueryMap HashMap<String, String> option);

        /**
         * 优惠劵列表
         */
        @GET("/orgshop/detail/ticket_list")
        Observable<ResponseMessage<ShopHomeData.CouponInfo>> getTicketList(
                @QueryMap HashMap<String, String> option);

        /**
         * 优惠列表
         */
        @GET("/orgshop/detail/benefit_list")
        Observable<ResponseMessage<DiscountListResponse>> getBenefitList(
                @QueryMap HashMap<String, String> option);


        /**
         * 提交留言
         */
        @FormUrlEncoded
        @POST("/orgshop/detail/save_comment")
        Observable<ResponseMessage<Object>> saveComment(
                @Field("org_id") String orgId, @Field("token") String token,
                @Field("text") String text);


        /**
         * 门店销售列表
         */
        @GET("/store/organization/orgsalerlist")
        Observable<ResponseMessage<ContactUsInfo>> getSalerList(@Query("org_id") String orgId, @Query("token") String token );

        /**
         * 服务评价
         */
        @GET("/store/organization/orgservicecomment")
        Observable<ResponseMessage<ShopHomeData.CommentStats>> getServiceComments(
                @QueryMap HashMap<String, String> option);
    }

    /**
     * Null before the first call. get() returns null after the service has been collected.
     */
    static WeakReference<ShopService> serviceRef;

    /**
     * Synchronized so that the check, creation and caching of a new service happen as one step for
     * concurrent callers.
     */
    public static synchronized ShopService getService() {
        ShopService service = serviceRef == null ? null : serviceRef.get();
        if (service == null) {
            service = HttpClientUtil.ServiceFactory2.create(ShopService.class);
            serviceRef = new WeakReference<ShopService>(service);
        }

        return service;
    }
}
