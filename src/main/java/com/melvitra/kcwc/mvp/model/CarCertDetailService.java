package com.melvitra.kcwc.mvp.model;

import io.reactivex.z;

import retrofit2.b.f;
import retrofit2.b.t;

public interface CarCertDetailService {

    /**
     * token comes last here, and order_id is sent under the key id.
     */
    @f(a = "cert/cert/details")
    z<ResponseMessage<CarCertDetailModel>> getCertDetail(@t(a = "is_need_receive") String is_need_receive,
                                                         @t(a = "id") String order_id,
                                                         @t(a = "is_need_tongji") String is_need_tongji,
                                                         @t(a = "code") String code,
                                                         @t(a = "token") String token);
}
