/*
 * Collects the fields of a car review as BaseBean2 holders and sends them to the server in one
 * request. sendPublicPraise passes the map from buildParamsMap to koubeiPublish, subscribes
 * through HttpClientUtil, and reports back to a ResultListener. A status code of 0 calls onValue
 * with an empty string. Any other status code calls onText with the server's statusMessage, and a
 * stream error calls onText with the exception message. Each subscription's Disposable goes into
 * mSubscriptions, which is inherited from BaseModel.
 */
package com.melvitra.kcwc.cardiscovery.praise.issue;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DataBuilder extends BaseModel {

    /**
     * Every holder is final, so callers fill in the existing BaseBean2 objects and never replace
     * them.
     */
    public final BaseModel.BaseBean2 token = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 car_id = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 buy_time = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 city_id = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 driving_kilometers = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 fuel_consumption = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 pleased = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 no_pleased = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 general_comment = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 general_comment_score = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 yz_score = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 yh_score = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 kj_score = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 ssx_score = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 jsty_score = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 album = new BaseModel.BaseBean2();

    /**
     * Comment holders whose name prefixes match the score holders declared above.
     */
    public final BaseModel.BaseBean2 yz_comment = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 yh_comment = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 kj_comment = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 ssx_comment = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 jsty_comment = new BaseModel.BaseBean2();

    public final BaseModel.BaseBean2 power_consumption = new BaseModel.BaseBean2();

    public final BaseModel.BaseBean2 dh_score = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 dh_comment = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 cc = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 battery = new BaseModel.BaseBean2();

    public final BaseModel.BaseBean2 xjb_score = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 xjb_comment = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 ck_score = new BaseModel.BaseBean2();
    public final BaseModel.BaseBean2 ck_comment = new BaseModel.BaseBean2();

    /**
     * Marked transient, so Java serialization skips the picked images. Being final, the list is
     * filled and cleared in place by callers and never swapped for a new one.
     */
    public final transient List<DataItem> mImages = new ArrayList<>();

    /**
     * Builds the parameter map when the call starts, so field values set after this call are not
     * sent. The listener gets exactly one onValue or onText call for a response or an error.
     */
    public void sendPublicPraise(final ResultListener<String> listener) {

        HttpClientUtil.subscribe(ServiceFactory.getCarDiscoveryService().koubeiPublish(buildParamsMap()), new Observer<ResponseMessage<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

                // Keeps the Disposable with the model's other subscriptions, so the request can be
                // disposed together with them.
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> value) {
                handleResponse(value);
            }

            @Override
            public void onError(Throwable e) {

                // Stream errors take the same onText path as a non-zero status code, so the caller
                // cannot tell them apart by which method was called.
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            // Only statusCode 0 counts as success. For example, statusCode 1 sends
            // response.statusMessage to onText.
            void handleResponse(ResponseMessage<Object> response) {

                switch (response.statusCode) {
                    case 0:
                        // Success carries no payload, so an empty string is passed.
                        listener.onValue("");
                        break;

                    default:
                        listener.onText(response.statusMessage);
                        break;
                }

            }
        });

    }
}
