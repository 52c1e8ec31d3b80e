package com.melvitra.kcwc.mvp.model;

import io.reactivex.z;

import retrofit2.b.f;
import retrofit2.b.t;

/**
 * token and type are sent as named values, and the body is parsed into DrivingTypeModel.
 */
public interface DrivingTypeService {

    /** 获取列表 */
    @f(a = "thread/base/params")
    z<DrivingTypeModel> getDrivingType(@t(a = "token") String token, @t(a = "type") String type);


}
