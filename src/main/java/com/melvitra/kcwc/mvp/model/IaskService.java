/*
 * Retrofit declaration of the question-and-answer endpoints. Each method maps to one path and
 * returns an RxJava Observable wrapping ResponseMessage, so nothing is sent until the Observable
 * is subscribed. GET calls pass their arguments as query parameters, deleteAsk included. POST
 * calls marked FormUrlEncoded send their arguments as form fields, and two of them take a whole
 * map so the caller chooses the keys. Most calls take the token explicitly, but the expert lists
 * call sends none. The question and expert searches hit the same path; they differ only in the
 * type argument and the model used to parse the reply.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * @类描述： 爱问服务接口
 */
public interface IaskService {


    /***
     *
     * @desc 爱问类型
     */
    @GET("ask/ask/askcate")
    Observable<ResponseMessage<ArrayList<IaskTypeModel>>> getIaskType(
            @Query("token") String token
    );

    /**
     * @desc 获取专栏大咖状态
     */
    @GET(value = "ask/Askexpert/state")
    Observable<ResponseMessage<IaskSearchExpertModel.IaskSearchExpertItem>> getExpertStatus(@Query("token") String token);

    /**
     * Returns a bare list of strings rather than a model. It sends the same token, type and
     * keywords as the search calls but no paging, so the number of entries is left to the server.
     */
    @GET("ask/ask/associate")
    Observable<ResponseMessage<ArrayList<String>>> getAssociate(@Query("token") String token, @Query("type") int type, @Query("keywords") String keywords);


    /**
     * @desc 搜索提问
     */
    @GET("ask/ask/search")
    Observable<ResponseMessage<IaskSearchQuesModel>> getIaskSearchQues(
            @Query("token") String token,
            @Query("type") int type,
            @Query("keywords") String keywords,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * @desc 搜索大咖
     */
    @GET("ask/ask/search")
    Observable<ResponseMessage<IaskSearchExpertModel>> getIaskSearchExpert(
            @Query("token") String token,
            @Query("type") int type,
            @Query("keywords") String keywords,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );


    /**
     * @desc 爱问首页列表
     */
    @GET("ask/ask/index")
    Observable<ResponseMessage<IaskHomeModel>> getHomeIaskList(
            @Query("type") int type,
            @Query("token") String token,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * 大咖分类及其内容
     *
     * @param brand_id
     * @param cate_id
     * @param page
     * @param pageSize
     * @return
     */
    @GET("ask/Askexpert/lists")
    Observable<ResponseMessage<FindExpertModel>> getFindExperList(
            @Query("brand_id") int brand_id,
            @Query("cate_id") int cate_id,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * @desc 爱问提交
     */
    @FormUrlEncoded
    @POST("thread/create/ask")
    Observable<ResponseMessage<SimpleJifenModel>> postIaskCreate(@FieldMap Map<String, String> params);

    /**
     * @desc 获取列表
     */
    @GET("ask/ask/askList")
    Observable<ResponseMessage<IaskHomeModel>> getQuesList(@QueryMap Map<String, String> params);

    /**
     * 提交围观请求
     */
    @FormUrlEncoded
    @POST("thread/create/onlooker")
    Observable<ResponseMessage> postOnlook(
            @Field("token") String token,
            @Field("ask_id") int ask_id,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude
    );

    /**
     * 提交回答
     */
    @FormUrlEncoded
    @POST("thread/create/answer")
    Observable<ResponseMessage> postAnswer(
            @Field("token") String token,
            @Field("content") String content,
            @Field("images") String images,
            @Field("id") int id
    );

    /**
     * 编辑回答
     */
    @FormUrlEncoded
    @POST("thread/create/modify")
    Observable<ResponseMessage> modifyAnswer(
            @Field("token") String token,
            @Field("content") String content,
            @Field("images") String images,
            @Field("answer_id") int answer_id
    );

    /**
     * 继续提问
     */
    @FormUrlEncoded
    @POST("thread/create/again_ask")
    Observable<ResponseMessage> quesAgain(
            @Field("token") String token,
            @Field("content") String content,
            @Field("images") String images,
            @Field("answer_id") int answer_id
    );

    /**
     * 点击采纳
     */
    @FormUrlEncoded
    @POST("thread/create/adopt")
    Observable<ResponseMessage> postAdopt(@Field("token") String token, @Field("answer_id") int answer_id);

    /**
     * 删除回答
     */
    @FormUrlEncoded
    @POST("thread/create/delanswer")
    Observable<ResponseMessage> delanswer(@Field("token") String token, @Field("answer_id") int answer_id);

    /**
     * 删除提问
     */
    @GET("thread/create/delask")
    Observable<ResponseMessage> deleteAsk(@Query("ask_id") int ask_id, @Query("token") String token);

    /**
     * 相关推荐
     */
    @GET("ask/ask/recommend")
    Observable<ResponseMessage<ArrayList<ExpertAskDetailModel>>> getIaskRecom(
            @Query("token") String token,
            @Query("id") int id
    );

    /**
     * 成为大咖
     */
    @FormUrlEncoded
    @POST("ask/Askexpert/add")
    Observable<ResponseMessage> postExpertAdd(@FieldMap Map<String, String> params);


    /**
     * @desc 获取详情
     */
    @GET("thread/Detail/asks")
    Observable<ResponseMessage<ExpertAskDetailModel>> getExpertaskDetail(@Query("id") int id, @Query("token") String token);

    /**
     * 我围观的与我的提问
     */
    @GET("ask/ask/myask")
    Observable<ResponseMessage<IaskHomeModel>> getMyAskList(
            @Query("token") String token,
            @Query("type") int type,
            @Query("expert_type") int expert_type,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );
}
