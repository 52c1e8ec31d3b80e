package com.melvitra.kcwc.mvp.model;

import io.reactivex.z;

import retrofit2.b.f;
import retrofit2.b.t;

/**
 * 微展厅 -- 我的信息列表
 */
public interface MyExhibitionInfoService {
    /**
     * The value of offerId is bound to the key "apply_id"; renaming the Java parameter does not
     * change that key.
     */
    @f(a = "car/consumersale/getapply")
    z<ResponseMessage<MyExhibitionInfoModel>> getInfo(@t(a = "token") String token,
            @t(a = "apply_id") int offerId);
}
