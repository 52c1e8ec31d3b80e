/*
 * Wraps the four punch-authorization requests from KoiApi: listing authorized users with their
 * count, listing the organization's users, and adding or removing an authorization. Each method
 * passes its observable to HttpClientUtil.subscribe with an observer that adds its Disposable to
 * the inherited mSubscriptions. The observer then turns the response envelope into ResultListener
 * calls: onValue for statusCode 0 with non-null data, onText for everything else. The token is
 * read once when the model is created and is sent with the org-user, add and delete calls. page
 * and pageSize are public strings that the fragment fills in before listing.
 */
package com.melvitra.kcwc.friend.koi.manage.punch;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.friend.koi.manage.KoiApi;
import com.melvitra.kcwc.mvp.model.ListAndCountBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class KPModel extends BaseModel {
    /**
     * Read once during construction from the mActivity that BaseModel provides, so this instance
     * keeps that token for its whole life.
     */
    public String token = UserUtil.getToken(mActivity);

    public KPModel(Fragment f) {
        super(f);
    }

    /**
     * Held as strings; the fragment sets both before asking for the authorized list.
     */
    public String page;
    public String pageSize;

    /**
     * Sends the parameters from buildParamsMap and delivers the authorized users together with
     * their total count, which the fragment shows in its title and decrements on each delete.
     */
    public void getRoadbookPunchList(final ResultListener<ListAndCountBean<PunchManageItemViewHolder.PunchUserItem>> resultListener) {
        HttpClientUtil.subscribe(KoiApi.getService().getPunchAuthHtml(buildParamsMap()), new Observer<ResponseMessage<ListAndCountBean<PunchManageItemViewHolder.PunchUserItem>>>() {
            @Override
            public void onError(Throwable e) {
                // Transport or parsing failures go to onText with the exception message, which may
                // be null; no method in this model calls onFailure.
                e.printStackTrace();
                resultListener.onText(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Keeps the request in the inherited mSubscriptions next to the model's other
                // pending requests.
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<ListAndCountBean<PunchManageItemViewHolder.PunchUserItem>> data) {
                // statusCode 0 means success. A success with null data still goes to onText with
                // the fixed empty-data message, so onValue never receives null.
                if (data.statusCode == 0) {
                    if (data.data == null) {
                        resultListener.onText("网络错误，数据为空");
                    } else {
                        resultListener.onValue(data.data);
                    }
                } else {
                    resultListener.onText(data.statusMessage);
                }
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * Same envelope handling as the list call, but only the token is sent and the result is a
     * plain list with no count.
     */
    public void getOrgUser(final ResultListener<List<PunchManageItemViewHolder.PunchUserItem>> resultListener) {
        HttpClientUtil.subscribe(KoiApi.getService().getOrgUsers(token), new Observer<ResponseMessage<List<PunchManageItemViewHolder.PunchUserItem>>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                resultListener.onText(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<List<PunchManageItemViewHolder.PunchUserItem>> data) {
                if (data.statusCode == 0) {
                    if (data.data == null) {
                        resultListener.onText("网络错误，数据为空");
                    } else {
                        resultListener.onValue(data.data);
                    }
                } else {
                    resultListener.onText(data.statusMessage);
                }
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * uid is sent exactly as given. Because of the null-data check, a statusCode 0 reply without a
     * data body reaches onText, not onValue.
     */
    public void addPunchAuth(String uid, final ResultListener<Object> resultListener) {
        HttpClientUtil.subscribe(KoiApi.getService().addPunchAuth(token, uid), new Observer<ResponseMessage<Object>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                resultListener.onText(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> data) {
                if (data.statusCode == 0) {
                    if (data.data == null) {
                        resultListener.onText("网络错误，数据为空");
                    } else {
                        resultListener.onValue(data.data);
                    }
                } else {
                    resultListener.onText(data.statusMessage);
                }
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * Called by the fragment with the item's authId turned into a string. The fragment removes the
     * row only when onValue fires, so an empty success body leaves the row in place.
     */
    public void deletePunchAuth(String uid, final ResultListener<Object> resultListener) {
        HttpClientUtil.subscribe(KoiApi.getService().deletePunchAuth(token, uid), new Observer<ResponseMessage<Object>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                resultListener.onText(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> data) {
                if (data.statusCode == 0) {
                    if (data.data == null) {
                        resultListener.onText("网络错误，数据为空");
                    } else {
                        resultListener.onValue(data.data);
                    }
                } else {
                    resultListener.onText(data.statusMessage);
                }
            }

            @Override
            public void onComplete() {
            }
        });

    }
}
