package com.melvitra.kcwc.util;

import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.ResponseMessage;

import io.reactivex.disposables.Disposable;

/**
 * Shows the screen's loading indicator while a request runs and hands its data to onData; a reply
 * that is not statusCode 0 with data, or a failed request, is a toast.
 */
public abstract class LoadingObserver<T> extends HttpClientUtil.EmptyObserver<ResponseMessage<T>> {

    private final BaseActivity screen;

    public LoadingObserver(BaseActivity screen) {
        this.screen = screen;
    }

    protected abstract void onData(T data);

    @Override
    public void onSubscribe(Disposable d) {
        screen.showLoadingIndicator(true);
    }

    @Override
    public void onNext(ResponseMessage<T> response) {
        if (response.statusCode == 0 && response.data != null) {
            onData(response.data);
        } else {
            ToastUtil.showToast(screen, response.statusMessage);
        }
    }

    @Override
    public void onError(Throwable e) {
        screen.showLoadingIndicator(false);
        ToastUtil.showToast(screen, "网络异常，稍候再试！");
    }

    @Override
    public void onComplete() {
        screen.showLoadingIndicator(false);
    }
}
