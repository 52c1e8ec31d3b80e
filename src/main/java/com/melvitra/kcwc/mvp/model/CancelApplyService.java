package com.melvitra.kcwc.mvp.model;

import io.reactivex.z;

import retrofit2.b.f;
import retrofit2.b.t;

public interface CancelApplyService {

    /**
     * The reply maps straight to CommonEmptyModel, with no ResponseMessage wrapper.
     */
    @f(a = "car/consumersale/cancelapply")
    z<CommonEmptyModel> cancelApply(@t(a = "token") String token,
                                    @t(a = "apply_id") int apply_id,
                                    @t(a = "reason") String reason);
}
