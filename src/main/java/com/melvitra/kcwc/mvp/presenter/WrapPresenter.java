/*
 * Base class for the presenters. It keeps one CompositeDisposable of request subscriptions and, on
 * attach, records in refresh whether the app's network state allows loading.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.net.NetEnum;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class WrapPresenter<V> implements BasePresenter<V> {
    protected CompositeDisposable mSubscriptions = new CompositeDisposable();

    protected KPlayCarApp mApp;
    protected boolean refresh = true;

    @Override
    public void attachView(V view) {
        mApp = KPlayCarApp.getInstance();
        // refresh becomes false when there is no network or a network check is still running, and
        // true only otherwise. Both flags are static fields of KPlayCarApp.
        if (KPlayCarApp.netState == NetEnum.NETWORK_NO) {//无网络
            refresh = false;
            return;
        } else if (KPlayCarApp.isCheckingNet) {
            refresh = false;
            return;
        }else{
            refresh = true;
        }
    }

    @Override
    public void detachView() {
        unDispose();
    }

    /**
     * Recreates the container if the field is null, so adding a subscription does not fail on a
     * null reference.
     */
    public void addSubscription(Disposable d) {
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeDisposable();
        }
        mSubscriptions.add(d);
    }

    public void unDispose(){
        if (mSubscriptions != null){
            // clear disposes every held subscription but leaves the container usable, so new
            // requests can be added after detaching.
            mSubscriptions.clear();
        }

    }
}
