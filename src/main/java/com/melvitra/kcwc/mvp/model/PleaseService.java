package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import java.util.Map;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the Please requests.
 */
public interface PleaseService {

    /**
     * A please-play (invitation) activity as its owner edits it.
     */
    @GET("thread/play/edit")
    Observable<ResponseMessage<CompilePleaseBean.Data>> getEdit(@Query("token") String token, @Query("id") String id);

    /**
     * Creates or saves a please-play activity.
     */
    @FormUrlEncoded
    @POST("thread/play/create")
    Observable<ResponseMessage<Object>> create(@FieldMap Map<String, String> params);

    /**
     * A please-play outing's detail: id, type (1: with its applicants), type_id, and the page of
     * applicants (start, limit) with apply_num of them.
     */
    @GET("thread/play/detail")
    Observable<ResponseMessage<PleaseDetailsBean>> getDetails(@Query("token") String token, @Query("id") String id, @Query("type") int type, @Query("type_id") String typeId, @Query("start") String start, @Query("limit") String limit, @Query("apply_num") String applyNum);
}
