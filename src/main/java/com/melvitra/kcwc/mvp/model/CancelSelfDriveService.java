package com.melvitra.kcwc.mvp.model;

import io.reactivex.z;

import retrofit2.b.f;
import retrofit2.b.t;

public interface CancelSelfDriveService {
    @f(a = "thread/activity_apply/cancelApply")
    z<ResponseMessage<Object>> getCancel(@t(a = "token") String token,
                                         @t(a = "id") String id);

    /**
     * Same endpoint and parameters as getCancel, so both build the same request.
     */
    @f(a = "thread/activity_apply/cancelApply")
    z<ResponseMessage<Object>> cancelActivityApply(@t(a = "token") String token, @t(a = "id") String id);
}
