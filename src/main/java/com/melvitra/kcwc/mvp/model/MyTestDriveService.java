package com.melvitra.kcwc.mvp.model;

import io.reactivex.z;

import retrofit2.b.f;
import retrofit2.b.t;

public interface MyTestDriveService {

    @f(a = "/user/user/play")
    z<ResponseMessage<MyTestDriveModel>> getTestDriveList(@t(a = "token") String token, @t(a = "page") int page, @t(a = "pageSize") int pageSize);

    /**
     * 删除试驾
     * @param token
     * @param id
     * @return
     */
    @f(a = "/thread/app_activity_apply/delete")
    z<ResponseMessage<Object>> deleteSaveBox(@t(a = "token")String token, @t(a = "id")String id);

}
