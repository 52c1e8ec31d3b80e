/*
 * Loads the activity home page and the same-city activity list through an RxCache layer placed in
 * front of the ApiService. attachView calls the parent's attachView, then sets the view, the
 * service and the cache providers that both loaders need. Each loader wraps the network Observable
 * in a cache provider with a DynamicKey, so each key keeps its own cached reply. An
 * EvictDynamicKey built from the refresh flag decides whether that key's entry is dropped and
 * fetched again, so setRefresh must be called before a load to affect it. Results and failures
 * reach the view through a BaseObserver on the main thread.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.base.net.BaseObserver;
import com.melvitra.kcwc.base.net.CacheProviderHolder;
import com.melvitra.kcwc.base.net.ExceptionHandle;
import com.melvitra.kcwc.base.net.NetEnum;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ActivityHomeModel;
import com.melvitra.kcwc.mvp.model.ActivityModel;
import com.melvitra.kcwc.mvp.model.ApiCacheProviders;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.view.ActivityHomeView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.Map;

public class ActivityHomePresenter extends WrapPresenter<ActivityHomeView> {
    ActivityHomeView mView;

    ApiService mService;

    ApiCacheProviders mCacheProviders;

    @Override
    public void attachView(ActivityHomeView view) {
        super.attachView(view);
        this.mView = view;
        mService = ServiceFactory.getApiService();
        mCacheProviders = CacheProviderHolder.getCacheProviders();
       
        // Logs the refresh value as it stands at attach time, before the caller has any chance to
        // call setRefresh.
        Logger.log("----refresh--" + refresh);
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /*
      获取同城活动
     */
    public void getTheSameCityActivity(Map<String, String> params) {
        // The cache key is the "time" parameter, or "all" when it is absent. For example, params
        // {"time": "week"} caches under "week" and an empty map caches under "all", so each time
        // filter keeps its own list.
        Observable<Reply<List<ActivityModel>>> observable = mCacheProviders.getCityActivity(mService.getCityActivity(params).compose(RxSchedulers.io())
                , new DynamicKey(params.containsKey("time") ? params.get("time") : "all")
                , new EvictDynamicKey(refresh));

        BaseObserver baseObserverRx = new BaseObserver<Reply<List<ActivityModel>>>() {
            @Override
            protected void showDialog() {
            }

            @Override
            protected void hideDialog() {
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                Logger.log("--onError--",e.code);
                e.printStackTrace();

                // The error is only logged; the view always receives the same fixed "网络异常" text.
                mView.getCityActivityHomeFail("网络异常");
            }

            @Override
            public void onNext(Reply<List<ActivityModel>> reply) {
                // reply.getData() holds the list whether it came from the cache or from the
                // network; the Reply's source is not checked.
                mView.getCityActivitySuccess(reply.getData());
            }
        };

        observable
                .compose(RxSchedulers.<Reply<List<ActivityModel>>>mainThread())
                .subscribeWith(baseObserverRx);
    }

    public void getActivityHome(Map<String, String> params, final NetEnum netEnum, boolean isFirstPage) {


    }

    public void getActivityHome(final Map<String, String> params) {
        // Keyed by the "page" parameter, so each page number is cached separately and refresh
        // evicts only the page being requested.
        Observable<Reply<ActivityHomeModel>> observable1 = mCacheProviders.getActivityHome(mService.getActivityHome(params).compose(RxSchedulers.io())
                , new DynamicKey(params.get("page"))
                , new EvictDynamicKey(refresh));

        BaseObserver baseObserverRx = new BaseObserver<Reply<ActivityHomeModel>>() {
            @Override
            protected void showDialog() {
                mView.setLoadingIndicator(true);
            }

            @Override
            protected void hideDialog() {
                mView.setLoadingIndicator(false);
            }
            // Unlike the same-city loader, this observer registers its Disposable with
            // addSubscription, and its showDialog and hideDialog drive the loading indicator.
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                Logger.log("--onError--",e.code);
                e.printStackTrace();

                mView.getActivityHomeFail("网络异常");
            }

            @Override
            public void onNext(Reply<ActivityHomeModel> reply) {

                ActivityHomeModel activityHomeModels = reply.getData();
                mView.getActivityHomeSuccess(activityHomeModels);
            }
        };

        // Threading is set here with subscribeOn and observeOn, and doOnSubscribe turns the
        // indicator on as soon as the subscription starts.
        observable1
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                })
                .subscribeWith(baseObserverRx);

    }

}
