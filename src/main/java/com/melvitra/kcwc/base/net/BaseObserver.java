/*
 * RxJava observer base that shows a dialog when subscribed and hides it on completion or error.
 * Every error reaches subclasses as an ExceptionHandle.ResponeThrowable through the typed onError
 * overload. Subclasses supply onNext, that overload and the two dialog methods.
 */
package com.melvitra.kcwc.base.net;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void onError(ExceptionHandle.ResponeThrowable e) ;

    @Override
    public void onError(Throwable e) {
        // String.valueOf logs the text "null" when the error has no message.
        Log.e("---onError---", String.valueOf(e.getMessage()));
        hideDialog();
        if (e instanceof ExceptionHandle.ResponeThrowable) {
            onError((ExceptionHandle.ResponeThrowable) e);
        } else {
            // Other errors are wrapped with UNKNOWN_ERROR, but their message field is left unset,
            // unlike the errors built by handleException.
            onError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.ErrorCode.UNKNOWN_ERROR));
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // showDialog runs on subscribe. hideDialog is called from onComplete and onError.
        showDialog();
    }

    @Override
    public void onComplete() {
        hideDialog();
    }

    protected abstract void showDialog();

    protected abstract void hideDialog();

}
