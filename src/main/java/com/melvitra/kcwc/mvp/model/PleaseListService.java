package com.melvitra.kcwc.mvp.model;

import io.reactivex.z;

import retrofit2.b.f;
import retrofit2.b.t;

/**
 * Endpoints for the user's applied and created play threads and for cancelling. Each call takes
 * the session token.
 */
public interface PleaseListService {

    @f(a = "thread/play/myapply")
    z<PleaseAppBean> getAppList(@t(a = "token") String token, @t(a = "page") int page);

    @f(a = "thread/play/mycreate")
    z<PleaseFoundListBean> getCreateList(@t(a = "token") String token, @t(a = "page") int page);

    /**
     * The Java parameter name differs, but the value is always sent under the key "id".
     */
    @f(a = "thread/activity_apply/cancel")
    z<BaseBean> getCancel(@t(a = "token") String token, @t(a = "id") String activity_id);

    @f(a = "thread/activity_apply/activitycancel")
    z<BaseBean> getActivityCancel(@t(a = "token") String token, @t(a = "id") String cancel_id);

}
