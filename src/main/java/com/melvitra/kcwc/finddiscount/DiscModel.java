/*
 * Requests limited-discount event data from DiscountApi through HttpClientUtil.subscribe and
 * reports each outcome to a ResultListener. Both constructors run initData, which reads the user
 * token and, when the application is KPlayCarApp, its stored latitude and longitude. A response
 * with statusCode 0 and non-null data goes to onValue. Null data, a non-zero status or a thrown
 * error goes to onText as a message string. getEventBenefitDetail hands over the whole
 * ResponseMessage, while getLimitdDiscount hands over only response.data. Each subscription's
 * Disposable is passed to BaseModel so it can be tracked with the owning screen. cityId is not
 * assigned in this class; whatever a caller has set is sent with getLimitdDiscount.
 */
package com.melvitra.kcwc.finddiscount;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.LimitDiscountNewDetailsLimitModel;
import com.melvitra.kcwc.mvp.model.LimitDiscountNewDetailsModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DiscModel extends BaseModel {
    public String latitude;
    public String longitude;
    public String token;
    public String cityId;

    public DiscModel(Activity context) {
        super(context);
        initData();
    }

    public DiscModel(Fragment fragment) {
        super(fragment);
        initData();
    }

    private void initData(){
        // Read once at construction, so a login made after this model is built is not picked up.
        token = UserUtil.getToken(mActivity);
        // For any other Application type, latitude and longitude stay null and are sent as null.
        if (mActivity.getApplication() instanceof KPlayCarApp) {
            latitude = ((KPlayCarApp) mActivity.getApplication()).getLatitude();
            longitude = ((KPlayCarApp) mActivity.getApplication()).getLongitude();
        }



    }
    //限量优惠活动详情
    public void getEventBenefitDetail(String id, final ResultListener<ResponseMessage<LimitDiscountNewDetailsModel>> listener){


        HttpClientUtil.subscribe(DiscountApi.getInstance().getEventBenefitDetail(token, id), new Observer<ResponseMessage<LimitDiscountNewDetailsModel>>() {
            @Override
            public void onNext(ResponseMessage<LimitDiscountNewDetailsModel> response) {
                // Status 0 is the only success case; any other code forwards the server's
                // statusMessage instead.
                if (response.statusCode == 0) {
                    if (response.data == null) {
                        // Status 0 with no payload is reported as a network error with empty data,
                        // not passed on as a value.
                        listener.onText("网络错误，数据为空");
                        return;

                    }
                    listener.onValue(response);
                }else {
                    listener.onText(response.statusMessage);
                }

            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace is printed and the throwable's message, which may be null, goes
                // to the listener.
                t.printStackTrace();
                listener.onText(t.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                mSubscriptions.add(disposable);
            }
        });

    }

    //限量优惠活动详情中限量优惠
    public void getLimitdDiscount(String id, final ResultListener<LimitDiscountNewDetailsLimitModel> listener){

        // Location and cityId go with this request but not with getEventBenefitDetail.
        HttpClientUtil.subscribe(DiscountApi.getInstance().getLimitDiscount(token,id,latitude,longitude,cityId),new Observer<ResponseMessage<LimitDiscountNewDetailsLimitModel>>(){
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
                listener.onText(t.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Stored through BaseModel's addSubscription here, whereas getEventBenefitDetail
                // adds directly to mSubscriptions.
                addSubscription(disposable);
            }

            @Override
            public void onNext(ResponseMessage<LimitDiscountNewDetailsLimitModel> response) {
                if (response.statusCode == 0) {
                    if (response.data == null) {
                        // Here an empty payload is reported as the offer no longer existing.
                        listener.onText("该优惠已不存在");
                        return;

                    }
                    listener.onValue(response.data);
                }else {
                    listener.onText(response.statusMessage);
                }
            }
        });

    }

}
