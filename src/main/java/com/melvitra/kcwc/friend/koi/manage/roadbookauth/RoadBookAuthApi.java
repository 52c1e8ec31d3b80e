/*
 * Declares the Retrofit endpoints for the road book authorization screens and hands out one shared
 * client for them. Each endpoint is a GET whose query string comes entirely from the caller's map
 * and whose body is wrapped in ResponseMessage. getInstance builds the client through
 * HttpClientUtil.ServiceFactory2 and holds it only weakly, so it rebuilds the client once no
 * caller holds it.
 */
package com.melvitra.kcwc.friend.koi.manage.roadbookauth;

import com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail.PeriodOption;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail.RoadBookDetail;
import com.melvitra.kcwc.mvp.model.ListAndCountBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class RoadBookAuthApi {

  /**
   * Held weakly, so once no caller keeps the service it can be collected and the next getInstance
   * call builds a new one; it is only read and replaced inside the synchronized getInstance.
   */
  static WeakReference<RoadBookAuthService> instance;

  public interface RoadBookAuthService {

    @GET("/thread/roadbook_punch/merchantInviteIndex") public
    Observable<ResponseMessage<ListAndCountBean<RBAFItemViewHolder.RoadBookAuthItem>>> queryInvites(
        @QueryMap HashMap<String, String> options);

    @GET("/thread/roadbook_punch/checkMerchantInvite") public Observable<ResponseMessage<Object>> checkInvite(
        @QueryMap HashMap<String, String> options);

    @GET("/lotterynew/index/lists") public Observable<ResponseMessage<ListAndCountBean<PeriodOption>>> queryLotteryList(
        @QueryMap HashMap<String, String> options);

    @GET("/lotterynew/index/details") public Observable<ResponseMessage<RoadBookDetail>> queryLotteryDetails(
        @QueryMap HashMap<String, String> options);

    @GET("/thread/roadbook_punch/punchAuthHtml") public
    Observable<ResponseMessage<ListAndCountBean<RBAFItemViewHolder.RoadBookAuthItem>>> punchAuthHtml(
        @QueryMap HashMap<String, String> options);
  }

  public static synchronized RoadBookAuthService getInstance() {
    // This is null both before the first call and after the referent was collected, and both cases
    // fall through to building a fresh service.
    RoadBookAuthService service = instance == null ? null : instance.get();
    if (service == null) {
      service =
          HttpClientUtil.ServiceFactory2.create(RoadBookAuthService.class);
      instance = new WeakReference<>(service);
    }
    return service;
  }
}
