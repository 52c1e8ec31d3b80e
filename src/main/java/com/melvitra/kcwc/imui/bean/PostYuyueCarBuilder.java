/*
 * Builds appointment or order requests for a car and sends them to one of two API endpoints:
 * postSaleYuyuecar calls postOnlineServiceSaleConfirmOrder, and postCustomerYuyuecar calls
 * postOnlineServiceCreateOreder. The caller fills the order, car, color, organization,
 * salesperson, contact, remark, delivery-time, purchase-time, management-type and mileage fields
 * through setters first, because the request map is produced by the inherited buildParamsMap()
 * only when a post method runs. Location and token are captured once, by the constructor and the
 * field initializers. The getters return whatever was last set. Both post methods report to the
 * ResultListener in the same way: an empty string on status code 0, and otherwise the status
 * message or the exception message.
 */
package com.melvitra.kcwc.imui.bean;

import android.app.Activity;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 文件名:com.melvitra.kcwc.imui.bean
 */
public class PostYuyueCarBuilder extends BaseModel {

    /**
     * car_series_id is set to 0 explicitly, and the other int fields get Java's default of 0, so
     * every unset id is 0.
     */
    int    car_series_id = 0;
    int    car_id;
    /**
     * order_id is a string, unlike the int car and color ids, so an unset value is null rather
     * than 0.
     */
    String order_id;
    String saler_id;
    String org_id;
    int    out_color_id;
    int    in_color_id;
    String link_man;
    String link_phone;
    String remarks;
    String car_name;
    String bek_time;
    String buy_car_time;

    public void setBuy_car_time(String buy_car_time) {
        this.buy_car_time = buy_car_time;
    }

    String management_type;
    String mileage;

    public void setManagement_type(String management_type) {
        this.management_type = management_type;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public void setSaler_id(String saler_id) {
        this.saler_id = saler_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public void setOut_color_id(int out_color_id) {
        this.out_color_id = out_color_id;
    }

    public void setIn_color_id(int in_color_id) {
        this.in_color_id = in_color_id;
    }

    public void setLink_man(String link_man) {
        this.link_man = link_man;
    }

    public void setLink_phone(String link_phone) {
        this.link_phone = link_phone;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public void setBek_time(String bek_time) {
        this.bek_time = bek_time;
    }

    public void setCar_series_id(int car_series_id) {
        this.car_series_id = car_series_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getCar_id() {
        return car_id;
    }

    public int getCar_series_id() {
        return car_series_id;
    }

    public int getOut_color_id() {
        return out_color_id;
    }

    public int getIn_color_id() {
        return in_color_id;
    }

    public String getLink_man() {
        return link_man;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public String getBek_time() {
        return bek_time;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCar_name() {
        return car_name;
    }

    /**
     * Although it is declared after the setters, this initializer, like every field initializer,
     * runs right after super(context) returns and before the constructor body, so mActivity must
     * already be assigned by BaseModel at that point.
     */
    String token = UserUtil.getToken(mActivity);

    String lng;
    String lat;


    public PostYuyueCarBuilder(Activity context) {
        super(context);
        // The cast throws ClassCastException unless the Application is a KPlayCarApp, so this
        // builder requires that application class.
        KPlayCarApp mapp = (KPlayCarApp) mActivity.getApplication();
        // lat and lng come from static fields of KPlayCarApp, not from the cast instance, and hold
        // whatever values were stored there when this builder is created.
        lat = KPlayCarApp.lat;
        lng = KPlayCarApp.lng;

    }

    /**
     * 销售发起预约更改预约
     *
     * @param listener
     */
    public void postSaleYuyuecar(ResultListener listener) {

        // Sends the current field values to the sale-side confirm endpoint; buildParamsMap() runs
        // on every call, so changes made between calls are picked up.
        HttpClientUtil.subscribe(
                ServiceFactory.getApiService().postOnlineServiceSaleConfirmOrder(buildParamsMap()),
                new Observer<ResponseMessage<Object>>() {
                    @Override
                    public void onNext(ResponseMessage<Object> responseMsg) {
                        if (responseMsg.statusCode == 0) {

                            listener.onValue("");

                        } else {
                            listener.onText(responseMsg.statusMessage);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscriptions.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onText(e.getMessage());
                    }
                });
    }

    /**
     * 下单
     *
     * @param listener
     */
    public void postCustomerYuyuecar(ResultListener listener) {

        // Differs from postSaleYuyuecar only in the endpoint, postOnlineServiceCreateOreder; the
        // callbacks are handled the same way.
        HttpClientUtil.subscribe(
                ServiceFactory.getApiService().postOnlineServiceCreateOreder(buildParamsMap()),
                new Observer<ResponseMessage<Object>>() {
                    @Override
                    public void onNext(ResponseMessage<Object> responseMsg) {
                        if (responseMsg.statusCode == 0) {

                            listener.onValue("");

                        } else {
                            listener.onText(responseMsg.statusMessage);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscriptions.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onText(e.getMessage());
                    }
                });
    }


}
