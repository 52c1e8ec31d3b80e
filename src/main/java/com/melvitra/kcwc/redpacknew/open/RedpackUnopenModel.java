/*
 * Network model for the unopened-packet screen plus two prize actions. getRedpackUnopenDetail
 * fetches a RedpackUnopenBean by the trigger id set beforehand, and handOutAwardprizes and
 * applyforrefund post an id through PrizeForwardApi via the shared dosome helper. Each request
 * subscribes through HttpClientUtil, stores its Disposable in the inherited mSubscriptions, and
 * reports through ResultListener: onValue on success, onText with a message on error or non-zero
 * status.
 */
package com.melvitra.kcwc.redpacknew.open;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.me.prizeforward.PrizeForwardApi;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.redpacknew.RedpackService;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RedpackUnopenModel extends BaseModel {
    
    /**
     * Created as a field initializer, so it is ready before either constructor body runs.
     */
    transient RedpackService mApiService = ServiceFactory.getRedpacketNewService();
    
    private String              redpack_trigger_id;
    
    /**
     * Read once at construction; the prize actions fetch a token again at call time instead.
     */
    private String               token;
    
    private String               distribute_id;

    
    public RedpackUnopenModel(Fragment contexts) {
        super(contexts);
        this.token = UserUtil.getToken(contexts.getActivity());
    }
    
    public RedpackUnopenModel(Activity contexts) {
        super(contexts);
        this.token = UserUtil.getToken(contexts);
    }
    
    /**
     * Set this before getRedpackUnopenDetail; the request takes the value current at call time.
     */
    public RedpackUnopenModel setRedpack_trigger_id(String redpack_trigger_id) {
        this.redpack_trigger_id = redpack_trigger_id;
        return this;
    }

    public RedpackUnopenModel setdistribute_id(String d) {
        this.distribute_id = d;
        return this;
    }

    
    
    /**
     * 获取未开红包的详情
     * 
     * @param listener
     */
    public void getRedpackUnopenDetail(ResultListener<RedpackUnopenBean> listener) {
        // The trigger id is passed as its own argument next to the parameter map, which is cast to
        // a raw Map for the service call.
        HttpClientUtil.subscribe(mApiService.getUnopenRedpack(redpack_trigger_id,
                (Map)buildParamsMap()),
                new Observer<ResponseMessage<RedpackUnopenBean>>() {
                @Override
                    public void onNext(ResponseMessage<RedpackUnopenBean> value) {
                        handleResponse(value);
                    }
                    
                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscriptions.add(d);
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The exception message may be null and is passed on unchanged.
                        listener.onText(e.getMessage());
                    }
                    
                    @Override
                    public void onComplete() {
                        
                    }
                    
                    
                    public void handleResponse(ResponseMessage<RedpackUnopenBean> response) {
                        // statusCode 0 with null data is treated as an error and reported with a
                        // fixed text, so onValue always gets a non-null bean.
                        if (response.statusCode == 0) {
                            
                            if (response.data == null) {
                                
                                listener.onText("网络错误，数据为空");
                            }
                            else {
                                listener.onValue(response.data);
                            }
                        }
                        else {
                            listener.onText(response.statusMessage);
                        }
                    }
            });
    }
    
    /**
     * 发放奖券
     * 
     * @param id
     * @param l
     */
    public void handOutAwardprizes(String id, ResultListener<Object> l) {

        // The token comes from UserUtil.getToken(mActivity) at call time, not from the stored
        // token field.
        dosome(PrizeForwardApi.getService().handOutPrizes(UserUtil.getToken(mActivity),id), l);
    }
    
    /**
     * 申请退款
     * 
     * @param id
     * @param l
     */
    public void applyforrefund(String id, ResultListener<Object> l) {

        dosome(PrizeForwardApi.getService().applyForRefund(UserUtil.getToken(mActivity),id), l);
    }
    
    /**
     * Shared subscriber for the two prize calls, which differ only in the Observable passed in.
     */
    private void dosome(
            Observable<ResponseMessage<Object>> call,
            ResultListener<Object> l) {
        HttpClientUtil.subscribe(call,
                new Observer<ResponseMessage<Object>>() {
                    @Override
                    public void onNext(ResponseMessage<Object> value) {
                        handleResponse(value);
                    }
                    
                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscriptions.add(d);
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        l.onText(e.getMessage());
                    }
                    
                    @Override
                    public void onComplete() {
                        
                    }
                    
                    
                    public void handleResponse(ResponseMessage<Object> response) {
                        if (response.statusCode == 0) {
                            // Unlike the detail request, a zero status passes response.data to
                            // onValue even when it is null.
                            l.onValue(response.data);
                        }
                        else {
                            // Any non-zero status reports the server's statusMessage.
                            l.onText(response.statusMessage);
                        }
                    }
            });
    }
    
}
