/*
 * Holds the form state for an activity and its prize rules, validates that state, and issues the
 * related network requests. isStepOneFinish returns an empty string when the form passes and
 * otherwise the first error message, passing the tiered prize checks to checkRankData. Each
 * request method builds an ApiService or UserManagerService call, applies
 * RxSchedulers.applySchedulers, and hands the subscription to addSubscription. It then reports
 * either the payload through onValue or a message through onText. The fields token, id and
 * pay_type are shared request inputs, and whether id is empty decides if activityCreate creates or
 * edits.
 */
package com.melvitra.kcwc.me.prizeforward.create.model;

import android.app.Activity;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Keep
public class CreateNetModel extends BaseModel implements Serializable {

    /**
     * These start as empty strings, so isStepOneFinish reports them as missing until the form
     * fills them in.
     */
    public String               url                = "";
    public String               title              = "";
    public String               url_MD5            = "";
    public String               source_data_sub    = "";
    public String               content            = "";
    public String               s_time             = "";
    public String               e_time             = "";
    /**
     * Selects the isStepOneFinish branch: 1, 2 or 3, which the switch comments call lottery,
     * ranking and fission types. It must not be null, because switching on a null String throws
     * NullPointerException.
     */
    public String               type               = "1";
    /**
     * The default JSON string has keys matching the transient budget, forward_draw_lower,
     * award_upper, one_fission_ratio and two_fission_ratio fields, all set to empty values.
     */
    public String               rule_sub           = "{\"award_upper\":\"\",\"budget\":\"\",\"forward_draw_lower\":\"\",\"one_fission_ratio\":\"\",\"two_fission_ratio\":\"\"}";

    public String               org_id;
    public String               is_publish;
    /**
     * An empty id makes activityCreate create a new activity and a non-empty one makes it edit.
     * getPayback and createOrder both send this field.
     */
    public String               id;                                                                                                                                                                                                                    // 更新时才用
    public String               address;
    public String               longitude;                                                                                                                                                                                                             // 经度
    public String               latitude;                                                                                                                                                                                                              // 纬度
    public String               status;                                                                                                                                                                                                                // 状态标识

    /**
     * Instance initializers run after the superclass constructor, so this reads mActivity as it
     * stands once super(mActivity) has returned.
     */
    public String               token              = UserUtil.getToken(mActivity);

    /**
     * Transient fields are left out of Java serialization and, by Gson's default, out of Gson
     * output. They hold form inputs that the validation methods read.
     */
    public transient String     budget;
    public transient String     forward_draw_lower;
    public transient String     award_upper;
    public transient String     one_fission_ratio;
    public transient String     two_fission_ratio;
    /**
     * createOrder sends this as the pay_type parameter.
     */
    public transient String     pay_type;
    public transient static String PAY_ALIPAY      = "1";                                                                                                                                                                                                 // 支付宝
    public transient static String PAY_WECHART     = "2";                                                                                                                                                                                                 // 微信
    public transient static String PAY_APPLY       = "3";
    /**
     * Prize tiers for the ranking type. checkRankData parses each tier's award_ratio,
     * forward_lower and forward_upper strings.
     */
    public transient List<RuleSubModel.AwardSub> mRankingPrizes;

    public CreateNetModel(Activity mActivity) {
        super(mActivity);
    }

    /**
     * BeanDiffer reads public no-argument getters like these as properties; for example,
     * getUrl_MD5 becomes url_MD5.
     */
    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_MD5() {
        return url_MD5;
    }

    public String getTitle() {
        return title;
    }

    public String getE_time() {
        return e_time;
    }

    public String getS_time() {
        return s_time;
    }

    public String getOrg_id() {
        return org_id;
    }

    public String getType() {
        return type;
    }

    public String getRule_sub() {
        return rule_sub;
    }

    /**
     * 步骤1检测
     */
    public String isStepOneFinish() {
        // Checks run in a fixed order and the first failure wins. For example, an empty url
        // reports the link prompt even when every other field is also empty.
        if (TextUtils.isEmpty(url)) {
            return "请输入活动链接";
        }
        // url_MD5 is checked separately from url, so a well-formed url still fails until url_MD5
        // has been filled in.
        if (!ToastUtil.isUrl(url)) {
            return "请输入正确的活动链接";
        }
        if (TextUtils.isEmpty(url_MD5)) {
            return "请输入有效的活动链接";
        }
        if (TextUtils.isEmpty(title)) {
            return "请输入活动标题";
        }
        if (TextUtils.isEmpty(s_time)) {
            return "请输入活动开始时间";
        }
        if (TextUtils.isEmpty(e_time)) {
            return "请输入活动结束时间";
        }
        if (TextUtils.isEmpty(budget)) {
            return "请输入活动预算";
        }
        // A type other than 1, 2 or 3 skips the type-specific checks and passes once the common
        // fields are set.
        switch (type) {
            case "1": // 抽奖类
                if (TextUtils.isEmpty(forward_draw_lower)) {
                    return "请输入转发量开奖下限";
                }
                if (TextUtils.isEmpty(award_upper)) {
                    return "请输入个人奖励上限";
                }
                break;
            case "2": // 排名类
                // A null or empty tier list fails here, so checkRankData always iterates a
                // non-null list.
                if (mRankingPrizes == null || mRankingPrizes.isEmpty() || mRankingPrizes.size() < 1) {
                    return "请设置奖品";
                }
                String errMsg = checkRankData();
                if (!TextUtils.isEmpty(errMsg)) {
                    return errMsg;
                }
                break;
            case "3": // 裂变类
                // Same checks as type 1, plus a required one_fission_ratio.
                if (TextUtils.isEmpty(forward_draw_lower)) {
                    return "请输入转发量开奖下限";
                }
                if (TextUtils.isEmpty(award_upper)) {
                    return "请输入个人奖励上限";
                }
                if (TextUtils.isEmpty(one_fission_ratio)) {
                    return "请输入一级裂变奖励";
                }
                break;
        }
        // An empty string signals that step one passes.
        return "";
    }

    private String checkRankData() {
        // Only one tier may leave forward_upper empty, because an empty upper bound becomes
        // Long.MAX_VALUE, an open-ended interval. The loop stops as soon as a second empty one is
        // found.
        int nullCount = 0;
        // 转发区间上限为空的时候，只能用于右侧无穷区间
        for (RuleSubModel.AwardSub pfModel : mRankingPrizes) {
            if (TextUtils.isEmpty(pfModel.forward_upper)) {
                nullCount++;
            }
            if (nullCount > 1) {
                break;
            }
        }
        if (nullCount > 1) {
            return "转发量区间上限不能同时多个为空,请重新设置转发量区间上限";
        }

        // 转发区间数据合法性检测
        LinkedList<PFDataModel> pfList = new LinkedList<>();
        // Ratios are summed as percentages across all tiers. For example, 30, 50 and 20 total 100
        // and pass, while 60 and 50 total 110 and fail.
        double SumRatio = 0;
        for (RuleSubModel.AwardSub pfModel : mRankingPrizes) {
            try {
                // Any parse failure returns the ratio message, including an empty or null ratio,
                // where null makes parseDouble throw NullPointerException. The ratio is checked
                // before the tier's interval, so its message wins when both are bad.
                SumRatio += Double.parseDouble(pfModel.award_ratio);
            } catch (Exception e) {
                return "奖励金额占比不能为空";
            }
            try {
                // forward_lower is required, and Long.parseLong throws NumberFormatException for
                // null or empty text. For example, lower 0 with upper 100 becomes [0, 100], and
                // lower 101 with an empty upper becomes [101, Long.MAX_VALUE].
                pfList.add(new PFDataModel(Long.parseLong(pfModel.forward_lower),
                        TextUtils.isEmpty(pfModel.forward_upper) ? Long.MAX_VALUE : Long.parseLong(pfModel.forward_upper)));
            } catch (NumberFormatException e) {
                return "请输入正确的转发量区间";
            }
        }
        // Overlap detection is delegated to PFDataModel.checkOverlap, with the tiers in list
        // order.
        if (PFDataModel.checkOverlap(pfList)) {
            return "转发量区间有重叠,请重新设置转发量区间";
        }

        // 奖励金额占比数据合法性检测
        if (SumRatio > 100)
            return "奖品比例不能大于100,请重新设置比例";
        // Reached only when at most one upper bound is empty, all numbers parse, the intervals do
        // not overlap and the ratios total at most 100.
        return "";
    }

    /**
     * 请求活动奖金账号
     */
    public void getPayback(final ResultListener<PayBackModel> listener) {
        // Requests the payment account for the activity in the id field. On code 0 the whole
        // PayBackModel goes to onValue; otherwise its msg goes to onText.
        HttpClientUtil.ServiceFactory2.create(ApiService.class).getPayback(id)
                .compose(RxSchedulers.<PayBackModel> applySchedulers()).doOnSubscribe(new Consumer<Disposable>() {

                    public void accept(Disposable value) throws Exception {

                                           // Each request passes its Disposable to BaseModel's
                                           // addSubscription at subscribe time, before any result
                                           // arrives.
                                           addSubscription(value);

                                       }

                }).subscribe(new Consumer<PayBackModel>() {

                    public void accept(PayBackModel value) throws Exception {

                                           if (value.code == 0) {
                                               listener.onValue(value);
                                           } else {
                                               listener.onText(value.msg);
                                           }

                                       }

                }, new Consumer<Throwable>() {

                    public void accept(Throwable value) throws Exception {

                                           // Network and other stream errors report the
                                           // throwable's message, which can be null.
                                           listener.onText(value.getMessage());

                                       }

                });
    }

    /**
     * 创建支付订单
     */
    public void createOrder(final ResultListener<CreateOrderModel> listener) {
        // HashMap accepts null values, so an unset id or pay_type is put in as null, while
        // terminal is always app.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("terminal", "app");
        params.put("pay_type", pay_type);
        HttpClientUtil.ServiceFactory2.create(ApiService.class).pfCreateOrder(params)
                .compose(RxSchedulers.<CreateOrderModel> applySchedulers()).doOnSubscribe(new Consumer<Disposable>() {

                    public void accept(Disposable value) throws Exception {

                                           addSubscription(value);

                                       }

                }).subscribe(new Consumer<CreateOrderModel>() {

                    public void accept(CreateOrderModel value) throws Exception {

                                           if (value.code == 0) {
                                               listener.onValue(value);
                                           } else {
                                               listener.onText(value.msg);
                                           }

                                       }

                }, new Consumer<Throwable>() {

                    public void accept(Throwable value) throws Exception {

                                           listener.onText(value.getMessage());

                                       }

                });
    }

    /**
     * 获取支付回调需要的参数信息
     */
    public void getPayInfo(String id, final ResultListener<PFInfoModel> listener) {
        // Uses the id argument rather than the id field, plus the token. ResponseMessage results
        // signal success with statusCode 0 and carry the payload in data.
        HttpClientUtil.ServiceFactory2.create(ApiService.class).getPayInfo(id, token)
                .compose(RxSchedulers.<ResponseMessage<PFInfoModel>> applySchedulers()).doOnSubscribe(new Consumer<Disposable>() {

                    public void accept(Disposable value) throws Exception {

                                           addSubscription(value);

                                       }

                }).subscribe(new Consumer<ResponseMessage<PFInfoModel>>() {

                    public void accept(ResponseMessage<PFInfoModel> value) throws Exception {

                                           if (value.statusCode == 0) {
                                               listener.onValue(value.data);
                                           } else {
                                               listener.onText(value.statusMessage);
                                           }

                                       }

                }, new Consumer<Throwable>() {

                    public void accept(Throwable value) throws Exception {

                                           listener.onText(value.getMessage());

                                       }

                });

    }

    /**
     * 获取奖转活动信息
     */
    public void getPFInfo(String key, final ResultListener<PFInfoModel> listener) {
        // The key is appended to a fixed activity base URL, and the full URL is passed to pfInfo.
        String rankTick = "https://award.example/V1/Activity/" + key;
        HttpClientUtil.ServiceFactory2.create(ApiService.class).pfInfo(rankTick)
                .compose(RxSchedulers.<ResponseMessage<PFInfoModel>> applySchedulers()).doOnSubscribe(new Consumer<Disposable>() {

                    public void accept(Disposable value) throws Exception {

                                           addSubscription(value);

                                       }

                }).subscribe(new Consumer<ResponseMessage<PFInfoModel>>() {

                    public void accept(ResponseMessage<PFInfoModel> value) throws Exception {

                                           if (value.statusCode == 0) {
                                               listener.onValue(value.data);
                                           } else {
                                               listener.onText(value.statusMessage);
                                           }

                                       }

                }, new Consumer<Throwable>() {

                    public void accept(Throwable value) throws Exception {

                                           listener.onText(value.getMessage());

                                       }

                });

    }

    /**
     * 活动创建或编辑
     */
    public void activityCreate(final ResultListener<CreateRespModel> listener) {
        // 没有id时创建活动, 有id时编辑活动
        if (TextUtils.isEmpty(id)) {
            // Create path: the parameter map from buildParamsMap goes to activityCreate as it is.
            HashMap<String, String> params = this.buildParamsMap();
            HttpClientUtil.ServiceFactory2.create(ApiService.class).activityCreate(params)
                    .compose(RxSchedulers.<CreateRespModel> applySchedulers()).doOnSubscribe(new Consumer<Disposable>() {

                        public void accept(Disposable value) throws Exception {

                                                   addSubscription(value);

                                               }

                    }).subscribe(new Consumer<CreateRespModel>() {

                        public void accept(CreateRespModel value) throws Exception {

                                                   if (value.code == 0) {
                                                       listener.onValue(value);
                                                   } else {
                                                       listener.onText(value.msg);
                                                   }

                                               }

                    }, new Consumer<Throwable>() {

                        public void accept(Throwable value) throws Exception {

                                                   listener.onText(value.getMessage());

                                               }

                    });
        } else {
            HashMap<String, String> params = this.buildParamsMap();
            Gson gson = new Gson();
            // Edit path: the same parameters are serialized by Gson into a JSON object body
            // instead. Gson drops null values by default, so unset parameters are absent from the
            // JSON.
            String jsonParams = gson.toJson(params);
            Logger.debug("-----json---------" + jsonParams);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);

            HttpClientUtil.ServiceFactory2.create(ApiService.class).activityEdit(requestBody)
                    .compose(RxSchedulers.<CreateRespModel> applySchedulers()).doOnSubscribe(new Consumer<Disposable>() {

                        public void accept(Disposable value) throws Exception {

                                                   addSubscription(value);

                                               }

                    }).subscribe(new Consumer<CreateRespModel>() {

                        public void accept(CreateRespModel value) throws Exception {

                                                   if (value.code == 0) {
                                                       listener.onValue(value);
                                                   } else {
                                                       listener.onText(value.msg);
                                                   }

                                               }

                    }, new Consumer<Throwable>() {

                        public void accept(Throwable value) throws Exception {

                                                   listener.onText(value.getMessage());

                                               }

                    });
        }
    }

    /**
     * 链接验证
     */
    public void urlCreate(String url, final ResultListener<UrlCheckModel> listener) {
        // Uses the url argument rather than the url field, and the check result arrives in data
        // when statusCode is 0.
        HttpClientUtil.ServiceFactory2.create(ApiService.class).urlCreate(token, url)
                .compose(RxSchedulers.<ResponseMessage<UrlCheckModel>> applySchedulers()).doOnSubscribe(new Consumer<Disposable>() {

                    public void accept(Disposable value) throws Exception {

                                           addSubscription(value);

                                       }

                }).subscribe(new Consumer<ResponseMessage<UrlCheckModel>>() {

                    public void accept(ResponseMessage<UrlCheckModel> value) throws Exception {

                                           if (value.statusCode == 0) {
                                               listener.onValue(value.data);
                                           } else {
                                               listener.onText(value.statusMessage);
                                           }

                                       }

                }, new Consumer<Throwable>() {

                    public void accept(Throwable value) throws Exception {

                                           listener.onText(value.getMessage());

                                       }

                });
    }

    /**
     * 获取个人信息
     */
    public void getUserInfo(final ResultListener<Account.UserInfo> listener) {
        // The only request here that goes through UserManagerService, and it needs only the token.
        HttpClientUtil.ServiceFactory2.create(UserManagerService.class).getUserinfo(token)
                .compose(RxSchedulers.<ResponseMessage<Account.UserInfo>> applySchedulers()).doOnSubscribe(new Consumer<Disposable>() {

                    public void accept(Disposable value) throws Exception {

                                           addSubscription(value);

                                       }

                }).subscribe(new Consumer<ResponseMessage<Account.UserInfo>>() {

                    public void accept(ResponseMessage<Account.UserInfo> value) throws Exception {

                                           if (value.statusCode == 0) {
                                               listener.onValue(value.data);
                                           } else {
                                               listener.onText(value.statusMessage);
                                           }

                                       }

                }, new Consumer<Throwable>() {

                    public void accept(Throwable value) throws Exception {

                                           listener.onText(value.getMessage());

                                       }

                });
    }

}
