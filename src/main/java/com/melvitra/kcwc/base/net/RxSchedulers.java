/*
 * Keeps three shared transformers and hands them out under several names: every public method
 * returns one of the same three instances, cast to the caller's types. The instances are raw, so
 * the casts are unchecked, and a wrong type argument shows up as a ClassCastException only when
 * data flows.
 */
package com.melvitra.kcwc.base.net;

import com.melvitra.kcwc.mvp.model.ResponseMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switches for requests: the "to main" transformers run the upstream on the io scheduler
 * and deliver on the main thread; io/requestTransformer/forRequest/applyIo move the request to io
 * and unwrap the reply's data (the cache layer follows), resultTransformer/forResponse/mainThread
 * only deliver on main.
 */
public class RxSchedulers {

    private static final ObservableTransformer IO_TO_MAIN = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            // subscribeOn puts the subscription, and so the request, on io. observeOn then moves
            // every item, and the error or completion, to the main thread, where views may be
            // touched.
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * Runs the request on io and hands on the reply's data; a reply with a non-zero code, or
     * without data, ends in a ServerException carrying the server's code and message.
     */
    private static final ObservableTransformer IO = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            // The unwrapping also runs on io, and no observeOn follows. Subscribers therefore get
            // data on an io thread unless they add mainThread or another switch.
            return upstream.subscribeOn(Schedulers.io()).map(new Function<Object, Object>() {
                @Override
                public Object apply(Object reply) {
                    ResponseMessage message = (ResponseMessage) reply;
                    // Only code 0 with data passes; code 0 with null data still fails, with code 0
                    // and the server's message in the exception.
                    if (message.statusCode != 0 || message.data == null) {
                        ExceptionHandle.ServerException error = new ExceptionHandle().new ServerException();
                        error.code = message.statusCode;
                        error.message = message.statusMessage;
                        // Throwing inside map ends the stream with onError, so the ServerException
                        // reaches the subscriber's error handler.
                        throw error;
                    }
                    return message.data;
                }
            });
        }
    };

    private static final ObservableTransformer MAIN = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            // Only the delivery thread changes; the upstream subscribes on whatever thread the
            // caller uses.
            return upstream.observeOn(AndroidSchedulers.mainThread());
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // Every io-to-main alias below returns this same instance.
        return (ObservableTransformer<T, T>) IO_TO_MAIN;
    }

    public static <T> ObservableTransformer<T, T> io_main() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> ioToMainThread() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> ioMain() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> observableIO2main() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> compose() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<ResponseMessage<T>, T> applyIo() {
        return io();
    }

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<ResponseMessage<T>, T> io() {
        // applyIo, requestTransformer and forRequest all return this instance, and
        // resultTransformer and forResponse return the MAIN one.
        return (ObservableTransformer<ResponseMessage<T>, T>) IO;
    }

    public static <T> ObservableTransformer<ResponseMessage<T>, T> requestTransformer() {
        return io();
    }

    public static <T> ObservableTransformer<ResponseMessage<T>, T> forRequest() {
        return io();
    }

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> mainThread() {
        return (ObservableTransformer<T, T>) MAIN;
    }

    public static <T> ObservableTransformer<T, T> resultTransformer() {
        return mainThread();
    }

    public static <T> ObservableTransformer<T, T> forResponse() {
        return mainThread();
    }
}
