package com.melvitra.kcwc.mvp.model;

import io.reactivex.z;

import retrofit2.b.f;
import retrofit2.b.t;

public interface BusinessRecordService {

    /**
     * Totals for one friend; the per-type lists come from businessrecord.
     */
    @f(a = "friend/friend/businessstatistics")
    z<ResponseMessage<BusinessRecordModel>> getBusinessRecord(@t(a = "token") String token,
                                                              @t(a = "friend_id") int friend_id);
}
