/*
 * Wraps three KoiApi calls for a Fragment or Activity and reports results through a
 * ResultListener: lottery code bills, organisation lottery stats and lottery roadbooks. Each
 * method builds its query from buildParamsMap, subscribes through HttpClientUtil.subscribe and
 * adds the Disposable to the mSubscriptions it inherits from BaseModel. All three observers map
 * responses the same way. Status 0 with data goes to onValue. Status 0 without data, any non-zero
 * status and any transport error go to onText.
 */
package com.melvitra.kcwc.friend.koi.manage;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.friend.koi.manage.main.KoiStats;
import com.melvitra.kcwc.friend.koi.manage.quan.QuanRecordItemViewHolder;
import com.melvitra.kcwc.friend.koi.manage.takepartinroadbook.TakePartInBookListItemViewHolder;
import com.melvitra.kcwc.mvp.model.ListAndCountBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class KoiModel extends BaseModel {

    /**
     * Read once in the constructor after the BaseModel constructor has run, so a later token
     * change is not seen by this instance.
     */
    public String token;
    public String page, pageSize;

    public KoiModel(Fragment mFragment) {
        super(mFragment);
        token = UserUtil.getToken(mActivity);
    }

    public KoiModel(Activity activity) {
        super(activity);
        token = UserUtil.getToken(mActivity);
    }


    /**
     * Fetches the bill list wrapped in ListAndCountBean. For each response the listener receives
     * one onValue or one onText, and it receives nothing on completion because onComplete is
     * empty.
     */
    public void codebilllists(final ResultListener<ListAndCountBean<QuanRecordItemViewHolder.QuanRecordItem>> listener) {
        Observable<ResponseMessage<ListAndCountBean<QuanRecordItemViewHolder.QuanRecordItem>>> api = KoiApi.getService().getCodeBillLists(buildParamsMap());
        HttpClientUtil.subscribe(api, new Observer<ResponseMessage<ListAndCountBean<QuanRecordItemViewHolder.QuanRecordItem>>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registers the request in mSubscriptions alongside the model's other requests.
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<ListAndCountBean<QuanRecordItemViewHolder.QuanRecordItem>> responseMessage) {
                // Status 0 alone is not success: a 0 response with a null data body is still
                // reported as a text error, so onValue never receives null.
                if (responseMessage.statusCode == 0) {
                    if (responseMessage.data == null) {
                        listener.onText("网络错误，数据为空");
                    } else {
                        listener.onValue(responseMessage.data);
                    }
                } else {
                    // The server's statusMessage is passed through unchanged, so the listener
                    // shows whatever text the backend sent with a non-zero code.
                    listener.onText(responseMessage.statusMessage);
                }
            }

            @Override
            public void onComplete() {
            }
        });

    }


    /**
     * Returns the organisation's KoiStats, using the same response mapping as codebilllists. It
     * sends only the parameters that buildParamsMap supplies, with nothing added.
     */
    public void getorglotteryinfo(final ResultListener<KoiStats> listener) {
        Observable<ResponseMessage<KoiStats>> api = KoiApi.getService().getOrgLotteryInfo(buildParamsMap());
        HttpClientUtil.subscribe(api, new Observer<ResponseMessage<KoiStats>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<KoiStats> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    if (responseMessage.data == null) {
                        listener.onText("网络错误，数据为空");
                    } else {
                        listener.onValue(responseMessage.data);
                    }
                } else {
                    listener.onText(responseMessage.statusMessage);
                }
            }

            @Override
            public void onComplete() {
            }
        });

    }


    /**
     * Returns a plain List rather than a ListAndCountBean. An empty list with status 0 is
     * non-null, so it reaches onValue, not onText.
     */
    public void getlotteryRoadbook(final ResultListener<List<TakePartInBookListItemViewHolder.RoadBookItem>> listener) {
        Observable<ResponseMessage<List<TakePartInBookListItemViewHolder.RoadBookItem>>> api = KoiApi.getService().getLotteryRoadbook(buildParamsMap());
        HttpClientUtil.subscribe(api, new Observer<ResponseMessage<List<TakePartInBookListItemViewHolder.RoadBookItem>>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<List<TakePartInBookListItemViewHolder.RoadBookItem>> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    if (responseMessage.data == null) {
                        listener.onText("网络错误，数据为空");
                    } else {
                        listener.onValue(responseMessage.data);
                    }
                } else {
                    listener.onText(responseMessage.statusMessage);
                }
            }

            @Override
            public void onComplete() {
            }
        });

    }


}
