/*
 * Holds the query for one roadbook map detail and runs it. The constructor reads the user token
 * and the app's cached latitude and longitude. The caller sets id and book_id before each call.
 * getRoadMapDetail sends the request to one of two endpoints through HttpClientUtil and passes
 * every Disposable to addSubscription. Each response goes through checkState, and the outcome is
 * handed back on the one ResultListener.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map;

import android.app.Activity;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class Model extends BaseModel {

    public String id;
    public String book_id;

    /**
     * Unlike the other parameters, this one is declared transient. RoadMapActivity fills it from
     * the detail's lineId after each render.
     */
    public transient String line_id;

    public String token;

    public String lat;
    public String lng;

    public Model(Activity activity) {
        super(activity);
        token = UserUtil.getToken(mActivity);

        // lat and lng stay null when the Application is not a KPlayCarApp, so the request then
        // carries no position.
        if (mActivity.getApplication() instanceof KPlayCarApp) {
            lat = ((KPlayCarApp) mActivity.getApplication()).getLat();
            lng = ((KPlayCarApp) mActivity.getApplication()).getLng();
        }
    }

    /**
     * Chooses the endpoint from book_id. If it is blank or not positive, fetchLineNodeDetail is called;
     * otherwise fetchRoadbookDetail is called. The listener gets onValue on success, onText for a
     * server message or stream error, and onFailure with an empty message from the error consumer.
     */
    public void getRoadMapDetail(final ResultListener<RoadbookDetail> listener) {
        // RoadMapActivity stores null here when its roadbook extra is not positive, so such
        // launches take the line-node branch.
        if (HtmlFontUtil.isBlankText(book_id) || ToastUtil.toInt(book_id) <= 0) {
            // buildParamsMap is called when the request is made. The id, book_id, token and
            // position must therefore already be set when this method is called.
            HttpClientUtil.subscribeWithAction(RoadbookApiHolder.getApi().fetchLineNodeDetail(buildParamsMap()), new Observer() {
                @Override
                public void onNext(Object o) {
                    handleResponse((ResponseMessage<RoadbookDetail>) o);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Registers the stream's Disposable with the base model, so the request is
                    // tracked by BaseModel.
                    addSubscription(d);
                }

                @Override
                public void onError(Throwable e) {
                    // Stream errors reach onText as well. Throwable.getMessage may be null, so the
                    // listener can get a null text.
                    listener.onText(e.getMessage());
                }

                public void handleResponse(final ResponseMessage<RoadbookDetail> message) {
                    // checkState splits the ResponseMessage into onSuccess with its data or
                    // onError with a message. Only the data path reaches onValue.
                    checkState(message, new BaseModel.CheckStateCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            handleDetail((RoadbookDetail) data);
                        }

                        @Override
                        public void onError(String message) {
                            listener.onText(message);
                        }


                        public void handleDetail(RoadbookDetail data) {
                            listener.onValue(data);
                        }
                    });

                }
            }, new Consumer() {
                @Override
                public void accept(Object throwable) {
                    // The error consumer sends an empty string to onFailure instead of the
                    // throwable's text.
                    listener.onFailure("");
                }
            });
            return;
        }

        // Same handling as the line-node branch above; only the endpoint differs.
        HttpClientUtil.subscribeWithAction(RoadbookApiHolder.getApi().fetchRoadbookDetail(buildParamsMap()), new Observer() {
            @Override
            public void onNext(Object o) {
                handleResponse((ResponseMessage<RoadbookDetail>) o);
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
                listener.onText(e.getMessage());
            }

            public void handleResponse(final ResponseMessage<RoadbookDetail> message) {
                checkState(message, new BaseModel.CheckStateCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        handleDetail((RoadbookDetail) data);
                    }

                    @Override
                    public void onError(String message) {
                        listener.onText(message);
                    }


                    public void handleDetail(RoadbookDetail data) {
                        listener.onValue(data);
                    }
                });

            }
        }, new Consumer() {
            @Override
            public void accept(Object throwable) {
                listener.onFailure("");
            }
        });
    }

}
