package com.melvitra.kcwc.mvp.model;

import io.reactivex.z;

import retrofit2.b.c_2;
import retrofit2.b.e;
import retrofit2.b.o;

public interface BursePayService {

    /**
     * No leading slash, so this path resolves under the base URL's path rather than the host root.
     */
    @e
    @o(a = "consumersale/userMoneyPay")
    z<ResponseMessage<BursePayModel>> bursePay(@c_2(a = "token") String token,
                                               @c_2(a = "order_sn") String order_sn,
                                               @c_2(a = "money_key") String money_key);
}
