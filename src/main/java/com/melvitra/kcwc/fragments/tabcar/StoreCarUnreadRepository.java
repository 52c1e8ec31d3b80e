package com.melvitra.kcwc.fragments.tabcar;

import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Loads the car tab's unread count of store-car offers. A reply with code 0 hands the count to
 * onValue, another code its message to onFailure, a failed request its message to onText.
 */
public class StoreCarUnreadRepository {

    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public void loadUnreadCount(String token, final ResultListener<Integer> listener) {
        HttpClientUtil.subscribe(ServiceFactory.getCarDiscoveryService().myStoreCarUnread(token),
                new Observer<ResponseMessage<UnreadCount>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<UnreadCount> message) {
                        if (message.statusCode == 0 && message.data != null) {
                            listener.onValue(message.data.count);
                        } else {
                            listener.onFailure(message.statusMessage);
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

    public void cancelSubscriptions() {
        subscriptions.clear();
    }
}
