/*
 * Fetches the details of an opened red packet for the detail fragment. The constructor reads the
 * user token and gets the red packet service, and setReceiveId stores the id to look up.
 * getRedpackOpenedDetail sends openRedpack with the map from buildParamsMap and turns each outcome
 * into one listener call: onValue for status 0 with data, onText for everything else, including
 * transport errors.
 */
package com.melvitra.kcwc.redpacknew.opened;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.redpacknew.RedpackService;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RedpackOpenedModel extends BaseModel {
    private transient RedpackService mApiService;

    private String token;
    private String receive_id;

    public RedpackOpenedModel(Fragment fragment) {
        super(fragment);
        this.token = UserUtil.getToken(fragment.getActivity());
        mApiService = ServiceFactory.getRedpacketNewService();
    }

    public void setReceiveId(String id) {
        receive_id = id;
    }

    /**
     * 查看已经开的红包的详情
     */
    public void getRedpackOpenedDetail(final ResultListener<RedpackOpenedBean> listener) {
        HttpClientUtil.subscribe(mApiService.openRedpack(buildParamsMap()), new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is kept in mSubscriptions, inherited from BaseModel, together
                // with the model's other requests.
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(Object obj) {
                // The raw Observer delivers Object; the cast relies on openRedpack emitting a
                // ResponseMessage of RedpackOpenedBean.
                handleResponse((ResponseMessage<RedpackOpenedBean>) obj);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Transport errors go through the same onText path as server rejections, so the
                // fragment toasts and closes in both cases.
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            public void handleResponse(ResponseMessage<RedpackOpenedBean> responseMessage) {
                // Status 0 means success, but null data is still reported as an error text; any
                // other status passes the server's statusMessage straight through.
                if (responseMessage.statusCode == 0) {
                    if (responseMessage.data == null) {
                        listener.onText("网络错误，数据为空");
                        return;
                    }
                    listener.onValue(responseMessage.data);
                } else {
                    listener.onText(responseMessage.statusMessage);
                }
            }
        });
    }

}
