/*
 * Fetches a page of limited-discount event listings for a city, type and keyword filter and hands
 * it to the attached view. Each call sends its page number with a fixed page size of 10. The
 * Consumer passed alongside the observer turns the loading indicator on, and both onComplete and
 * onError turn it off. attachView must run first to set the service and the view, and detachView
 * disposes the subscriptions registered in onSubscribe.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.FindDiscountService;
import com.melvitra.kcwc.mvp.model.LimitDiscountEveModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.EventDiscountPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class EventDiscountPresenter extends WrapPresenter<EventDiscountPresenterView> {

    private FindDiscountService mService;

    private EventDiscountPresenterView mView;

    @Override
    public void attachView(EventDiscountPresenterView baseView) {
        mView = baseView;
        mService = ServiceFactory.getFindDiscountService();
    }

    /**
     * For example, getEventDiscount(cityId, 1, "suv", 3) calls getEventDataLists(cityId, 1, "suv",
     * 3, 10); the boxed type and page are passed through unchanged.
     */
    public void getEventDiscount(String cityId, Integer type, String keywords,Integer page) {
        HttpClientUtil.subscribeWithAction(
                mService.getEventDataLists(cityId,type, keywords,page,10),
                new Observer<ResponseMessage<LimitDiscountEveModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that the unDispose call in detachView covers this request.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<LimitDiscountEveModel> value) {
                            // A non-zero status code leaves the list unchanged and, as an error
                            // does, lets the view take back its page.
                            if (value.statusCode == 0) {
                                mView.showEventDiscount(value.getData());
                            } else {
                                mView.showLoadingTasksError();
                            }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error hides the indicator and lets the view take back its page.
                        mView.setLoadingIndicator(false);
                        mView.showLoadingTasksError();
                    }

                    @Override
                    public void onComplete() {
                        // On success the indicator goes off here; onError turns it off itself,
                        // because in RxJava onComplete is never called after onError.
                        mView.setLoadingIndicator(false);
                    }
                },
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                }
        );
    }

    @Override
    public void detachView() {
        unDispose();
    }
}
