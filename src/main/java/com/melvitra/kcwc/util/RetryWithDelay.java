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
        // If additionalRetries is -1, the count becomes 0 and the range is empty. A value below -1
        // gives a negative count, which makes Observable.range throw IllegalArgumentException.
        this.retryCount += additionalRetries;
    }

    public Observable<?> retryWithExponentialBackoff(Observable<? extends Throwable> inputObservable) throws Exception {
        // range(1, retryCount) yields 1..retryCount. With n = 2 it yields 1, 2, 3, giving delays
        // of 2, 4 and 8 s.
        return inputObservable.zipWith(
                Observable.range(INITIAL_RETRY_COUNT, retryCount),
                new BiFunction<Throwable, Integer, Integer>() {

                    @Override
                    public Integer apply(Throwable throwable, Integer i) throws Exception {
                        return i;
                    }
                }
        ).concatMap(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                return backoffDelay((int) o);
            }

            public ObservableSource<?> backoffDelay(int i) throws Exception {
                return Observable.timer((long) Math.pow(2.0, i), TimeUnit.SECONDS, Schedulers.io());
            }
        });
    }
}
