/*
 * Fetches color-matched cars and sends the result back through a static registry of weakly held
 * listeners. getColorMatchCar stores the listener under one fixed key, sends the builder's
 * parameter map to the car discovery service, and on each response calls succeed or failed with
 * that key. Those look the listener up again, so once it has been garbage-collected its entry is
 * dropped and the result discarded. Builder holds the query fields and is Parcelable so it can be
 * passed between screens.
 */
package com.melvitra.kcwc.cardiscovery.colorfind.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class Model {

    /**
     * {@link #succeed(String, Object)} ,{@link #failed(String, String)}
     */
    public static HashMap<String, WeakReference<ResultListener>> map = new HashMap<String,
            WeakReference<ResultListener>>();
    private static final String TAG = Model.class.getName();

    public static void getColorMatchCar(Builder builder, ResultListener<Data> listener) {
        // Held weakly, so the registry does not keep the caller alive.
        WeakReference<ResultListener> weakReference = new WeakReference<ResultListener>(listener);

        map.put(TAG, weakReference);

        HttpClientUtil.subscribe(ServiceFactory.getCarDiscoveryService()
                .getcolorMatch(builder.buildParamsMap()), new Observer<ResponseMessage<Data>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

           }

            @Override
            public void onNext(ResponseMessage<Data> data) {
                handleResponse(data);
            }

            @Override
            public void onError(Throwable t) {
                // Transport errors take the same failed path as a non-zero status and reach the
                // listener's onText.
                Model.failed(TAG, t.getMessage());
            }

            private void handleResponse(ResponseMessage<Data> response) {
                // statusCode 0 means success; any other code forwards statusMessage.
                if (response.statusCode == 0) {
                    Model.succeed(TAG, response.data);

                } else {
                    Model.failed(TAG, response.statusMessage);
                }
            }
        });
    }

    /**
     * The raw listener type makes this an unchecked call: value goes straight to onValue, so the
     * listener stored under uuid must expect that type.
     */
    public static void succeed(final String uuid, final Object value) {
        ResultListener listener = getStateCallBack(uuid);

        if (listener == null) {
            return;
        }

        listener.onValue(value);
    }

    /**
     * Delivers the message through onText, not onFailure.
     */
    public static void failed(final String _uuid, final String message) {
        ResultListener listener = getStateCallBack(_uuid);
        if (listener == null) {
            return;
        }
        listener.onText(message);
    }

    /**
     * Returns null both when nothing is registered and when the referent was collected; the second
     * case also removes the stale entry.
     */
    public static ResultListener getStateCallBack(final String uuid) {
        WeakReference<ResultListener> reference = map.get(uuid);
        if (reference == null) {
            return null;
        } else if (reference.get() == null) {
            map.remove(uuid);
            return null;
        }

        return reference.get();
    }

    /**
     * Mutable holder for the query parameters. Each setter returns this for chaining, and all
     * fields are Strings, so callers convert numbers themselves.
     */
    public static final class Builder extends BaseModel implements Parcelable {

        public String oken;

        /**
         * 车辆类型
         */
        public String vehicle_type;

        /**
         * 颜色名称
         */
        public String color_name;

        /**
         * 车系ID
         */
        public String series_id;

        /**
         * 每页条数
         */
        public String pageSize;

        /**
         * 页码
         */
        public String page;

        /**
         * Reads fields in exactly the order writeToParcel writes them; a new field must be added
         * at the same position in both.
         */
        protected Builder(Parcel in) {
            super();

            oken = in.readString();
            vehicle_type = in.readString();

            color_name = in.readString();
            series_id = in.readString();
            pageSize = in.readString();
            page = in.readString();
        }

        public Builder() {
            super();
        }

        public Builder oken(String oken) {
            this.oken = oken;
            return this;
        }

        public Builder vehicle_type(String vehicle_type) {
            this.vehicle_type = vehicle_type;
            return this;
        }

        public Builder color_name(String color_name) {
            this.color_name = color_name;
            return this;
        }

        public Builder series_id(String series_id) {
            this.series_id = series_id;
            return this;
        }

        public Builder pageSize(String pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder page(String page) {
            this.page = page;
            return this;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(oken);
            dest.writeString(vehicle_type);

            dest.writeString(color_name);
            dest.writeString(series_id);
            dest.writeString(pageSize);
            dest.writeString(page);
        }

        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel in) {
                return new Builder(in);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }
}
