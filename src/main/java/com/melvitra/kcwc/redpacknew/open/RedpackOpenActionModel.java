/*
 * Holds the values for one open-red-packet request and posts it signed. Setters fill the trigger
 * id, password, distribute id and coordinates in any order before postRedpackOpen; the token is
 * read once in the constructor. postRedpackOpen builds the parameter map, adds a fresh nonce and
 * timestamp, signs a copy, and reports the outcome through ResultListener: onValue with the
 * response data on success, onText with a message otherwise.
 */
package com.melvitra.kcwc.redpacknew.open;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.redpacknew.RedpackService;
import com.melvitra.kcwc.util.EncryptUtil;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RedpackOpenActionModel extends BaseModel {
    
    private transient RedpackService mApiService;
    
    private String           lat;
    private String           lng;
    private String           token;
    private String           id;   //要提交的第一个id，对应的是  redpack_trigger_id
    /**
     * Kept after sending so the caller can read it back with getPwd.
     */
    private String           pwd;
    private String           distribute_id;
    
    public RedpackOpenActionModel(Activity contexts) {
        super(contexts);
        this.token = UserUtil.getToken(contexts);
        mApiService = ServiceFactory.getRedpacketNewService();
    }
    
    public RedpackOpenActionModel(Fragment contexts) {
        this.token = UserUtil.getToken(contexts.getActivity());
        mApiService = ServiceFactory.getRedpacketNewService();
    }
    
    public RedpackOpenActionModel setId(String id) {
        this.id = id;
        return this;
    }
    
    public RedpackOpenActionModel setPwd(String pwd) {
        this.pwd = pwd;
        return this;
    }
    
    public String getPwd() {
        return pwd;
    }
    
    public RedpackOpenActionModel setDistribute_id(String distribute_id) {
        this.distribute_id = distribute_id;
        return this;
    }
    
    /**
     * Longitude comes first in the argument list, latitude second.
     */
    public RedpackOpenActionModel setLngLat(String lng, String lat) {
        this.lng = lng;
        this.lat = lat;
        return this;
    }
    
    public void postRedpackOpen(ResultListener<Map<String, String>> listener) {
        Map<String, String> params = buildParamsMap();
        // This key is dropped so it is neither sent nor signed.
        params.remove("serialVersionUID");
        // Milliseconds since the epoch, as a decimal string.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonceStr = EncryptUtil.randomString(10);
        // add nonce
        params.put("nonce", nonceStr);
        // add timestamp
        params.put("timestamp", timestamp);
        
        // Signing a copy lets the removals below keep token, lng, lat and distribute_id in the
        // sent map but out of the signature; nonce and timestamp were added before the copy, so
        // they are signed.
        Map<String, String> mStringMapSign = new HashMap<String, String>();
        mStringMapSign.putAll(params);
        mStringMapSign.remove("token");
        mStringMapSign.remove("lng");
        mStringMapSign.remove("lat");
        mStringMapSign.remove("distribute_id");
        // sign is computed before it is put into params, so it is not part of its own input.
        String sign = EncryptUtil.sign(mStringMapSign);
        // add sign
        params.put("sign", sign);
        
        HttpClientUtil.subscribe(mApiService.postOpen(params), new Observer<ResponseMessage<Map<String, String>>>() {
            
            @Override
            public void onNext(ResponseMessage<Map<String, String>> value) {
               handleResponse(value);
            }
            
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is kept in the inherited mSubscriptions.
                mSubscriptions.add(d);
            }
            
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The exception message goes straight to onText and may be null.
                listener.onText(e.getMessage());
            }
            
            @Override
            public void onComplete() {
                
            }
            
            
            public void handleResponse(ResponseMessage<Map<String, String>> response) {
                // statusCode 0 with data calls onValue; 0 without data gives a fixed network-error
                // text; any other code passes the server's statusMessage to onText.
                if (response.statusCode == 0) {
                    if (response.data == null) {
                        listener.onText("网络错误，数据为空");
                    } else {
                        listener.onValue(response.data);
                    }
                } else {
                    listener.onText(response.statusMessage);
                }
            }
        });
    }
    
}
