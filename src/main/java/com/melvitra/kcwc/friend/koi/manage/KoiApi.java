/*
 * Declares the Retrofit GET endpoints for the koi management screens: punch authorization (list
 * organisation users, add, list and delete grants), lottery code bills and win records,
 * organisation lottery stats, lottery roadbooks, merchant invite info and quitting a roadbook.
 * Callers get the interface through getService, which builds it through
 * HttpClientUtil.ServiceFactory2 and caches it behind a weak reference. Each method returns an
 * RxJava Observable of a ResponseMessage, which KoiModel subscribes to and unpacks.
 */
package com.melvitra.kcwc.friend.koi.manage;

import com.melvitra.kcwc.friend.koi.manage.main.KoiStats;
import com.melvitra.kcwc.friend.koi.manage.prizewinrc.PrizeWinRcItemViewHolder;
import com.melvitra.kcwc.friend.koi.manage.punch.PunchManageItemViewHolder;
import com.melvitra.kcwc.friend.koi.manage.quan.QuanRecordItemViewHolder;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.authbook.MerchantInviteInfo;
import com.melvitra.kcwc.friend.koi.manage.takepartinroadbook.TakePartInBookListItemViewHolder;
import com.melvitra.kcwc.mvp.model.ListAndCountBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class KoiApi {

    public static final int STATE_0 = 0;

    public static final int STATE_1 = 1;

    public static final int STATE_2 = 2;

    public static final int STATE_3 = 3;

    public static final int STATE_4 = 4;

    public @interface PageMarker {
    }

    /**
     * Holds the service weakly, so the cache does not keep it alive; once the reference is
     * cleared, the next getService call builds a new one.
     */
    static WeakReference<KoiService> serviceRef;

    /**
     * Synchronized on the class, so concurrent callers cannot both find the cache empty and create
     * two services. A null serviceRef on the first call and a cleared reference take the same
     * path.
     */
    public synchronized static KoiService getService() {
        KoiService service = serviceRef == null ? null : serviceRef.get();
        if (service == null) {
            service = HttpClientUtil.ServiceFactory2.create(KoiService.class);
            serviceRef = new WeakReference<KoiService>(service);
        }
        return service;
    }

    public interface KoiService {

        @GET("/thread/roadbook_punch/getOrgUser")
        Observable<ResponseMessage<List<PunchManageItemViewHolder.PunchUserItem>>> getOrgUsers(@Query("token") String token);

        /**
         * 添加打卡授权
         */
        @GET("/thread/roadbook_punch/addPunchAuth")
        Observable<ResponseMessage<Object>> addPunchAuth(@Query("token") String token, @Query("user_ids") String userIds);

        /**
         * 打卡授权管理
         */
        @GET("/thread/roadbook_punch/punchAuthHtml")
        Observable<ResponseMessage<ListAndCountBean<PunchManageItemViewHolder.PunchUserItem>>> getPunchAuthHtml(@QueryMap HashMap<String, String> paramsMap);

        /**
         * 删除打卡授权
         */
        @GET("/thread/roadbook_punch/deletePunchAuth")
        Observable<ResponseMessage<Object>> deletePunchAuth(@Query("token") String token, @Query("id") String id);


        @GET("/lotterynew/user/codebilllists")
        Observable<ResponseMessage<ListAndCountBean<QuanRecordItemViewHolder.QuanRecordItem>>> getCodeBillLists(@QueryMap HashMap<String, String> paramsMap);


        @GET("/lotterynew/user/codelists")
        Observable<ResponseMessage<ListAndCountBean<PrizeWinRcItemViewHolder.PrizeWinRecord>>> getCodeLists(@QueryMap Map<String, String> paramsMap);


        @GET("/lotterynew/user/orglotteryinfo")
        Observable<ResponseMessage<KoiStats>> getOrgLotteryInfo(@QueryMap HashMap<String, String> paramsMap);

        @GET("/thread/roadbook/lotteryRoadbook")
        Observable<ResponseMessage<List<TakePartInBookListItemViewHolder.RoadBookItem>>> getLotteryRoadbook(@QueryMap HashMap<String, String> paramsMap);


        @GET("/thread/roadbook_punch/merchantInviteHtml")
        Observable<ResponseMessage<MerchantInviteInfo>> getMerchantInviteHtml(@QueryMap HashMap<String, String> paramsMap);

        /**
         * 退出路书
         */
        @GET("/thread/roadbook_punch/quitRoadbook")
        Observable<ResponseMessage<Object>> quitRoadbook(@QueryMap HashMap<String, String> paramsMap);

    }
}
