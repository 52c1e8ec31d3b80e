/*
 * Requests one page of an exhibition's photo gallery and reports the result to a ResultListener.
 * The caller sets the public query fields (event_id, page, pageSize, is_type, hall_id, brand_id)
 * before it calls getEventimg. token is read once, when the model is built. Each subscription is
 * added to mSubscriptions.
 */
package com.melvitra.kcwc.see.exhibition.tuku;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.exhibition.TicketApi;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TukuModel extends BaseModel {
    public String event_id;
    public String page;
    public String pageSize;
    public String is_type;
    public String brand_id;
    public String hall_id;
    public String token;

    public TukuModel(Fragment fragment) {
        super(fragment);
        token = UserUtil.getToken(mActivity);
    }

    public TukuModel(Activity activity) {
        super(activity);
        token = UserUtil.getToken(mActivity);
    }

    public void getEventimg(final ResultListener<ExhibitionDetail> callback) {
        Observable ob = TicketApi.getInstance().getEventImages(buildParamsMap());

        HttpClientUtil.subscribe(ob, new Observer<ResponseMessage<ExhibitionDetail>>() {
            @Override
            public void onNext(ResponseMessage<ExhibitionDetail> t) {
                handleResponse(t);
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
                e.printStackTrace();
                // Transport errors also go to onText, with the exception's message, so every error
                // path here reports through onText.
                callback.onText(e.getMessage());
            }

            public void handleResponse(ResponseMessage<ExhibitionDetail> response) {

                // Status 0 with data goes to onValue. Status 0 with null data gets a fixed message
                // in onText, and any other status passes the server's statusMessage to onText.
                if (response.statusCode == 0) {
                    if (response.data == null) {
                        callback.onText("网络错误，数据为空");
                    } else {
                        callback.onValue(response.data);
                    }

                } else {
                    callback.onText(response.statusMessage);
                }
            }
        });
    }
}
