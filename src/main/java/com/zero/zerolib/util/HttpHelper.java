/*
 * Wraps one shared xUtils HttpUtils client for POST and GET requests that hand the response body
 * as a String to an HttpCallback. The WithActivity variants check connectivity first and show a
 * toast instead of sending when offline. They can show a LoadingHelper indicator, drop every event
 * once the owning activity is gone, and on failure show a network-error toast and log through
 * LogUtil. The plain post and get forward each event straight to the callback.
 */
package com.zero.zerolib.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zero.zerolib.R;

public class HttpHelper {
    /**
     * Single client shared by all static methods, so settings made by configure or
     * configCurrentHttpCacheExpiry affect every request sent through it.
     */
    private static HttpUtils http = new HttpUtils();

    /**
     * Connect timeout 10 s, socket read timeout 20 s, up to 50 request threads and no automatic
     * retries, so a failed request reaches onFailure on its first error.
     */
    public static void configure() {
        http.configTimeout(10000);
        http.configSoTimeout(20000);
        http.configRequestThreadPoolSize(50);

        http.configRequestRetryCount(0);
    }

    @TargetApi(17)
    public static void postWithActivity(final Activity activity, final Context context, final String url, RequestParams params, final boolean showLoading, final HttpCallback callback) {
        // The connectivity check runs only with a non-null context; when offline the request is
        // not sent and no callback method runs, so the caller gets neither onStart nor onFailure.
        if (context != null && !isNetworkAvailable(context)) {
            showNoNetworkToast(context);
            return;
        }

        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

                // The guard applies only when context is an Activity, and then it inspects the
                // activity argument; if that is null, destroyed or finishing, the event is
                // dropped, loading indicator and callback included. isDestroyed needs API 17,
                // hence TargetApi(17).
                if (context instanceof Activity) {
                    if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                        return;
                    }
                }
                if (showLoading) {
                    LoadingHelper.getInstance().show(activity, context, null);
                }
                super.onStart();
                if (callback != null) callback.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                if (context instanceof Activity) {
                    if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                        return;
                    }
                }
                // The shared loading indicator is dismissed before the body is passed on; callback
                // must be non-null here, although onStart tolerates null.
                LoadingHelper.getInstance().dismiss();
                callback.onSuccess(url, responseInfo.result);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (context instanceof Activity) {
                    if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                        return;
                    }
                }
                LoadingHelper.getInstance().dismiss();
                callback.onFailure(url, e, s);
                // Toast and log run only with a non-null context, after the caller's onFailure.
                // LogUtil.error also queues the URL for upload when log collection is enabled.
                if (context != null) {
                    Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    LogUtil.error("NetLog", "网络异常URL：" + url + ";msg:" + s);
                }
            }
        });
    }

    /**
     * POST with no connectivity check, loading indicator or lifecycle guard; every event goes
     * straight to callback.
     */
    public static void post(String url, RequestParams params, final HttpCallback callback) {

        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                if (callback != null) callback.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                callback.onSuccess(url, responseInfo.result);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                callback.onFailure(url, e, s);
            }
        });
    }

    @TargetApi(17)
    public static void getWithActivity(final Activity activity, final Context context, final String url, final boolean showLoading, final HttpCallback callback) {
        if (context != null && !isNetworkAvailable(context)) {
            showNoNetworkToast(context);
            return;
        }
        // Sets the shared client's cache expiry for the current request to 1 ms, so a cached GET
        // response is practically never reused.
        http.configCurrentHttpCacheExpiry(1);

        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onStart() {

                if (context instanceof Activity) {
                    if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                        return;
                    }
                }
                super.onStart();
                if (showLoading) {
                    LoadingHelper.getInstance().show(activity, context, null);
                }
                callback.onStart();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (context instanceof Activity) {
                    if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                        return;
                    }
                }
                LoadingHelper.getInstance().dismiss();
                callback.onFailure(url, e, s);
                if (context != null) {
                    Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    LogUtil.error("NetLog", "网络异常URL：" + url);
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (context instanceof Activity) {
                    if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                        return;
                    }
                }
                LoadingHelper.getInstance().dismiss();
                callback.onSuccess(url, responseInfo.result);
            }
        });
    }

    /**
     * GET without connectivity check, UI or lifecycle guard; callback must be non-null since every
     * event calls it directly.
     */
    public static void get(final Context context, final String url, final HttpCallback callback) {
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                callback.onFailure(url, e, s);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                callback.onSuccess(url, responseInfo.result);
            }
        });
    }

    /**
     * True only when an active network exists and its state is CONNECTED; a null context or no
     * active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {

        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Activity.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null) {
                return info.getState() == NetworkInfo.State.CONNECTED;
            }
        }

        return false;
    }

    public static void showNoNetworkToast(Context context) {
        if (context != null) {
            String msg = "当前没有网络，请联网后访问！";
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * onFailure receives the request URL, the library exception and its message; onSuccess
     * receives the URL and the body text.
     */
    public interface HttpCallback{
        void onStart();

        void onFailure(String url, HttpException e, String s);

        void onSuccess(String url, String responseInfo);
    }
}
