/*
 * Issues the road-book authorisation network requests and reports each result through a
 * ResultListener. Every method builds a parameter map or argument list, gets an Observable from an
 * API service and subscribes through HttpClientUtil with an Observer. That Observer registers the
 * subscription with the model and translates the response in the same way each time. A statusCode
 * of 0 with data goes to onValue; a statusCode of 0 without data, a non-zero statusCode, or a
 * thrown error goes to onText. The token is read once at construction, and location is captured
 * only by the Fragment constructor.
 */
package com.melvitra.kcwc.friend.koi.manage.roadbookauth;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.friend.koi.manage.KoiApi;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.authbook.MerchantInviteInfo;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail.PeriodOption;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail.RoadBookDetail;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ListAndCountBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.RoadBookDetailModel;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class RBModel extends BaseModel {
    public String page;
    public String pageSize;
    public String type;
    /**
     * Field initializers run after the super constructor returns, so this uses the mActivity that
     * BaseModel's constructor left; the token is read once and is not refreshed later.
     */
    public String token = UserUtil.getToken(mActivity);
    public String latitude;
    public String longitude;
    /**
     * Only this constructor fills latitude and longitude, so a model built from an Activity sends
     * null coordinates to getRoadBookDetail.
     */
    public RBModel(Fragment fragment) {
        super(fragment);

        // The instanceof check means that, under any other Application class, the coordinates
        // simply stay null instead of a cast failing.
        if (mActivity.getApplication() instanceof KPlayCarApp) {
            latitude = ((KPlayCarApp)mActivity.getApplication()).getLat();
            longitude = ((KPlayCarApp)mActivity.getApplication()).getLng();

        }

    }

    public RBModel(Activity mActivity) {
        super(mActivity);

    }

    /**
     * Requests the authorisation list with only the base parameter map and delivers a
     * ListAndCountBean of RoadBookAuthItem rows.
     */
    public void punchAuthHtml(ResultListener<ListAndCountBean<RBAFItemViewHolder.RoadBookAuthItem>> resultListener) {
        Observable observable = RoadBookAuthApi.getInstance().punchAuthHtml(buildParamsMap());
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<ListAndCountBean<RBAFItemViewHolder.RoadBookAuthItem>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Collecting the disposable with the model's other subscriptions ties this request
                // to the model's subscription handling.
                mSubscriptions.add(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                // The exception message can be null, so listeners must accept a null string in
                // onText.
                resultListener.onText(throwable.getMessage());
            }

            @Override
            public void onComplete() {}

            @Override
            public void onNext(ResponseMessage<ListAndCountBean<RBAFItemViewHolder.RoadBookAuthItem>> responseMessage) {
                handleResponse(responseMessage);
            }

            public void handleResponse(ResponseMessage<ListAndCountBean<RBAFItemViewHolder.RoadBookAuthItem>> requestQuestion) {
                // A statusCode of 0 is the only value treated as success; any other code forwards
                // the server's statusMessage.
                if (requestQuestion.statusCode == 0) {
                    if (requestQuestion.data == null) {
                        // Even a successful response with null data is reported as an error, so
                        // onValue never receives null.
                        resultListener.onText("网络错误，数据为空");
                        return;
                    }
                    resultListener.onValue(requestQuestion.data);
                } else {
                    resultListener.onText(requestQuestion.statusMessage);
                }
            }
        });
    }

    /**
     * 同意|拒绝授权。
     *
     * @param id 路书授权id
     */
    public void merchantInviteIndex(String id, String status, final ResultListener<Object> resultListener) {
        // A fresh map is used here instead of buildParamsMap, so the request carries only token,
        // id and status.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        map.put("status", status);
        Observable observable = RoadBookAuthApi.getInstance().checkInvite(map);
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mSubscriptions.add(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                resultListener.onText(throwable.getMessage());
            }

            @Override
            public void onComplete() {}

            @Override
            public void onNext(ResponseMessage<Object> responseMessage) {
                handleResponse(responseMessage);
            }

            public void handleResponse(ResponseMessage<Object> requestQuestion) {
                if (requestQuestion.statusCode == 0) {
                    // Because data is typed Object, a success response whose data is null still
                    // ends in onText rather than onValue.
                    if (requestQuestion.data == null) {
                        resultListener.onText("网络错误，数据为空");
                        return;
                    }
                    resultListener.onValue(requestQuestion.data);
                } else {
                    resultListener.onText(requestQuestion.statusMessage);
                }
            }
        });

    }

    /**
     * 路书打卡期数列表
     */
    public void getIndexLists(String threadId, final ResultListener<ListAndCountBean<PeriodOption>> resultListener) {
        HashMap<String, String> map = new HashMap<>();
        // This request sends only thread_id and a fixed lottery_type of "1", with no token or base
        // parameters.
        map.put("thread_id", threadId);
        map.put("lottery_type", "1");
        Observable observable = RoadBookAuthApi.getInstance().queryLotteryList(map);
        HttpClientUtil.subscribe(observable,
            new Observer<ResponseMessage<ListAndCountBean<PeriodOption>>>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    mSubscriptions.add(disposable);
                }

                @Override
                public void onError(Throwable throwable) {
                    throwable.printStackTrace();
                    resultListener.onText(throwable.getMessage());
                }

                @Override
                public void onComplete() {}

                @Override
                public void onNext(ResponseMessage<ListAndCountBean<PeriodOption>> responseMessage) {
                    handleResponse(responseMessage);
                }

                public void handleResponse(ResponseMessage<ListAndCountBean<PeriodOption>> requestQuestion) {
                    if (requestQuestion.statusCode == 0) {
                        if (requestQuestion.data == null) {
                            resultListener.onText("网络错误，数据为空");
                            return;
                        }
                        resultListener.onValue(requestQuestion.data);
                    } else {
                        resultListener.onText(requestQuestion.statusMessage);
                    }
                }
            });

    }

    /**
     * Fetches road-book detail through a different service, passing id, token and the captured
     * coordinates as positional arguments.
     */
    public void getRoadBookDetail(String id, final ResultListener<RoadBookDetailModel> resultListener) {
        Observable observable =
            ServiceFactory.getRoadBookDetailService().getRoadBookDetail(id, token, latitude, longitude);
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<RoadBookDetailModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // This observer registers through addSubscription rather than adding to
                // mSubscriptions directly.
                addSubscription(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                resultListener.onText(throwable.getMessage());
            }

            @Override
            public void onComplete() {}

            @Override
            public void onNext(ResponseMessage<RoadBookDetailModel> responseMessage) {
                handleResponse(responseMessage);
            }

            public void handleResponse(ResponseMessage<RoadBookDetailModel> requestQuestion) {
                if (requestQuestion.statusCode == 0) {
                    if (requestQuestion.data == null) {
                        resultListener.onText("网络错误，数据为空");
                        return;
                    }
                    resultListener.onValue(requestQuestion.data);
                } else {
                    resultListener.onText(requestQuestion.statusMessage);
                }
            }
        });
    }

    /**
     * 路书期数详情
     */
    public void getIndexDetails(String id, final ResultListener<RoadBookDetail> resultListener) {
        // id is added on top of the base parameters, so any id key the base map already held is
        // replaced.
        HashMap<String, String> map = buildParamsMap();
        map.put("id", id);
        Observable observable = RoadBookAuthApi.getInstance().queryLotteryDetails(map);
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<RoadBookDetail>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mSubscriptions.add(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                resultListener.onText(throwable.getMessage());
            }

            @Override
            public void onComplete() {}

            @Override
            public void onNext(ResponseMessage<RoadBookDetail> responseMessage) {
                handleResponse(responseMessage);
            }

            public void handleResponse(ResponseMessage<RoadBookDetail> requestQuestion) {
                if (requestQuestion.statusCode == 0) {
                    if (requestQuestion.data == null) {
                        resultListener.onText("网络错误，数据为空");
                        return;
                    }
                    resultListener.onValue(requestQuestion.data);
                } else {
                    resultListener.onText(requestQuestion.statusMessage);
                }
            }
        });

    }

    /**
     * 路书授权详情
     *
     * @param id 授权列表的id值
     */
    public void merchantInviteHtml(String id, final ResultListener<MerchantInviteInfo> resultListener) {
        HashMap<String, String> map = buildParamsMap();
        map.put("id", id);
        // Uses KoiApi's service instead of RoadBookAuthApi, but keeps the same response handling
        // as the other requests.
        Observable observable = KoiApi.getService().getMerchantInviteHtml(map);
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<MerchantInviteInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mSubscriptions.add(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                resultListener.onText(throwable.getMessage());
            }

            @Override
            public void onComplete() {}

            @Override
            public void onNext(ResponseMessage<MerchantInviteInfo> responseMessage) {
                handleResponse(responseMessage);
            }

            public void handleResponse(ResponseMessage<MerchantInviteInfo> requestQuestion) {
                if (requestQuestion.statusCode == 0) {
                    if (requestQuestion.data == null) {
                        resultListener.onText("网络错误，数据为空");
                        return;
                    }
                    resultListener.onValue(requestQuestion.data);
                } else {
                    resultListener.onText(requestQuestion.statusMessage);
                }
            }
        });

    }

    /**
     * 退出路书
     *
     * @param bookId book_id
     */
    public void quitRoadbook(String bookId, final ResultListener<Object> resultListener) {
        // Sends book_id together with the base parameters; the result data is untyped Object, and
        // a null data value is reported through onText.
        HashMap<String, String> map = buildParamsMap();
        map.put("book_id", bookId);
        Observable observable = KoiApi.getService().quitRoadbook(map);
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mSubscriptions.add(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                resultListener.onText(throwable.getMessage());
            }

            @Override
            public void onComplete() {}

            @Override
            public void onNext(ResponseMessage<Object> responseMessage) {
                handleResponse(responseMessage);
            }

            // Same success, empty and error mapping as the other requests, so the caller gets
            // exactly one onValue or onText for each response or error.
            public void handleResponse(ResponseMessage<Object> requestQuestion) {
                if (requestQuestion.statusCode == 0) {
                    if (requestQuestion.data == null) {
                        resultListener.onText("网络错误，数据为空");
                        return;
                    }
                    resultListener.onValue(requestQuestion.data);
                } else {
                    resultListener.onText(requestQuestion.statusMessage);
                }
            }
        });
    }
}
