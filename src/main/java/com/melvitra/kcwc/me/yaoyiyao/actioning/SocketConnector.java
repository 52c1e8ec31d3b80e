/*
 * Opens the shared WebSocket with retries and reports the outcome to a Boolean callback. connect()
 * builds an Observable whose subscription resets the manager's listeners and reconnects. An open
 * emits a value that reports true on the main thread. A close or failure emits an error, which
 * retryOnError turns into a resubscription after retryDelay seconds. Retrying continues while
 * retryCount stays within retryMax and the state is still initial. The caller moves the state
 * forward with the mark methods. setCallback() must come before connect(), because success, giving
 * up and final failure all call it.
 */
package com.melvitra.kcwc.me.yaoyiyao.actioning;

import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.me.yaoyiyao.WebSocketManager;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class SocketConnector {
    SuccessCallback<Boolean> callback;
    WebSocketListener socketListener;

    private int state = 0;
    private final int stateInit = 0; // initial
    private final int stateStarted = 1; // started
    private final int stateStopped = 2; // stopped
    private final int stateFailed = 3; // failed

    /**
     * Counts errors since the last successful open; reset in onOpen.
     */
    private int retryCount = 0;
    private final int retryMax = 3;
    /**
     * In seconds.
     */
    private final int retryDelay = 2;

    public SocketConnector(WebSocketListener socketListener) {
        this.socketListener = socketListener;
        this.state = stateInit;
        this.retryCount = 0;
    }

    public int getState() {
        return state;
    }

    /**
     * The returned Disposable ends the subscription and any pending retry.
     */
    public Disposable connect(String url) {
        return Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            openSocket(url, emitter);
        })
                .retryWhen(observable -> retryOnError(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    onConnected(o);
                }, error -> {
                    onFailed(error);
                });
    }

    private void openSocket(String url, ObservableEmitter emitter) throws Exception {
        // Clearing first keeps each retry from piling listeners onto the shared manager. The
        // caller's listener gets the raw socket events, and the inner one drives the Observable.
        WebSocketManager.getInstance()
                .clearListeners()
                .addListener(socketListener)
                .addListener(new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        super.onOpen(webSocket, response);
                        // After any successful open, a later close gets a fresh set of retries.
                        retryCount = 0;
                        emitter.onNext(1);
                    }

                    @Override
                    public void onClosed(WebSocket webSocket, int code, String reason) {
                        super.onClosed(webSocket, code, reason);
                        // A close after a successful open also goes through the retry path.
                        // Because the state is normally no longer initial by then, that path gives
                        // up at once.
                        emitter.onError(new IllegalAccessError());
                    }

                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                        super.onFailure(webSocket, t, response);
                        emitter.onError(new IllegalAccessError());
                    }
                })
                .reconnect(url);
    }

    private ObservableSource retryOnError(Observable observable) throws Exception {
        // Each upstream error maps to either a value, which resubscribes after the delay, or an
        // error that ends the stream.
        return observable.flatMap((Function<Throwable, ObservableSource>) throwable -> shouldRetry(throwable))
                .delay(retryDelay, TimeUnit.SECONDS);
    }

    // 仍处于初始状态时最多重试 retryMax 次
    private ObservableSource shouldRetry(Throwable throwable) throws Exception {
        ToastUtil.log("thread retry  ", retryCount, Thread.currentThread().getName());
        retryCount++;
        // Example with retryMax 3: errors 1 to 3 are retried and the fourth gives up. This runs on
        // the thread that raised the error, before observeOn, so the callback here may be called
        // off the main thread.
        if (retryCount > retryMax || !isIdle()) {
            // The returned error then reaches onFailed, which reports false again.
            callback.onSuccess(false);
            return Observable.error(throwable);
        }

        return Observable.just(1);
    }

    /**
     * Reached on every open, including opens from retries, so the callback can get true more than
     * once.
     */
    private void onConnected(Object o) throws Exception {
        callback.onSuccess(true);
    }

    private void onFailed(Throwable error) throws Exception {
        callback.onSuccess(false);
    }

    public SocketConnector setCallback(SuccessCallback<Boolean> callback) {
        this.callback = callback;
        return this;
    }

    public SocketConnector markStopped() {
        state = stateStopped;
        return this;
    }

    public SocketConnector markStarted() {
        state = stateStarted;
        return this;
    }

    public SocketConnector markFailed() {
        state = stateFailed;
        return this;
    }

    /**
     * Only the initial state counts as idle. Once any mark method runs, retries stop and the
     * fragment skips its idle-only handling.
     */
    public boolean isIdle() {
        return state == stateInit;
    }

    public boolean isStarted() {
        return state == stateStarted;
    }

    public boolean isStopped() {
        return state == stateStopped;
    }


}
