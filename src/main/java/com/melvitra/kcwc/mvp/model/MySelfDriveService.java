package com.melvitra.kcwc.mvp.model;

import io.reactivex.z;

import retrofit2.b.f;
import retrofit2.b.t;

public interface MySelfDriveService {

    @f(a = "/user/user/cycle")
    z<ResponseMessage<MySelfDriveModel>> getSelfDriveList(@t(a = "token")String token, @t(a = "page")int page, @t(a = "pageSize")int pageSize);

    /**
     * 删除自驾游
     * @param token
     * @param id
     * @return
     */
    @f(a = "/thread/app_activity_apply/delete")
    z<ResponseMessage<Object>> deleteSaveBox(@t(a = "token")String token, @t(a = "id")String id);

}
