/*
 * Wraps two ShopApi calls for the shop screens and holds the org id and user token sent with
 * requests. Each call subscribes through HttpClientUtil.subscribe and adds its Disposable to the
 * inherited mSubscriptions. Each outcome goes to a ResultListener. onValue receives a status code
 * of 0 with data. onText receives a message for a non-zero status, null data or a thrown error;
 * neither method calls onFailure. getOrgshopDetail passes only the ShopOrganization on, while
 * getOrgShopHome passes the whole ResponseMessage.
 */
package com.melvitra.kcwc.see.shop;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.shop.shophome.ShopHomeData;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ShopModel extends BaseModel {

    public int org_id;
    public String token;

    /**
     * This constructor leaves org_id at 0 for the caller to set, as ShopActivity does right after
     * creating it.
     */
    public ShopModel(Activity activity) {
        super(activity);
        this.token = UserUtil.getToken(mActivity);
    }

    public ShopModel(Fragment fragment, int orgId) {
        super(fragment);
        this.org_id = orgId;
        this.token = UserUtil.getToken(mActivity);
    }

    /**
     * 获取店铺详情
     */
    public void getOrgshopDetail(final ResultListener<ShopOrganization> listener) {
        // Request parameters come from buildParamsMap rather than directly from org_id and token.
        HttpClientUtil.subscribe(ShopApi.getService().getShopDetail(buildParamsMap()),
                new Observer<ResponseMessage<ShopOrganization>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscriptions.add(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<ShopOrganization> value) {
                        handleResponse(value);
                    }

                    public void handleResponse(ResponseMessage<ShopOrganization> value) {
                        // A status code of 0 with non-null data reaches onValue. A code of 0 with
                        // null data still ends in onText, with a fixed message.
                        if (value.statusCode == 0) {
                            if (value.data == null) {
                                listener.onText("\u7f51\u7edc\u9519\u8bef\uff0c\u6570\u636e\u4e3a\u7a7a");
                                return;
                            }
                            ShopOrganization data = value.data;
                            listener.onValue(data);
                        } else {
                            // Any non-zero code passes the server's statusMessage through as is.
                            listener.onText(value.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A Throwable's message can be null, so onText may receive null here.
                        listener.onText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The whole ResponseMessage is handed on, so the caller also sees its status fields.
     */
    public void getOrgShopHome(final ResultListener<ResponseMessage<ShopHomeData>> listener) {
        // org_id must be set before this call. It and the token are sent as the org_id and token
        // query parameters.
        HttpClientUtil.subscribe(ShopApi.getService().getShopHome(org_id, token),
                new Observer<ResponseMessage<ShopHomeData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscriptions.add(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<ShopHomeData> value) {
                        handleResponse(value);
                    }

                    public void handleResponse(ResponseMessage<ShopHomeData> value) {
                        if (value.statusCode == 0) {
                            if (value.data == null) {
                                listener.onText("\u7f51\u7edc\u9519\u8bef\uff0c\u6570\u636e\u4e3a\u7a7a");
                                return;
                            }
                            listener.onValue(value);
                        } else {
                            listener.onText(value.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        listener.onText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
