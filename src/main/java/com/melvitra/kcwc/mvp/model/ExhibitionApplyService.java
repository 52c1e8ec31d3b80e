/*
 * Declares the car/consumersale apply requests as RxJava Observables built by Retrofit. An
 * application is committed, its status can be checked, and its deposit is then read or given an
 * order. The apply_id from commitApply is the value getDeposit and createDepositOrder send. POST
 * calls are form-encoded.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.GET;
import retrofit2.http.FieldMap;
import java.util.Map;

/**
 * Retrofit service of the ExhibitionApply requests.
 */
public interface ExhibitionApplyService {

    /**
     * Unlike the other calls, this one sends ex_id and user_id instead of a token, and its reply
     * is a bare CommonEmptyModel rather than a ResponseMessage.
     */
    @FormUrlEncoded
    @POST("car/consumersale/commitChangeApply")
    Observable<CommonEmptyModel> commitChangeApply(@Field("ex_id") String exId, @Field("user_id") int userId, @Field("ticket_category_id") int ticketCategoryId, @Field("change_quantity") int changeQuantity);

    /**
     * Every map entry becomes one form field, so the caller must supply each key the server
     * expects.
     */
    @FormUrlEncoded
    @POST("car/consumersale/commitApply")
    Observable<ResponseMessage<ExhibitionApplyModel.Data>> commitApply(@FieldMap Map<String, String> params);

    /**
     * Status is checked by thread_id and token, not by apply_id.
     */
    @GET("car/consumersale/applyStatusCheck")
    Observable<ResponseMessage<SaleApplySatusCheckModel>> applyStatusCheck(@Query("token") String token, @Query("thread_id") String threadId);

    @GET("car/consumersale/getDeposit")
    Observable<ResponseMessage<ExhibitionDepositModel>> getDeposit(@Query("token") String token, @Query("apply_id") int applyId);

    /**
     * Both getDeposit and this call reply with ExhibitionDepositModel, so the order number can be
     * read from the same type.
     */
    @FormUrlEncoded
    @POST("car/consumersale/createDepositOrder")
    Observable<ResponseMessage<ExhibitionDepositModel>> createDepositOrder(@Field("token") String token, @Field("apply_id") int applyId);
}
