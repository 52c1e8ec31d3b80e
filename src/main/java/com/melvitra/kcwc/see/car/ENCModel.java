/*
 * Wraps two vehicle-service requests, the new-car launch list and one car's gallery, and reports
 * each outcome to a ResultListener. Each method subscribes an RxJava Observer through
 * HttpClientUtil.subscribe and hands the Disposable to addSubscription. A response with statusCode
 * 0 goes to onValue with its data. A non-zero status or a stream error goes to onText as a
 * message. The public fields are request parameters that the caller sets before calling;
 * newCarGallery reads token, page and pageSize.
 */
package com.melvitra.kcwc.see.car;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CarGalleryModel;
import com.melvitra.kcwc.mvp.model.CarLaunchModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ENCModel extends BaseModel {

    public ENCModel(Activity context) {
        super(context);
    }

    public String last_id;
    public int event_id;
    public String hall_id;
    public String real_factory_id;
    /**
     * The token is read once, when this instance is built, so a later change of user token is not
     * seen by an existing ENCModel.
     */
    public String token = UserUtil.getToken(mActivity);
    /**
     * Kept as strings because they are passed unchanged to the service call; they must be set
     * before newCarGallery, as NewCarDetailsActivity.loadGallery does with "1" and "50".
     */
    public String page;
    public String pageSize;

    // 新车发布列表
    public void loadNewCarsDatas(final ResultListener<CarLaunchModel> result) {

        HttpClientUtil.subscribe(ServiceFactory.getVehicleService().newCarsLaunchList(buildParamsMap()),
            new Observer() {

                @Override
                public void onNext(Object value) {
                    // The Observer is raw, so onNext receives Object; this cast relies on the
                    // service emitting ResponseMessage<CarLaunchModel>.
                    ResponseMessage<CarLaunchModel> res = (ResponseMessage<CarLaunchModel>) value;
                    handleResponse(res);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);

                }

                @Override
                public void onError(Throwable e) {
                    // Transport errors and server rejections both end in onText, so a listener
                    // cannot tell them apart by callback.
                    result.onText(e.getMessage());
                }

                private void handleResponse(ResponseMessage<CarLaunchModel> mt) {
                    // Only status 0 counts as success; any other code forwards the server's
                    // statusMessage instead of data.
                    if (mt.statusCode == 0) {
                        result.onValue(mt.data);
                    } else {
                        result.onText(mt.statusMessage);
                    }
                }
            });
    }

    // 新车图库
    public void newCarGallery(String id, final ResultListener<CarGalleryModel> l) {

        // The car id, the stored token and the page fields are sent together; page and pageSize
        // are whatever the caller last assigned.
        HttpClientUtil.subscribe(ServiceFactory.getVehicleService().newCarGallery(id, token, page, pageSize),
            new Observer() {

                @Override
                public void onNext(Object value) {
                    ResponseMessage<CarGalleryModel> res = (ResponseMessage<CarGalleryModel>) value;
                    handleResponse(res);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {

                    addSubscription(d);
                }

                @Override
                public void onError(Throwable e) {
                    l.onText(e.getMessage());
                }

                private void handleResponse(ResponseMessage<CarGalleryModel> mt) {
                    if (mt.statusCode == 0) {
                        l.onValue(mt.data);
                    } else {
                        l.onText(mt.statusMessage);
                    }
                }
            });
    }
}
