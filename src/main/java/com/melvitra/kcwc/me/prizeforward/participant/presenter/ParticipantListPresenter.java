/*
 * Loads pages of participants for an activity and submits kick-out requests, reporting the results
 * to a ParticipantListPresenter2 view. bindView or attachView must run first, because both
 * requests read the view's context for the token and use the service set there. loadList turns a
 * ParticipantListParams into a map, adds the token and hands the map to requestList; submitOutText
 * builds its own map. Each request turns the loading indicator on through its Consumer, clears it
 * on completion or error, and treats statusCode 0 as success.
 */
package com.melvitra.kcwc.me.prizeforward.participant.presenter;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.me.prizeforward.PrizeForwardApi;
import com.melvitra.kcwc.me.prizeforward.participant.model.ParticipantPageData;
import com.melvitra.kcwc.me.prizeforward.participant.view.ParticipantListPresenter2;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ParticipantListPresenter extends WrapPresenter {
    ParticipantListPresenter2 view;
    PrizeForwardApi.Service model;


    /**
     * Casts the untyped view; anything that is not a ParticipantListPresenter2 throws
     * ClassCastException.
     */
    @Override
    public void attachView(Object view) {
        bindView((ParticipantListPresenter2) view);
    }

    public void bindView(ParticipantListPresenter2 view) {
        super.attachView(view);
        this.view = view;
        model = PrizeForwardApi.getInstance();
    }


    /**
     * The token is put after the map is built, so it overwrites any "token" entry the params
     * produced.
     */
    public void loadList(ParticipantListParams params) {
        HashMap<String, String> prams = params.buildParamsMap();
        prams.put("token", UserUtil.getToken(view.getContext()));
        requestList(prams);
    }


    /**
     * Does not add a token itself, so callers passing their own map must include it.
     */
    public  void requestList(HashMap<String,String> params){

        HttpClientUtil.subscribeWithAction(model.getParticipantList(params),
                new Observer<ResponseMessage<ParticipantPageData>>() {
                    @Override
                    public void onNext(ResponseMessage<ParticipantPageData> message) {
                        handleMessage(message);
                    }
                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoadingIndicator(false);
                        view.showLoadingTasksError();
                    }

                    public void handleMessage(ResponseMessage<ParticipantPageData> message) {
                        // Status 0 passes the page data to onPageSuccess. Any other code goes to
                        // onPageFailure as a string, for example 500 becomes "500".
                        if (message.statusCode == 0) {
                            view.onPageSuccess(message.getData());
                        } else {

                            view.onPageFailure(message.statusCode+"",message.statusMessage);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        view.setLoadingIndicator(true);
                    }
                });

    }


    /**
     * 提交踢人
     * @param page 当前页数
     */
    public  void submitOutText(String activity_id,String uid,String out_text ,final int page ){

        // HashMap accepts null values, so a null argument is sent in the map as a null value.
        HashMap<String ,String> map = new HashMap<>();
        map.put("activity_id" ,activity_id);
        map.put("uid" ,uid);
        map.put("out_text" ,out_text);
        map.put("token" ,UserUtil.getToken(view.getContext()));

        HttpClientUtil.subscribeWithAction(model.submitOut(map),
                new Observer<ResponseMessage<Object>>() {
                    @Override
                    public void onNext(ResponseMessage<Object> message) {
                        handleMessage(message);
                    }
                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoadingIndicator(false);
                        view.showLoadingTasksError();
                    }

                    public void handleMessage(ResponseMessage<Object> message) {
                        // On success the view reloads the given page with the server message; page
                        // is final so this anonymous Observer can capture it. On failure
                        // refreshFilter gets the code as a string and the message.
                        if (message.statusCode == 0) {
                            view.loadPage(page, message.statusMessage);
                        } else {
                            view.refreshFilter(message.statusCode + "",message.statusMessage);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        view.setLoadingIndicator(true);
                    }
                });


    }



    /**
     * Request parameters for the participant list, set through chained setters that each return
     * this, for example new ParticipantListParams().setId(a).setPage("1"). pageSize starts at "20"
     * and is_app at "1"; every other field stays null until set. Its buildParamsMap, inherited
     * from BaseModel, produces the map that loadList sends.
     */
    public static class ParticipantListParams extends BaseModel {

        /**
         * Pass one of these to setSort; they are strings to match the String sort field.
         */
        public transient static final String SORT_BY_TIME = "1";   //按报名时间排序
        public transient static final String SORT_BY_RANKING = "2";//按排名排序

        private String begin_time;	//开始时间
        private String end_time;	//结束时间
        private String pageSize = "20";	    //每次返回的数据条数
        private String page;	    //页码
        private String activity_id;	//活动id
        private String is_app ="1";	//是否app调用
        private String sort;	//排序
        private String key_type;	//关键字类型
        private String keyword;	//关键字
        private String export;	//是否导出

        /**
         * Despite its name, this sets activity_id.
         */
        public ParticipantListParams setId(String activity_id) {
            this.activity_id = activity_id;
            return this;
        }

        public ParticipantListParams setKey_type(String key_type) {
            this.key_type = key_type;
            return this;
        }

        public ParticipantListParams setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public ParticipantListParams setBegin_time(String begin_time) {
            this.begin_time = begin_time;
            return this;
        }

        public ParticipantListParams setEnd_time(String end_time) {
            this.end_time = end_time;
            return this;
        }

        public ParticipantListParams setSort(String sort) {
            this.sort = sort;
            return this;
        }

        public ParticipantListParams setExport(String export) {
            this.export = export;
            return this;
        }

        /**
         * The page number is passed as text, for example "2" for the second page.
         */
        public ParticipantListParams setPage(String page) {
            this.page = page;
            return this;
        }

    }



}
