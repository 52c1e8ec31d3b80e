/*
 * Loads one page of an event's activity photos: the caller sets eventId, page and pageSize on the
 * public fields, then calls getActivityPhotoStore, which reads them at call time.
 */
package com.melvitra.kcwc.see.exhibition.activitypics;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionEventPicsModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class APFBuilder extends BaseModel {


    public int eventId;

    public int page;

    public int pageSize;

    public APFBuilder(Fragment fragment) {
        super(fragment);
    }

    /**
     * Unlike the exhibition Model's ticket calls, success delivers the unwrapped data to onValue.
     * Status 0 with null data, any non-zero status and a transport error all go to onText.
     */
    public void getActivityPhotoStore(final ResultListener<ExhibitionEventPicsModel> listener) {

        // Note the argument order: pageSize is passed before page.
        HttpClientUtil.subscribe(ServiceFactory.getExhibitionService().getActivityPhotoStore(eventId, pageSize, page), new Observer<ResponseMessage<ExhibitionEventPicsModel>>() {
            @Override
            public void onNext(ResponseMessage<ExhibitionEventPicsModel> value) {
                handleResponse(value);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable joins the model's shared subscription list.
                mSubscriptions.add(d);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            public void handleResponse(ResponseMessage<ExhibitionEventPicsModel> response) {
                if (response.statusCode == 0) {
                    if (null == response.data) {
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
