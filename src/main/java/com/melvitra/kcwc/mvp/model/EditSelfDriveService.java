/*
 * Retrofit service fetching a self-drive trip or play activity for editing by token and id;
 * leading-slash paths resolve from the host root, not the base URL path.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 名称:自驾游编辑
 */
public interface EditSelfDriveService {
    @GET("/thread/app_cycle/edit")
    Observable<ResponseMessage<EditSelfDriveModel>> getEdit(@Query("token") String token,
                                                   @Query("id") String id);

    //编辑活动
    @GET("/thread/app_play/edit")
    Observable<ResponseMessage<EditTestDriveModel>> getTestDriveEdit(@Query("token") String token,
                                                            @Query("id") String id);
}
