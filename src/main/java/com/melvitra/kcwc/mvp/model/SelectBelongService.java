/*
 * Form POST calls that give a customer to a staff member, by allotting or by taking them.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SelectBelongService {

    /**
     * @param id       归属id
     * @param staff_id 转给谁员工id
     */
    @POST("orgshop/customer/allot")
    @FormUrlEncoded
    Observable<SelectBelongModel> getSelectBelong(

            @Field("token") String token, @Field("id") String id, @Field("staff_id") String staff_id
    );

    /**
     * Unlike getSelectBelong, this call names the customer by user_id instead of an id.
     */
    @POST("orgshop/customer/rob")
    @FormUrlEncoded
    Observable<SelectBelongModel> getSelectBelongPlus(

            @Field("token") String token, @Field("user_id") String user_id, @Field("staff_id") String staff_id
    );

}
