package com.melvitra.kcwc.base;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.common.SimpleCallback;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the request models ("param builders"). The request parameters are the model's own
 * fields: buildParamsMap runs preBuildParamsMap, then puts every non-null field of a simple type
 * (String, number, boolean) and every BaseBean2 or TextValuePair field with a value under the field's name.
 * Static and transient fields are left out. The requests a model starts are kept in
 * mSubscriptions; close disposes them.
 */
public abstract class BaseModel {

    protected Activity mActivity;
    protected Fragment mFragment;
    public CompositeDisposable mSubscriptions = new CompositeDisposable();

    public BaseModel() {
    }

    public BaseModel(Activity activity) {
        this.mActivity = activity;
    }

    public BaseModel(Fragment fragment) {
        this.mFragment = fragment;
        this.mActivity = fragment == null ? null : fragment.getActivity();
    }

    /** Runs before the fields are read by buildParamsMap; fills derived fields. */
    public void preBuildParamsMap() {
    }

    @SuppressWarnings("unchecked")
    public <V> HashMap<String, V> buildParamsMap() {
        preBuildParamsMap();
        HashMap<String, Object> params = new HashMap<>();
        Class<?> type = getClass();
        while (type != null && type != BaseModel.class && type != Object.class) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                        || field.isSynthetic() || params.containsKey(field.getName())) {
                    continue;
                }
                Object value;
                try {
                    field.setAccessible(true);
                    value = field.get(this);
                } catch (Exception e) {
                    continue;
                }
                String text = toParamValue(value);
                if (text != null) {
                    params.put(field.getName(), text);
                }
            }
            type = type.getSuperclass();
        }
        return (HashMap<String, V>) params;
    }

    private static String toParamValue(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof BaseBean2) {
            return ((BaseBean2) value).value;
        }
        if (value instanceof com.melvitra.kcwc.cardiscovery.DisCarParamBuilder.TextValuePair) {
            return ((com.melvitra.kcwc.cardiscovery.DisCarParamBuilder.TextValuePair) value).value;
        }
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character) {
            return String.valueOf(value);
        }
        return null;
    }

    /** Cancels the running requests and starts a fresh subscription set (the fields stay). */
    public void reset() {
        if (mSubscriptions != null) {
            mSubscriptions.dispose();
        }
        mSubscriptions = new CompositeDisposable();
    }

    /** Ties a request to this model, so reset and close cancel it. */
    public void addSubscription(Disposable d) {
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeDisposable();
        }
        mSubscriptions.add(d);
    }

    /** Cancels the requests this model started. */
    public void close() {
        if (mSubscriptions != null) {
            mSubscriptions.dispose();
        }
    }

    /** Status 0 hands the data to onSuccess; any other status hands the message to onError. */
    @SuppressWarnings("unchecked")
    public static void checkState(ResponseMessage response, CheckStateCallback callback) {
        if (callback == null) {
            return;
        }
        if (response == null) {
            callback.onError("网络错误");
            return;
        }
        if (response.statusCode == 0) {
            callback.onSuccess(response.data);
        } else {
            callback.onError(response.statusMessage);
        }
    }

    /**
     * Subscribes to a request: status 0 with data goes to onSuccess, status 0 without data goes to
     * onFailed with nullMessage (or to onSuccess with null when nullMessage is null), another
     * status goes to onFailed with the server message and a transport failure to onError.
     * onBefore gets the Disposable; onComplete runs when the request ends either way. Every
     * callback may be null.
     */
    protected <T> void getData(Observable<ResponseMessage<T>> observable,
            SuccessCallback<T> onSuccess, SuccessCallback<String> onFailed,
            SuccessCallback<Throwable> onError, SuccessCallback<Disposable> onBefore,
            SimpleCallback onComplete, String nullMessage) {
        subscribe(observable, onSuccess, onFailed, onError, onBefore, onComplete, true, nullMessage);
    }

    protected <T> void getData(Observable<ResponseMessage<T>> observable,
            SuccessCallback<T> onSuccess, SuccessCallback<String> onFailed,
            SuccessCallback<Throwable> onError, SuccessCallback<Disposable> onBefore,
            SimpleCallback onComplete) {
        subscribe(observable, onSuccess, onFailed, onError, onBefore, onComplete, true, "数据为空");
    }

    /** As getData, but status 0 always reaches onSuccess, also without data. */
    protected <T> void getDataIgnoreDataNull(Observable<ResponseMessage<T>> observable,
            SuccessCallback<T> onSuccess, SuccessCallback<String> onFailed,
            SuccessCallback<Throwable> onError, SuccessCallback<Disposable> onBefore,
            SimpleCallback onComplete) {
        subscribe(observable, onSuccess, onFailed, onError, onBefore, onComplete, false, null);
    }

    /** Hands the whole reply (status, message and data) to onResponse. */
    protected <T> void getData0(Observable<ResponseMessage<T>> observable,
            final SuccessCallback<ResponseMessage<T>> onResponse, final SuccessCallback<Throwable> onError,
            final SuccessCallback<Disposable> onBefore, final SimpleCallback onComplete) {
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<T>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
                if (onBefore != null) {
                    onBefore.onSuccess(d);
                }
            }

            @Override
            public void onNext(ResponseMessage<T> response) {
                if (onResponse != null) {
                    onResponse.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (onError != null) {
                    onError.onSuccess(e);
                }
                if (onComplete != null) {
                    onComplete.callBack();
                }
            }

            @Override
            public void onComplete() {
                if (onComplete != null) {
                    onComplete.callBack();
                }
            }
        });
    }

    /**
     * Test mode: reads the reply from url (a mock server) instead of the app's service and hands
     * its data on as parsed JSON (maps and lists).
     */
    @SuppressWarnings("unchecked")
    protected <T> void getDataTest(final String url, SuccessCallback<T> onSuccess,
            SuccessCallback<String> onFailed, SuccessCallback<Throwable> onError,
            SuccessCallback<Disposable> onBefore, SimpleCallback onComplete) {
        Observable<ResponseMessage<T>> observable = Observable.fromCallable(
                new java.util.concurrent.Callable<ResponseMessage<T>>() {
                    @Override
                    public ResponseMessage<T> call() throws Exception {
                        Request request = new Request.Builder().url(url).build();
                        Response response = new OkHttpClient().newCall(request).execute();
                        try {
                            String body = response.body() == null ? "" : response.body().string();
                            return new ObjectMapper().readValue(body, ResponseMessage.class);
                        } finally {
                            response.close();
                        }
                    }
                });
        subscribe(observable, onSuccess, onFailed, onError, onBefore, onComplete, false, null);
    }

    private <T> void subscribe(Observable<ResponseMessage<T>> observable,
            final SuccessCallback<T> onSuccess, final SuccessCallback<String> onFailed,
            final SuccessCallback<Throwable> onError, final SuccessCallback<Disposable> onBefore,
            final SimpleCallback onComplete, final boolean checkNull, final String nullMessage) {
        getData0(observable, response -> {
            if (response == null) {
                if (onFailed != null) {
                    onFailed.onSuccess("网络错误");
                }
                return;
            }
            if (response.statusCode != 0) {
                if (onFailed != null) {
                    onFailed.onSuccess(response.statusMessage);
                }
                return;
            }
            if (checkNull && response.data == null && !TextUtils.isEmpty(nullMessage)) {
                if (onFailed != null) {
                    onFailed.onSuccess(nullMessage);
                }
                return;
            }
            if (onSuccess != null) {
                onSuccess.onSuccess(response.data);
            }
        }, onError, onBefore, onComplete);
    }

    /** Result of checkState. */
    public interface CheckStateCallback<T> {
        void onSuccess(T data);

        void onError(String message);
    }

    /**
     * One request parameter with its validation: value is sent under the field's name; a
     * required parameter without a value is invalid and message tells the user.
     */
    public static class BaseBean2 {
        public String value;
        public String message;
        public boolean required;

        /** Marks the value as required; message is shown when it is missing. */
        public BaseBean2 required(String message) {
            this.required = true;
            this.message = message;
            return this;
        }

        public BaseBean2 setRequired(boolean required) {
            this.required = required;
            return this;
        }

        public BaseBean2 setValue(String value) {
            this.value = value;
            return this;
        }

        public void clear() {
            value = null;
        }

        public boolean isInvalid() {
            return required && TextUtils.isEmpty(value);
        }

        @Override
        public String toString() {
            return value == null ? "" : value;
        }
    }
}
