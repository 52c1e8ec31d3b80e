/*
 * Wraps the three SaleApi calls for the sales home page and turns each response into a
 * ResultListener callback. Each request adds its Disposable to mSubscriptions from BaseModel, and
 * each maps the outcome the same way. statusCode 0 with data goes to onValue. statusCode 0 without
 * data, or a non-zero code, goes to onText. A transport error goes to onText with the exception
 * message. Fields such as saler_id and img are assigned before buildParamsMap() is called.
 */
package com.melvitra.kcwc.see.salsehomepage;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//----------model实体----------

public class SaleModel extends BaseModel {

    public SaleModel(Fragment fragment) {
        super(fragment);
    }
    public String saler_id;
    public String type="9";

    /**
     * 获取销售详情信息
     */
    public void getSaleInfo(String id,final ResultListener<ResponseMessage<SaleInfo>> listener) {
        // Each call overwrites the id from the previous call, and the id is stored before
        // buildParamsMap() runs.
        saler_id= id;

        Observable<ResponseMessage<SaleInfo>> observable = SaleApiHolder.getInstance().getSaleInfo(buildParamsMap());

        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<SaleInfo>>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Added to the model's shared mSubscriptions, the same collection that uploadimg
                // and pushCover use.
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<SaleInfo> response) {
                handleMessage(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            private void handleMessage(ResponseMessage<SaleInfo> response) {
                // statusCode 0 alone is not enough: a null data payload is still reported through
                // onText.
                if (response.statusCode == 0) {
                    if (response.data == null) {
                        listener.onText("网络错误，数据为空");
                    } else {
                        listener.onValue(response);
                    }
                } else {
                    listener.onText(response.statusMessage);
                }
            }
        });
    }

    private String img;
    public transient ArrayList<String> imgList=new ArrayList<>();
    /**
     * Read once, when the model is created, so it does not follow later changes to the stored
     * token.
     */
    public String token=UserUtil.getToken(mActivity);
    public void uploadimg(final ResultListener<ResponseMessage<List<Object>>>  listener) {
        // With no images nothing is sent and the listener is never called.
        if(ListUtils.isListEmpty(imgList)){
            return;
        }
        // Reset on each call, then built as a comma-separated list of the non-blank entries. For
        // example, ["a.jpg", " ", "b.jpg"] gives "a.jpg,b.jpg".
        img="";
        for (String item:imgList){
            if(HtmlFontUtil.isBlankText(item)){
                continue;
            }

            // The first kept item goes in without a leading comma; each later item is prefixed by
            // one.
            if(HtmlFontUtil.isBlankText(img)){
                img+=item;
            }else{
                img+=","+item;
            }

        }
        Observable<ResponseMessage<List<Object>>> observable = SaleApiHolder.getInstance().uploadImages(buildParamsMap());

        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<List<Object>>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<List<Object>> response) {
                handleMessage(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            private void handleMessage(ResponseMessage<List<Object>> response) {
                if (response.statusCode == 0) {
                    if (response.data == null) {
                        listener.onText("网络错误，数据为空");
                    } else {
                        listener.onValue(response);
                    }
                } else {
                    listener.onText(response.statusMessage);
                }
            }
        });
    }

    public void pushCover(String cover,final ResultListener<ResponseMessage<Object>> listener) {
        // The cover is added on top of the common parameters returned by buildParamsMap().
        HashMap<String, String> paramsMap = buildParamsMap();
        paramsMap.put("cover",cover);
        Observable<ResponseMessage<Object>> observable = SaleApiHolder.getInstance().pushCover(paramsMap);

        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<Object>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> response) {
                handleMessage(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            private void handleMessage(ResponseMessage<Object> response) {
                if (response.statusCode == 0) {
                    if (response.data == null) {
                        listener.onText("网络错误，数据为空");
                    } else {
                        listener.onValue(response);
                    }
                } else {
                    listener.onText(response.statusMessage);
                }
            }
        });
    }

}
