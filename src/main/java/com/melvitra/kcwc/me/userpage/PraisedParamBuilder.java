/*
 * Sends like requests and favorite (collect) requests for one target, and takes the request fields
 * from chained setters that each return this. executePraise sends id, type and token to the
 * comment service. executeCollect puts the same fields into a map and calls either the add or the
 * cancel favorite endpoint. Each request hands its Disposable to addSubscription, and then reports
 * back through ResultListener: onValue when statusCode is 0, otherwise onText with the server's
 * message or the exception message.
 */
package com.melvitra.kcwc.me.userpage;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.LikeBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class PraisedParamBuilder extends BaseModel {
    public String id ;
    /**
     * The type stays "user" until setType, setTypeComment or setTypeThread replaces it. It is sent
     * as type by executePraise and as model by executeCollect.
     */
    public String type = "user";
    public String token ;
    public String title ;
    public String img_path ;
    public PraisedParamBuilder(Activity activity) {
        super(activity) ;
        // The token is read only once, here, so if the login changes later, this builder keeps
        // sending the old token.
        token = UserUtil.getToken(mActivity) ;
    }

    public PraisedParamBuilder(Fragment ft) {
        super(ft) ;
        // The token comes from mActivity, so the BaseModel constructor must have set mActivity
        // from the fragment before this line runs.
        token = UserUtil.getToken(mActivity) ;
    }

    public PraisedParamBuilder setTitle(String title) {
        this.title = title;
        return this ;
    }

    public PraisedParamBuilder setImg_path(String img_path) {
        this.img_path = img_path;
        return this ;
    }

    public PraisedParamBuilder setId(String id) {
        this.id = id;
        return this ;
    }

    public PraisedParamBuilder setTypeComment(){
        this.type ="comment" ;
        return  this;
    }

    public PraisedParamBuilder setTypeThread() {
        this.type = "thread";
        return this ;
    }
    public PraisedParamBuilder setType(String type) {
        this.type = type;
        return this;
    }


    /**
     * Needs id to be set first. A successful response gives the listener the LikeBean from the
     * data field.
     */
    public void executePraise(final ResultListener<LikeBean> listener){
        HttpClientUtil.subscribe(ServiceFactory.getCommentService().executePraise(id,type,token),new Observer(){


            @Override
            public void onNext(Object value) {
                // The raw Observer delivers Object, so the value is cast to the expected response
                // type here. Any other runtime type throws ClassCastException at this line.
                handleResponse((ResponseMessage<LikeBean>) value);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Transport and parsing failures go to the same onText callback as server-side
                // rejections, so the listener cannot tell them apart by which method is called.
                listener.onText(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            public void handleResponse(ResponseMessage<LikeBean> resp) {
                if (resp.statusCode == 0) {
                    listener.onValue(resp.data);
                } else {
                    listener.onText(resp.statusMessage);
                }
            }

        });
    }

    /**
     * selected set to true adds a favorite, and false cancels one. The boolean the listener
     * receives echoes which action succeeded; it does not come from the server.
     */
    public void executeCollect(boolean selected,final ResultListener<Boolean> listener){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        // The type key is always "car", while the builder's type goes into model. For example,
        // after setTypeThread().setId("5") the map holds type=car, model=thread, source_id=5.
        map.put("type","car");
        map.put("model",type);
        map.put("source_id",id);
        // Title and image path are optional and are left out of the map when blank, so the server
        // sees them only when a caller set them.
        if(!HtmlFontUtil.isBlankText(title)){
            map.put(("title"),title) ;
        }
        if(!HtmlFontUtil.isBlankText(img_path)){
            map.put(("img_path"),img_path) ;
        }
        if(selected) {
            HttpClientUtil.subscribe(ServiceFactory.getGeneralizationService().addFavoriteData(map), new Observer() {


                @Override
                public void onNext(Object value) {
                    handleResponse((ResponseMessage<Object>) value);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {
                    listener.onText(e.getMessage());
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                public void handleResponse(ResponseMessage<Object> resp) {
                    if (resp.statusCode == 0) {
                        listener.onValue(true);
                    } else {
                        listener.onText(resp.statusMessage);
                    }
                }

            });
        }else{
            // Cancelling sends the same map as adding, title and image path included when present.
            HttpClientUtil.subscribe(ServiceFactory.getGeneralizationService().cancelFavoriteData(map), new Observer() {


                @Override
                public void onNext(Object value) {
                    handleResponse((ResponseMessage<Object>) value);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {
                    listener.onText(e.getMessage());
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                public void handleResponse(ResponseMessage<Object> resp) {
                    if (resp.statusCode == 0) {
                        listener.onValue(false);
                    } else {
                        listener.onText(resp.statusMessage);
                    }
                }

            });
        }
    }

}
