/*
 * Sends a car inquiry request and reports its outcome through a ResultListener. Callers fill a
 * Builder using its chained setters, then pass it to requestCarInquiry. That method turns the
 * builder into a parameter map with buildParamsMap and hands the service call to
 * HttpClientUtil.subscribe. A reply with status code zero delivers its data through onValue, while
 * a non-zero status or a stream error delivers a message through onText.
 */
package com.melvitra.kcwc.see.view;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CarInquiryModel {

    /**
     * Each setter stores one value and returns this builder so calls chain; nothing in this class
     * reads the fields back, because the request takes its parameters from the inherited
     * buildParamsMap.
     */
    public static final class Builder extends BaseModel {


        private String order_id;
        private String token;
        private String lat;
        private String lng;
        private String series_id;
        private String series_color_id;
        private String title;
        private String img_path;

        private String type;
        private String source_id;


        public Builder type(String type) {
            this.type = type;
            return this;
        }
        public Builder sourceId(String source_id) {
            this.source_id = source_id;
            return this;
        }

        public Builder orderId(String order_id) {
            this.order_id = order_id;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder lat(String lat) {
            this.lat = lat;
            return this;
        }

        public Builder lng(String lng) {
            this.lng = lng;
            return this;
        }

        public Builder series_id(String series_id) {
            this.series_id = series_id;
            return this;
        }

        public Builder series_color_id(String series_color_id) {
            this.series_color_id = series_color_id;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder img_path(String img_path) {
            this.img_path = img_path;
            return this;
        }
    }

    /**
     * Returns without a result; the outcome arrives later through the listener's onValue or
     * onText.
     */
    public static void requestCarInquiry(final Builder builder, final ResultListener listener) {
        HttpClientUtil.subscribe(ServiceFactory.getGeneralizationService().carInquiry(builder.buildParamsMap()), new Observer<ResponseMessage>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseMessage value) {
                handleResponse(value);
            }

            @Override
            public void onError(Throwable e) {
                // A failed call reaches the same onText callback as a rejected status, so in both
                // cases the listener gets only message text.
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            void handleResponse(ResponseMessage<Object> resp) {
                if (resp.statusCode == 0) {
                    listener.onValue(resp.data);
                } else {
                    listener.onText(resp.statusMessage);
                }
            }

        });
    }




}
