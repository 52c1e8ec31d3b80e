package com.melvitra.kcwc.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Retry schedule. Constructed with n additional retries, it allows n + 1 retries, and retry i
 * waits 2^i seconds.
 */
public class RetryWithDelay implements Function {

    private final static int INITIAL_RETRY_COUNT = 1;
    private int retryCount = INITIAL_RETRY_COUNT;

    @Override
    public Object apply(Object observable) throws Exception {
        return retryWithExponentialBackoff((Observable) observable);
    }

    /**
     * 最多重试 additionalRetries + 1 次，第 n 次重试前延迟 2^n 秒
     */
    RetryWithDelay(int additionalRetries) {
        // If additionalRetries is -1, the count becomes 0 and no retry happens. A value below -2
        // gives a negative range count, which makes Observable.range throw IllegalArgumentException.
        this.retryCount += additionalRetries;
    }

    public Observable<?> retryWithExponentialBackoff(Observable<? extends Throwable> inputObservable) throws Exception {
        // range(1, retryCount + 1) yields 1..retryCount + 1. With n = 2 retries 1, 2, 3 give delays
        // of 2, 4 and 8 s; the last value passes on the final error.
        return inputObservable.zipWith(
                Observable.range(INITIAL_RETRY_COUNT, retryCount + 1),
                new BiFunction<Throwable, Integer, Object>() {

                    @Override
                    public Object apply(Throwable throwable, Integer i) throws Exception {
                        return i > retryCount ? throwable : i;
                    }
                }
        ).concatMap(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                if (o instanceof Throwable) {
                    return Observable.error((Throwable) o);
                }
                return backoffDelay((int) o);
            }

            public ObservableSource<?> backoffDelay(int i) throws Exception {
                return Observable.timer((long) Math.pow(2.0, i), TimeUnit.SECONDS, Schedulers.io());
            }
        });
    }
}
