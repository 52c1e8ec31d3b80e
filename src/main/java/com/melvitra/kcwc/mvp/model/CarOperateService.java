/*
 * Retrofit interface that posts a like or unlike of a car source to /car/car/carLoveSet as a
 * form-encoded request. The Observable emits the ResponseMessage-wrapped CarLikeResultModel.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CarOperateService {

    /**
     * FormUrlEncoded is required because Retrofit accepts Field parameters only on form-encoded
     * requests. Series, colour, vehicle type and coordinates are sent as Strings exactly as the
     * caller formats them.
     */
    @FormUrlEncoded
    @POST("/car/car/carLoveSet")
    Observable<ResponseMessage<CarLikeResultModel>> postCarLike(
            @Field("token") String token,     //token
            @Field("is_love") int  is_love,     //喜欢、取消喜欢。1为喜欢0为取消喜欢
            @Field("car_find_id") int  car_find_id,     //车源id
            @Field("is_special") int  is_special,     //是否是特价车源
            @Field("series_id") String  series_id,     //车源的车系id
            @Field("series_color_id") String  series_color_id,     //车辆颜色
            @Field("vehicle_type") String  vehicle_type,     //车辆类型
            @Field("lng") String  lng,     //经度
            @Field("lat") String  lat      //纬度

    );

}
