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
import io.reactivex.functions.Consumer;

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
        HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage<T>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<T> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    reply.onData(responseMessage.data);
                } else {
                    onFailure(responseMessage.statusCode, responseMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    /**
     * For replies that carry their own code (BaseBean, BaseArryBean ...): the whole reply goes to
     * the Reply, which checks the code.
     */
    protected <T> void send(Observable<T> observable, final Reply<T> reply) {
        HttpClientUtil.subscribeWithAction(observable, new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(T response) {
                reply.onData(response);
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    /**
     * For page loaders: a page with code 0 goes to onPageSuccess, another code to onPageFailure.
     */
    protected <T> void requestPage(Observable<ResponseMessage<T>> observable, final BasePageLoader loader) {
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<T>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<T> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    loader.onPageSuccess(responseMessage.data);
                } else {
                    loader.onPageFailure("" + responseMessage.statusCode, responseMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                loader.onPageFailure("", e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * For callers that take the reply through a ResultListener (no view needed): code 0 goes to
     * onValue, another code's message to onFailure, a failed request's message to onText.
     */
    protected <T> void request(Observable<ResponseMessage<T>> observable, final ResultListener<T> listener) {
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<T>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<T> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    listener.onValue(responseMessage.data);
                } else {
                    listener.onFailure(responseMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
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
