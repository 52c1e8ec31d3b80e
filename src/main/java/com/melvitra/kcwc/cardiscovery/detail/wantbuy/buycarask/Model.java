/*
 * Sends buy-car inquiry requests through CarDetailApi and turns each reply into a ResultListener
 * callback. Callers fill the public string fields first. The save and cancel calls post the map
 * from buildParamsMap(), getbuyCarSave passes its own arguments with the stored token, and
 * relation posts only token and org_id. Every request's Disposable goes into mSubscriptions. Each
 * reply follows one rule: status 0 with data goes to onValue with the whole ResponseMessage, while
 * status 0 without data and any non-zero status go to onText, and a transport error sends the
 * exception message to onText.
 */
package com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask;

import android.app.Activity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.cardiscovery.detail.CarDetailApi;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class Model extends BaseModel {
    /**
     * Request values set by the caller; only token is filled here. relation reads org_id, so it
     * must be set before that call.
     */
    public String mobile,link_man,user_name,city_id,car_type,car_series_id,saler_id,org_id,token,car_id,color,color_value,factory_logo,out_color_id,price,type,car_name,car_image,city_name;

    public Model(Activity activity) {
        super(activity);
         // Read once at construction; a token that changes later is not picked up unless this
         // field is reassigned.
         token = UserUtil.getToken(mActivity);
    }

    /**
     * Posts the buildParamsMap() values to saveBuyAskNew; listener must be non-null, since none of
     * its callbacks check it.
     */
    public void postbuyCarSaveNew(final ResultListener<ResponseMessage<BuyCarAskConfig>> listener) {
        Map<String, String> map = buildParamsMap();

        HttpClientUtil.subscribe(CarDetailApi.getService().saveBuyAskNew( map ), new Observer<ResponseMessage<BuyCarAskConfig>>(){

            @Override
            public void onSubscribe(Disposable d) {
                // Registered so the request is tracked in mSubscriptions with the model's other
                // requests.
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<BuyCarAskConfig> message) {
                handleResponse( message );
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Throwable.getMessage() can return null, so onText may receive null here.
                listener.onText( e.getMessage() );
            }

            @Override
            public void onComplete() {

            }

            // For example statusCode 0 with data gives onValue(msg), statusCode 0 with null data
            // gives onText with the fixed empty-data text, and statusCode 3 gives
            // onText(statusMessage); onFailure is never called.
            public void handleResponse(ResponseMessage<BuyCarAskConfig> msg) {
                if (msg.statusCode == 0) {
                    if (msg.data == null) {
                        listener.onText( "网络错误，数据为空" );
                    } else {
                        listener.onValue( msg );
                    }
                } else {
                    listener.onText( msg.statusMessage);
                }
            }
        });
    }

    /**
     * Same flow as postbuyCarSaveNew but posts to saveBuyAsk; the listener is again assumed
     * non-null.
     */
    public void postbuyCarSave(final ResultListener<ResponseMessage<BuyCarAskConfig>> listener) {
        Map<String, String> map = buildParamsMap();

        HttpClientUtil.subscribe(CarDetailApi.getService().saveBuyAsk(  map ), new Observer<ResponseMessage<BuyCarAskConfig>>(){

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<BuyCarAskConfig> message) {
                handleResponse( message );
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText( e.getMessage() );
            }

            @Override
            public void onComplete() {

            }

            public void handleResponse(ResponseMessage<BuyCarAskConfig> msg) {
                if (msg.statusCode == 0) {
                    if (msg.data == null) {
                        listener.onText( "网络错误，数据为空" );
                    } else {
                        listener.onValue( msg );
                    }
                } else {
                    listener.onText( msg.statusMessage);
                }
            }
        });
    }

    /**
     *
     * @param wanna_buy_id 意向车单ID
     * @param car_id 车型ID
     * @param factory_logo 车型车标
     */
    public void getbuyCarSave(String wanna_buy_id,String car_id,String factory_logo,final ResultListener<ResponseMessage<CarBuyInfo>> listener) {

        // Does not use buildParamsMap(); sends the stored token plus the three arguments as given,
        // and delivers the whole ResponseMessage carrying CarBuyInfo.
        HttpClientUtil.subscribe(CarDetailApi.getService().saveBuyCar( token, wanna_buy_id,car_id,factory_logo  ), new Observer<ResponseMessage<CarBuyInfo>>(){

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<CarBuyInfo> message) {
                handleResponse( message );
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText( e.getMessage() );
            }

            @Override
            public void onComplete() {

            }

            public void handleResponse(ResponseMessage<CarBuyInfo> msg) {
                if (msg.statusCode == 0) {
                    if (msg.data == null) {
                        listener.onText( "网络错误，数据为空" );
                    } else {
                        listener.onValue( msg );
                    }
                } else {
                    listener.onText( msg.statusMessage);
                }
            }
        });
    }
    /**
     * Posts buildParamsMap() to cancelSubmitLatent. Unlike the save calls it accepts a null
     * listener, and then the reply and any error are dropped after the stack trace is printed.
     */
    public void cancelsubmit(final ResultListener<ResponseMessage<Object>> listener) {
        Map<String, String> map = buildParamsMap();
        HttpClientUtil.subscribe(CarDetailApi.getService().cancelSubmitLatent( map ), new Observer<ResponseMessage<Object>>(){

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> message) {
                handleResponse( message );
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (listener == null) return;
                listener.onText( e.getMessage() );
            }

            @Override
            public void onComplete() {

            }

            public void handleResponse(ResponseMessage<Object> msg) {
                if (listener == null) {
                    return;
                }
                // A status-0 reply with no data body still goes to onText, not onValue.
                if (msg.statusCode == 0) {
                    if (msg.data == null) {
                        listener.onText( "网络错误，数据为空" );
                    } else {
                        listener.onValue( msg );
                    }
                } else {
                    listener.onText( msg.statusMessage);
                }
            }
        });
    }
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RelationInfo{
        @JsonProperty("is_relation")
                public String isRelation;
    }
    public void relation(final ResultListener<ResponseMessage<RelationInfo>> listener){
         // Builds a fresh map instead of using buildParamsMap(), so only token and org_id are
         // sent; an unset org_id goes in as a null value.
         Map<String, String> params = new HashMap<>();
        params.put("token",token);
        params.put("store_id",org_id);
        HttpClientUtil.subscribe(CarDetailApi.getService().fetchRelation( params ), new Observer<ResponseMessage<RelationInfo>>(){

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<RelationInfo> message) {
                handleResponse( message );
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A null listener is allowed here too; errors are then only printed.
                if (listener == null) return;
                listener.onText( e.getMessage() );
            }

            @Override
            public void onComplete() {

            }

            public void handleResponse(ResponseMessage<RelationInfo> msg) {
                if (listener == null) {
                    return;
                }
                if (msg.statusCode == 0) {
                    if (msg.data == null) {
                        listener.onText( "网络错误，数据为空" );
                    } else {
                        listener.onValue( msg );
                    }
                } else {
                    listener.onText( msg.statusMessage);
                }
            }
        });
    }
}
