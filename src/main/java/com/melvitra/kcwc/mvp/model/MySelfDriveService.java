/*
 * Retrofit interface for paging the user's self-drive list and deleting an entry. Both paths are
 * root-relative because of the leading slash.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MySelfDriveService {

    @GET("/user/user/cycle")
    Observable<ResponseMessage<MySelfDriveModel>> getSelfDriveList(@Query("token")String token, @Query("page")int page, @Query("pageSize")int pageSize);

    /**
     * 删除自驾游
     * @param token
     * @param id
     * @return
     */
    @GET("/thread/app_activity_apply/delete")
    Observable<ResponseMessage<Object>> deleteSaveBox(@Query("token")String token, @Query("id")String id);

}
