/*
 * Publishes a prize draw and builds its request parameters. Builder.setModel copies a
 * LotteryCachaModel into flat fields, serialises the eligibility config, road books and coupons to
 * JSON with Gson, and joins action ids and followed user ids into comma lists. build() then writes
 * the token, the three int flags and each non-empty string into a parameter map, and pushLottery
 * sends that map through ApiService. attachView must run first, since it calls the base attachView
 * and sets both mView and mService. The loading indicator goes on in onSubscribe and off in
 * onComplete or onError.
 */
package com.melvitra.kcwc.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.melvitra.kcwc.friend.lottery.release.LotteryCachaModel;
import com.melvitra.kcwc.friend.lottery.release.PrizePolo;
import com.melvitra.kcwc.friend.lottery.release.RoadBookPolo;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.LotteryCouponModel;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.mvp.model.LotteryRoadBookModel;
import com.melvitra.kcwc.mvp.model.PushLotteryResponse;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.PushLotteryView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @class describe   发布有奖
 */
public class PushLotteryPresenter extends WrapPresenter<PushLotteryView> {

    ApiService mService;

    PushLotteryView mView;

    @Override
    public void attachView(PushLotteryView view) {
        super.attachView(view);
        this.mView = view;
        mService = ServiceFactory.getApiService();
    }

    /**
     * 发布有奖
     */

    public void pushLottery(Map<String, String> map) {

        // Unlike the other presenters, the indicator is turned on inside onSubscribe, since
        // HttpClientUtil.subscribe is given no start action.
        HttpClientUtil.subscribe(mService.pushLottery(map), new Observer<ResponseMessage<PushLotteryResponse>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
                mView.setLoadingIndicator(true);
            }

            @Override
            public void onNext(ResponseMessage<PushLotteryResponse> response) {

                // Status 0 hands the parsed PushLotteryResponse to the view; any other status
                // passes the server message to pushLotteryFail.
                if (0 == response.statusCode) {
                    mView.pushLotterySuccess(response.data);

                } else {
                    mView.pushLotteryFail(response.statusMessage);
                }

            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                // The error view is shown before the indicator is cleared; the order differs from
                // the other presenters but both calls always run.
                mView.showLoadingTasksError();
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        });

    }


    /**
     * Builder for the publish request map; setModel fills most fields at once, and the individual
     * setters can change them afterwards because build() reads the fields only when it is called.
     */
    public static class Builder {

        private String name;        // 抽奖名称
        private String cover;       // 抽奖配图
        private String intro;       // 抽奖简介
        private String content;     // 抽奖内容
        private int lottery_type;   // 抽奖类型
        private int is_follow_me;   // 是否要求关注本人
        private int is_fb;          // 是否计入行程单
        private String act_types;   // 逗号分隔，如 12,24,9
        private String follow_uids; // 关注人的uid集合 1，22，34
        private String open_type;   // 开奖条件
        private String open_nums;   // open_type 为 1 时才传
        private String open_time;   // 开奖时间
        private String prize;       // 奖品列表json
        private String prize_nums;  // 奖品数量
        private String config;      // 参与资格json
        private String id;          // 抽奖id
        /**
         * The map is a field, not a local in build(), so calling build() twice returns the same
         * map, and keys added by an earlier call stay even if the field was later emptied.
         */
        Map<String, String> map = new HashMap<>();
        private String token;

        private String thread; // 行程单json

        private LotteryCachaModel mModel;

        public Builder(String token) {
            this.token = token;
        }


        /**
         * Overwrites the scalar fields on every call, but thread, prize, act_types and follow_uids
         * change only when the model has matching selections, so values from earlier setters stay
         * otherwise.
         */
        public Builder setModel(LotteryCachaModel mModel) {

            this.mModel = mModel;
            name = mModel.title;
            cover = mModel.coverUrl;
            content = mModel.content;
            lottery_type = mModel.lottery_type;
            is_follow_me = mModel.join_follow_me;
            // Concatenating with "" means open_type is never empty after setModel, so build()
            // always sends it.
            open_type = mModel.openConditionType + "";
            open_nums = mModel.openNumLimit;
            open_time = mModel.openTime;
            prize_nums = mModel.priceNum;
            id = mModel.lottery_id;
            is_fb = mModel.is_fb; // 是否添加到行程单

            LotteryInfoModel.ConfigBean configBean = new LotteryInfoModel.ConfigBean();
            // Gender limits are written only when both counts are non-zero; if either is 0,
            // limit_1 and limit_2 keep the ConfigBean defaults.
            if (0 != mModel.Six_Man && 0 != mModel.Six_Woman) {

                configBean.limit_1 = 2;                 // 性别
                configBean.value_1 = mModel.Six_Man + "";
                configBean.weight_1 = 0;

                configBean.limit_2 = 2;
                configBean.value_2 = mModel.Six_Woman + "";
                configBean.weight_2 = 0;
            }


            configBean.limit_3 = 1;                 // 年限
            // Joins start and end with a comma: Year_Start 2010 and Year_End 2015 give
            // "2010,2015".
            configBean.value_3 = mModel.Year_Start + "," + mModel.Year_End;
            configBean.weight_3 = 0;

            configBean.limit_4 = 1;                 // 地区
            configBean.value_4 = mModel.mCityID;
            configBean.weight_4 = 0;


            // The sign-in flag is used as the limit and also, as text, as the value.
            configBean.limit_8 = mModel.signFirst;     // 签到
            configBean.value_8 = mModel.signFirst + "";
            configBean.weight_8 = 0;

            configBean.limit_9 = mModel.consumeFirst;     // 计划消费
            configBean.value_9 = mModel.consumeNum;     // 计划消费
            configBean.weight_9 = 0;
            configBean.type_sub_9 = mModel.consumeType + "";     // 计划消费类型


            configBean.limit_10 = 2;    // 关注
            configBean.value_10 = mModel.mSelectedGroup + "";
            configBean.weight_10 = 0;

            Gson gson = new Gson();
            // The whole eligibility config, including the unchanged default slots, becomes a
            // single JSON string under the "config" key.
            config = gson.toJson(configBean);

            // 插入行程单模型数据
            if (null != mModel.mSelectBooks && !mModel.mSelectBooks.isEmpty()) {
                // This size check repeats the isEmpty test above and is always true when reached.
                if (mModel.mSelectBooks.size() > 0) {
                    List<RoadBookPolo> lists = new ArrayList<>();
                    for (LotteryRoadBookModel.ListBean book : mModel.mSelectBooks) {

                        RoadBookPolo polo = new RoadBookPolo();
                        polo.target_id = book.id + "";
                        // Every selected road book is sent with price "0" and source_type "1";
                        // only target_id comes from the book.
                        polo.price = "0";
                        polo.source_type = "1";

                        lists.add(polo);

                    }
                    thread = gson.toJson(lists);
                }
            }

            if (null != mModel.mSelectCoupons && !mModel.mSelectCoupons.isEmpty()) {
                if (mModel.mSelectCoupons.size() > 0) {
                    List<PrizePolo> lists = new ArrayList<>();

                    for (LotteryCouponModel.ListBean bean : mModel.mSelectCoupons) {
                        PrizePolo polo = new PrizePolo();
                        // prize_id is the coupon's own id, while prize_ht_id is the id of the list
                        // entry that holds it; prize_nums is the count the user picked.
                        polo.prize_id = bean.coupon.id + "";
                        polo.prize_ht_id = bean.id + "";
                        polo.prize_nums = bean.selectCount + "";
                        lists.add(polo);
                    }
                    prize = gson.toJson(lists);

                }
            }

            if (null != mModel.mSelectActions && !mModel.mSelectActions.isEmpty()) {
                if (mModel.mSelectActions.size() > 0) {
                    int size = mModel.mSelectActions.size();
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < size; i++) {
                        // Appends a comma after every id except the last, so ids 12, 24 and 9
                        // become "12,24,9".
                        if (i == size - 1) {
                            builder.append(mModel.mSelectActions.get(i).id);
                        } else {
                            builder.append(mModel.mSelectActions.get(i).id).append(",");

                        }
                    }

                    act_types = builder.toString();
                }
            }

            if (null != mModel.mFollowFriends && !mModel.mFollowFriends.isEmpty()) {
                if (mModel.mFollowFriends.size() > 0) {
                    int size = mModel.mFollowFriends.size();
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < size; i++) {
                        if (i == size - 1) {
                            builder.append(mModel.mFollowFriends.get(i).id);
                        } else {
                            builder.append(mModel.mFollowFriends.get(i).id).append(",");

                        }
                    }
                    if (TextUtils.isEmpty(mModel.mFollowUids)) {
                        follow_uids = builder.toString();
                    } else {
                        // Existing uids come first: mFollowUids "5" with friends 7 and 8 gives
                        // "5,7,8". String plus char gives a one-character ",", not a number.
                        follow_uids = mModel.mFollowUids + ',' + builder.toString();
                    }
                }
            } else {
                // With no selected friends, any existing uid list is still sent on its own.
                if (!TextUtils.isEmpty(mModel.mFollowUids)) {
                    follow_uids = mModel.mFollowUids;
                }

            }

            return this;
        }

        public Map<String, String> build() {
            // The token is always put, even if null, while the optional strings below are put only
            // when non-empty.
            map.put("token", token);

            if (!TextUtils.isEmpty(name)) {
                map.put("name", name);

            }

            if (!TextUtils.isEmpty(cover)) {
                map.put("cover", cover);
            }

            if (!TextUtils.isEmpty(intro)) {
                map.put("intro", intro);
            }

            if (!TextUtils.isEmpty(content)) {
                map.put("content", content);
            }

            // The three int flags are always sent; an unset flag goes out as "0".
            map.put("lottery_type", lottery_type + "");
            map.put("is_follow_me", is_follow_me + "");
            map.put("is_fb", is_fb + "");

            if (!TextUtils.isEmpty(act_types)) {
                map.put("act_types", act_types);
            }

            if (!TextUtils.isEmpty(follow_uids)) {
                map.put("follow_uids", follow_uids);
            }

            if (!TextUtils.isEmpty(open_type)) {
                map.put("open_type", open_type);
            }

            // open_nums is sent only when open_type is exactly "1"; for any other open type it is
            // left out even if set.
            if (TextUtils.equals(open_type, "1")) {
                if (!TextUtils.isEmpty(open_nums)) {
                    map.put("open_nums", open_nums);
                }
            }

            if (!TextUtils.isEmpty(open_time)) {
                map.put("open_time", open_time);
            }

            if (!TextUtils.isEmpty(prize_nums)) {
                map.put("prize_nums", prize_nums);
            }

            if (!TextUtils.isEmpty(prize)) {
                map.put("prize", prize);
            }

            if (!TextUtils.isEmpty(config)) {
                map.put("config", config);
            }

            // A non-empty id sends the draw's existing id with the request; with none, no id key
            // is put.
            if (!TextUtils.isEmpty(id)) {
                map.put("id", id);
            }

            if (!TextUtils.isEmpty(thread)) {
                map.put("thread", thread);
            }
            return map;
        }

        public Builder setThread(String thread) {
            this.thread = thread;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setConfig(String config) {
            this.config = config;
            return this;
        }

        public Builder setPrize(String prize) {
            this.prize = prize;
            return this;
        }

        public Builder setPrize_nums(String prize_nums) {
            this.prize_nums = prize_nums;
            return this;
        }

        public Builder setOpen_nums(String open_nums) {
            this.open_nums = open_nums;
            return this;
        }

        public Builder setOpen_time(String open_time) {
            this.open_time = open_time;
            return this;
        }

        public Builder setOpen_type(String open_type) {
            this.open_type = open_type;
            return this;
        }

        public Builder setFollow_uids(String follow_uids) {
            this.follow_uids = follow_uids;
            return this;
        }

        public Builder setAct_types(String act_types) {
            this.act_types = act_types;
            return this;
        }

        public Builder setIs_follow_me(int is_follow_me) {
            this.is_follow_me = is_follow_me;
            return this;
        }

        public Builder setLottery_type(int lottery_type) {
            this.lottery_type = lottery_type;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setCover(String cover) {
            this.cover = cover;
            return this;
        }

        public Builder setIntro(String intro) {
            this.intro = intro;
            return this;
        }

    }
}
