/*
 * Configures one shared OkHttpClient.Builder when the class is first used: 30-second timeouts and
 * three interceptors. ServiceFactory2.create turns that builder into Retrofit services that parse
 * JSON with Jackson and return RxJava 2 types. The subscribe helpers run an Observable on the io
 * scheduler and deliver results to the main thread. Their variants add a subscribe action, an
 * error consumer, delayed retries through RetryWithDelay, a terminate action, or a
 * ResponseCallback adapter. createSslSocketFactory builds a socket factory that trusts only the
 * single certificate read from a stream.
 */
package com.melvitra.kcwc.util;

import android.annotation.SuppressLint;

import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.network.JacksonConverterFactory;
import com.melvitra.kcwc.network.LoggingInterceptor;
import com.melvitra.kcwc.wxapi.ResponseCallback;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpClientUtil {
    /**
     * Read once, when the class is initialised; later changes to AppConfig.Api.BASE_URL do not
     * reach services created afterwards.
     */
    private static String baseUrl = AppConfig.Api.BASE_URL;

    /**
     * 1000 * 30 = 30 000 ms, the same limit for connect, read and write.
     */
    private static final int TIMEOUT_MS = 1000 * 30;
    /**
     * Public and mutable: anything added to it later reaches every client built after the change,
     * because create() builds a fresh client on each call.
     */
    public static final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

    static OkHttpClient client = null;

    // 创建ServiceFactory2，用来生成Retrofit的create方法
    public static class ServiceFactory2 {

        /**
         * creates a retrofit service from an arbitrary class (clazz)
         * @param clazz Java interface of the retrofit service
         * @return retrofit service with defined endpoint
         */
        public static <T> T create(final Class<T> clazz) {
            // A new Retrofit and a new OkHttpClient are built on every call. Reaching
            // clientBuilder from here initialises the outer class first, so the static block has
            // already added its timeouts and interceptors.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(clientBuilder.build())
                    .build();
            return retrofit.create(clazz);
        }

    }

    static {
        clientBuilder.connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS);
        clientBuilder.writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS);

        // Application interceptors run in the order they are added. HostSetting sees the request
        // first, then LoggingInterceptor, and HttpLoggingInterceptor logs the request as the first
        // two left it.
        clientBuilder.addInterceptor(new com.melvitra.kcwc.common.AppConfig.HostSetting());
        clientBuilder.addInterceptor(new LoggingInterceptor());

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        // BODY logs the headers and full body of every request and response, in a development
        // build (AppConfig.isDebug) only; otherwise nothing is logged.
        loggingInterceptor.setLevel(AppConfig.isDebug()
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);

        clientBuilder.addInterceptor(loggingInterceptor);
    }

    /**
     * Returns null if any step throws; the stack trace is printed and nothing is rethrown. The
     * stream is closed even when parsing fails, so the caller must not reuse it.
     */
    public static SSLSocketFactory createSslSocketFactory(InputStream inputStream) {
        SSLSocketFactory sslSocketFactory = null;
        SSLContext sslContext = null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            Certificate certificate;
            try {
                certificate = certificateFactory.generateCertificate(inputStream);
            } finally {
                inputStream.close();
            }

            // Create a KeyStore containing our trusted CAs
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store; setCertificateEntry would throw on a store
            // that was never loaded.
            keyStore.load(null, null);
            // The store holds only this one certificate under alias "ca", so the trust managers
            // accept only chains that end at it.
            keyStore.setCertificateEntry("ca", certificate);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is presented; null randomness selects
            // the platform default.
            sslContext.init(null, tmf.getTrustManagers(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // sslContext stays null when an exception fired before or during init, and the method then
        // returns null.
        if (null != sslContext) {
            sslSocketFactory = sslContext.getSocketFactory();
        }

        return sslSocketFactory;
    }

    // 方法复用
    public abstract static class EmptyObserver<T> implements Observer<T> {

        /**
         * All three callbacks are empty, so subclasses need only implement onNext, and errors
         * reach no handler unless onError is overridden.
         */
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }


    /**
     * subscribeWith returns the observer, but the result is dropped here, so disposal is up to the
     * observer itself.
     */
    public static <T> void subscribe(Observable<T> observable, Observer<? super T> observer) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    @SuppressLint("CheckResult")
    public static void runInBackground(Runnable runnable) {
        // The emitter never emits an item; it only completes, and only after run() returns.
        Observable.create((ObservableOnSubscribe<Object>) e -> {
            runAndComplete(runnable, e);
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe((Consumer<Object>) o -> {
                    logResult(o);
                });
    }

    /**
     * The log line runs only if run() returned without throwing.
     */
    private static void runAndComplete(Runnable runnable, ObservableEmitter e) throws Exception {
        runnable.run();
        e.onComplete();
        ToastUtil.log("CheckResult runnable.run()");
    }

    private static void logResult(Object o) throws Exception {
        ToastUtil.log("CheckResult runnable.run()");
    }

    /**
     * Same as subscribeWithAction; kept as an overload of subscribe.
     */
    public static <T> void subscribe(Observable<T> observable, Observer<? super T> observer, Consumer action) {
        subscribeWithAction(observable, observer, action);
    }

    /**
     * The second subscribeOn(mainThread) sits downstream of doOnSubscribe, so the action runs on
     * the main thread. The first subscribeOn(io) still moves the source itself onto the io
     * scheduler.
     */
    public static <T> void subscribeWithAction(Observable<T> observable, Observer<? super T> observer, Consumer action) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(action)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    /**
     * The consumer receives the error on the main thread, just before the observer's onError.
     */
    public static <T> void subscribeWithConsumer(Observable<T> observable, Observer<? super T> observer, Consumer errorConsumer) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(errorConsumer)
                .subscribeWith(observer);
    }

    /**
     * 异步请求，如果失败，可按次数重新请求
     *
     * @param observable 被观察者
     * @param count      额外重试次数，见 RetryWithDelay
     * @param observer   观察者
     */
    public static <T> void subscribeWithRetry(Observable<T> observable, int count, Observer<T> observer, Consumer actionOnRetry) {
        // retryWhen re-subscribes only upstream of itself, so actionOnRetry runs once, at the
        // first subscription. With count 0, RetryWithDelay makes one retry after 2 s, and a second
        // error reaches observer.onError.
        observable
                .retryWhen(new RetryWithDelay(count))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(actionOnRetry)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    /**
     * doOnTerminate runs on the main thread just before the observer's onComplete or onError; it
     * does not run when the subscription is disposed.
     */
    public static <T> void subscribeWithCallback(Observable<T> observable, Observer<T> observer, io.reactivex.functions.Action actionOnTerminate) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(actionOnTerminate)
                .subscribeWith(observer);
    }


    /**
     * With a null callback, results and errors are dropped. onSuccess runs once per emitted item,
     * and completion is not reported.
     */
    public static <T> void subscribeWithResponse(Observable<T> observable, ResponseCallback<T> callback) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<T>() {

                    @Override
                    public void onNext(T o) {
                        if (callback != null) {
                            callback.onSuccess(o);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onFailure(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }


                });
    }

}
