package com.melvitra.kcwc.base.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switches for requests: the "to main" transformers run the upstream on the io scheduler
 * and deliver on the main thread; io/requestTransformer/forRequest only move the request to io
 * (the cache layer follows), resultTransformer/forResponse/mainThread only deliver on main.
 */
public class RxSchedulers {

    private static final ObservableTransformer IO_TO_MAIN = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    private static final ObservableTransformer IO = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io());
        }
    };

    private static final ObservableTransformer MAIN = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.observeOn(AndroidSchedulers.mainThread());
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> applySchedulers() {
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

    public static <T> ObservableTransformer<T, T> applyIo() {
        return applySchedulers();
    }

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> io() {
        return (ObservableTransformer<T, T>) IO;
    }

    public static <T> ObservableTransformer<T, T> requestTransformer() {
        return io();
    }

    public static <T> ObservableTransformer<T, T> forRequest() {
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
