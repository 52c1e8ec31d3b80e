/*
 * Issues the dealer car-listing requests and the car view-count request, and reports each result
 * to a ResultListener. Public fields hold filters, paging, location and the user token.
 * getorgCarLists sends the parameter map from buildParamsMap, and orgCarBrowse sends a car id plus
 * the token. Both go through HttpClientUtil, store their Disposable in the shared mSubscriptions,
 * and call onValue only when statusCode is 0 and data is non-null; in every other case, including
 * transport errors, they call onText with a message.
 */
package com.melvitra.kcwc.see.orgcar;

import android.app.Activity;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.orgcar.bean.StoreCarBean;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Model extends BaseModel {

    /**
     * Read once when the model is created; a later login or logout is not reflected in this
     * instance.
     */
    public String token = UserUtil.getToken(mActivity);
    public String max_price;
    public String min_price;
    public String brand_ids;
    public String vehicle_type;
    public String seat_num_range_key;
    public String price_range_key;
    public String city_id;
    public String series_id;
    public String car_id;
    public String org_car_id;
    public int page;
    public int pageSize;
    public String latitude;
    public String longitude;
    public int filter_city_condition;

    /**
     * Latitude and longitude are filled only when the application is a KPlayCarApp; otherwise they
     * stay null.
     */
    public Model(Activity cotext) {
        super(cotext);
        if (mActivity.getApplication() instanceof KPlayCarApp) {
            latitude = ((KPlayCarApp) mActivity.getApplication()).getLatitude();
            longitude = ((KPlayCarApp) mActivity.getApplication()).getLongitude();
        }
    }


    /**
     * Parameters come from buildParamsMap at call time, so set filters and page before calling.
     */
    public void getorgCarLists(final ResultListener<ResponseMessage<StoreCarBean>> callback) {

        HttpClientUtil.subscribe(OrgCarApi.getService().listOrgCars(buildParamsMap()), new Observer<ResponseMessage<StoreCarBean>>() {


            public void onNext(ResponseMessage<StoreCarBean> value) {
                handleCarList(value);
            }


            public void onError(Throwable e) {
                e.printStackTrace();
                // Transport failures reach the caller only as the exception message through
                // onText.
                callback.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            // Both requests share mSubscriptions, so anything that disposes it cancels pending
            // list and view-count calls alike.
            public void onSubscribe(Disposable disposable) {
                mSubscriptions.add(disposable);
            }

            public void handleCarList(ResponseMessage<StoreCarBean> bean) {
                // Status 0 with data calls onValue; status 0 with null data calls onText with a
                // fixed empty-data message; any other status passes the server's statusMessage.
                if (bean.statusCode == 0) {

                    if (bean.data == null) {
                        callback.onText("网络错误，数据为空");
                        return;
                    }
                    callback.onValue(bean);

                } else {
                    callback.onText(bean.statusMessage);
                }
            }
        });

    }

    /**
     * 经销车源详情浏览量
     */
    public void orgCarBrowse(String org_car_id, final ResultListener<ResponseMessage<Object>> callback) {
        // The org_car_id parameter shadows the field of the same name, so the field is not used
        // here.
        HttpClientUtil.subscribe(OrgCarApi.getService().browseCar(org_car_id, token), new Observer<ResponseMessage<Object>>() {
            public void onNext(ResponseMessage<Object> value) {
                handleBrowseResult(value);
            }

            @Override
            public void onComplete() {

            }

            public void onError(Throwable e) {
                e.printStackTrace();
                callback.onText(e.getMessage());
            }



            public void onSubscribe(Disposable disposable) {
                mSubscriptions.add(disposable);
            }

            // Same result rule as the list request: null data counts as failure even when the
            // status is 0.
            public void handleBrowseResult(ResponseMessage<Object> bean) {
                if (bean.statusCode == 0) {

                    if (bean.data == null) {
                        callback.onText("网络错误，数据为空");
                        return;
                    }
                    callback.onValue(bean);

                } else {
                    callback.onText(bean.statusMessage);
                }
            }
        });

    }


}
