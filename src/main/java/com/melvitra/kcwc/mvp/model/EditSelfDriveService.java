package com.melvitra.kcwc.mvp.model;

import io.reactivex.z;

import retrofit2.b.f;
import retrofit2.b.t;

/**
 * 名称:自驾游编辑
 */
public interface EditSelfDriveService {
    /**
     * Fetches a self-drive trip by id so it can be edited; the token goes along.
     */
    @f(a = "/thread/app_cycle/edit")
    z<ResponseMessage<EditSelfDriveModel>> getEdit(@t(a = "token") String token,
                                                   @t(a = "id") String id);

    //编辑活动
    @f(a = "/thread/app_play/edit")
    z<ResponseMessage<EditTestDriveModel>> getTestDriveEdit(@t(a = "token") String token,
                                                            @t(a = "id") String id);
}
