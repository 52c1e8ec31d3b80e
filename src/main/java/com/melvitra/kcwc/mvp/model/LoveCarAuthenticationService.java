/*
 * Declares two Retrofit endpoints for car authentication: a form-encoded POST that submits the car
 * details, and a GET that loads one car record. Each returns an RxJava Observable of a
 * ResponseMessage. The leading slash in each path makes Retrofit resolve it from the host root,
 * dropping any path segment of the base URL.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoveCarAuthenticationService {
    /**提交爱车认证信息**/
    @FormUrlEncoded
    @POST("/user/car/create")
    Observable<ResponseMessage<LoveCarCommitModel>> postCommit(@Field("id")String dealer_id, @Field("token")String token,
                                                                @Field("car_photo")String car_photo, @Field("car_id")String car_id,
                                                                @Field("car_series_id")String car_series_id,
                                                                @Field("driving_license")String driving_license,
                                                                @Field("license_header")String license_header,
                                                                @Field("license_code")String license_code,
                                                                 @Field("need_pass")String need_pass
                                                                 );

    /**获取爱车详情**/
    @GET("/user/car/detail")
    Observable<ResponseMessage<LoveCarDataModel>> getLoveCarData(@Query("token")String token, @Query("id")String car_id);

}
