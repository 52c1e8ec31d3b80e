/*
 * Declares the Retrofit endpoints for filing a report and for fetching the detail a report form is
 * built from, and hands out one shared service instance that is rebuilt when needed.
 */
package com.melvitra.kcwc.common.api;

import com.melvitra.kcwc.common.api.report.ReportDetail;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class ReportApi
{
    public interface ReportService {
        @FormUrlEncoded
        @POST(value = "/report/report/add")
        Observable<ResponseMessage<Object>> addReport(@FieldMap HashMap<String, String> query);

        /**
         * 动态详情
         */
        @GET(value = "/thread/detail/common")
        Observable<ResponseMessage<ReportDetail>> getThreadDetail(@QueryMap HashMap<String, String> dataMap);


    }

    /**
     * Held weakly, so the cached service can be collected once nothing else holds it.
     */
    static WeakReference<ReportService> serviceRef;

    public static synchronized ReportService  getService() {
        // A null reference means no service was made yet and a cleared one means it was collected;
        // either way a fresh one is created and cached.
        ReportService service = serviceRef == null ? null : serviceRef.get();
        if (service == null) {
            service = HttpClientUtil.ServiceFactory2.create(ReportService.class);
            serviceRef = new WeakReference<>(service);
        }
        return service;
    }
}
