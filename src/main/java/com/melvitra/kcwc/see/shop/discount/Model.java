/*
 * Fetches a shop's coupon list and its benefit (discount) list from ShopApi, and reports each
 * result to a ResultListener. Callers fill in the public fields type, page, pageSize and org_id
 * before each call, and the request parameters come from buildParamsMap. Both methods subscribe
 * through HttpClientUtil and keep the Disposable in mSubscriptions. Each reply is sorted the same
 * way: onValue when statusCode is 0 and data is present, and onText with a message in every other
 * case, including a network error.
 */
package com.melvitra.kcwc.see.shop.discount;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.cardiscovery.discounts.car.DiscountListResponse;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.shop.ShopApi;
import com.melvitra.kcwc.see.shop.shophome.ShopHomeData;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Model extends BaseModel {

    public String type;

    public String page;
    public String pageSize;

    /**
     * Field initializers run after the BaseModel constructor returns, so the token is read once
     * per Model and an existing instance keeps the token it was created with.
     */
    public String token = UserUtil.getToken(mActivity);


    /*门店id*/
    public String org_id;

    public Model(Fragment activity) {
        super(activity);
    }


    /**
     * Requests one page of the organization's coupons; the result arrives asynchronously on the
     * listener passed in, never as a return value.
     */
    public void getOrgticketList(final ResultListener<ShopHomeData.CouponInfo> listener) {
        HttpClientUtil.subscribe(ShopApi.getService().getTicketList(buildParamsMap()), new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(Object value) {
                // The raw Observer hands over an Object, which is cast to the typed handleResult;
                // the ResponseMessage type parameter is unchecked at runtime.
                handleResult((ResponseMessage) value);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The exception message, which may be null, is passed on unchanged as the error
                // text.
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            public void handleResult(ResponseMessage<ShopHomeData.CouponInfo> msg) {
                // A statusCode of 0 counts as success, but a success without data is still
                // reported through onText, so onValue never receives null.
                if (msg.statusCode == 0) {
                    if (msg.data == null) {
                        //数据个别异常情况
                        listener.onText("网络错误，数据为空");
                        return;
                    }

                    listener.onValue(msg.data);
                } else {
                    listener.onText(msg.statusMessage);
                }
            }
        });
    }

    /**
     * Has the same reply handling as getOrgticketList, but calls getBenefitList, whose results
     * depend on the type field as well as the page fields.
     */
    public void getbenefitList(final ResultListener<DiscountListResponse> listener) {
        HttpClientUtil.subscribe(ShopApi.getService().getBenefitList(buildParamsMap()), new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(Object value) {
                handleResult((ResponseMessage) value);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            public void handleResult(ResponseMessage<DiscountListResponse> msg) {
                if (msg.statusCode == 0) {
                    if (msg.data == null) {
                        //数据个别异常情况
                        listener.onText("网络错误，数据为空");
                        return;
                    }

                    listener.onValue(msg.data);
                } else {
                    listener.onText(msg.statusMessage);
                }
            }
        });
    }
}
