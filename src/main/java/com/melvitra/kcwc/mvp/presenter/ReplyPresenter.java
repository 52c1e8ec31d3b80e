package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.pageloader.BasePageLoader;
import com.melvitra.kcwc.mvp.view.WrapView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shared request handling of the presenters that hand one reply to their view: the view's loading
 * indicator is on while the request runs, a reply with code 0 goes to the Reply, another code
 * shows the server's message, and a failed request ends in showLoadingTasksError.
 */
public abstract class ReplyPresenter<V extends WrapView> extends WrapPresenter<V> {
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        unDispose();
    }

    public interface Reply<T> {
        void onData(T data);
    }

    protected <T> void request(Observable<ResponseMessage<T>> observable, final Reply<T> reply) {
        send(observable, responseMessage -> {
            if (responseMessage.statusCode == 0) {
                reply.onData(responseMessage.data);
            } else {
                onFailure(responseMessage.statusCode, responseMessage.statusMessage);
            }
        });
    }

    /**
     * For replies that carry their own code (BaseBean, BaseArryBean ...): the whole reply goes to
     * the Reply, which checks the code.
     */
    protected <T> void send(Observable<T> observable, final Reply<T> reply) {
        send(this, mView, observable, reply, true);
    }

    /**
     * send for any presenter and its view; with showError false a failed request only turns the
     * loading indicator off.
     */
    static <T> void send(WrapPresenter<?> presenter, final WrapView view, Observable<T> observable,
            Reply<T> reply, boolean showError) {
        HttpClientUtil.subscribeWithAction(observable, viewObserver(presenter, view, reply, showError),
                o -> view.setLoadingIndicator(true));
    }

    /** Hands the reply to reply and turns view's loading indicator off when the request ends. */
    static <T> Observer<T> viewObserver(WrapPresenter<?> presenter, final WrapView view, Reply<T> reply,
            final boolean showError) {
        return observer(presenter, reply, e -> {
            view.setLoadingIndicator(false);
            if (showError) {
                view.showLoadingTasksError();
            }
        }, () -> view.setLoadingIndicator(false));
    }

    /**
     * For page loaders: a page with code 0 goes to onPageSuccess, another code to onPageFailure.
     */
    protected <T> void requestPage(Observable<ResponseMessage<T>> observable, final BasePageLoader loader) {
        HttpClientUtil.subscribe(observable, observer(this, responseMessage -> {
            if (responseMessage.statusCode == 0) {
                loader.onPageSuccess(responseMessage.data);
            } else {
                loader.onPageFailure("" + responseMessage.statusCode, responseMessage.statusMessage);
            }
        }, e -> loader.onPageFailure("", e.getMessage()), () -> { }));
    }

    /**
     * For callers that take the reply through a ResultListener (no view needed): code 0 goes to
     * onValue, another code's message to onFailure, a failed request's message to onText.
     */
    protected <T> void request(Observable<ResponseMessage<T>> observable, final ResultListener<T> listener) {
        HttpClientUtil.subscribe(observable, observer(this, responseMessage -> {
            if (responseMessage.statusCode == 0) {
                listener.onValue(responseMessage.data);
            } else {
                listener.onFailure(responseMessage.statusMessage);
            }
        }, e -> listener.onText(e.getMessage()), () -> { }));
    }

    /** Ties the request to presenter and hands its reply, its failure and its end on. */
    static <T> Observer<T> observer(final WrapPresenter<?> presenter, final Reply<T> onNext,
            final Reply<Throwable> onError, final Runnable onComplete) {
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                presenter.addSubscription(d);
            }

            @Override
            public void onNext(T response) {
                onNext.onData(response);
            }

            @Override
            public void onError(Throwable e) {
                onError.onData(e);
            }

            @Override
            public void onComplete() {
                onComplete.run();
            }
        };
    }

    /**
     * The signed-in user's token; given (which some callers fill with the user's id instead) is
     * used when nobody is signed in.
     */
    protected String token(String given) {
        String token = mView == null ? null : UserUtil.getToken(mView.getContext());
        return token == null || token.length() == 0 ? given : token;
    }

    /**
     * A reply whose code is not 0: shows the server's message.
     */
    protected void onFailure(int code, String message) {
        if (mView.getContext() != null && message != null && message.length() > 0) {
            ToastUtil.show(mView.getContext(), message);
        }
    }
}
