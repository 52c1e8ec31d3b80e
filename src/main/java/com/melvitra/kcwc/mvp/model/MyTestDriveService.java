/*
 * Retrofit interface for paging the user's test-drive entries and deleting one. The leading slash
 * makes each path resolve from the host root.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MyTestDriveService {

    @GET("/user/user/play")
    Observable<ResponseMessage<MyTestDriveModel>> getTestDriveList(@Query("token") String token, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 删除试驾
     * @param token
     * @param id
     * @return
     */
    @GET("/thread/app_activity_apply/delete")
    Observable<ResponseMessage<Object>> deleteSaveBox(@Query("token")String token, @Query("id")String id);

}
