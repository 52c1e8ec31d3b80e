/*
 * Runs searches and reports the results through dataListSucceed and dataListDefeated. Both
 * dispatch searches share DispatchObserver, which checks the bean's own code. The comprehensive
 * search uses a separate observer on a ResponseMessage. It extends WrapPresenter directly and
 * keeps its own mView, so attachView must run before any search.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SearchComprehensiveModel;
import com.melvitra.kcwc.mvp.model.SeekDetailsBean;
import com.melvitra.kcwc.mvp.model.SeekService;
import com.melvitra.kcwc.mvp.view.SeekDetailsView;
import com.melvitra.kcwc.seek.model.ISearchResult;
import com.melvitra.kcwc.util.HttpClientUtil;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Search results by kind (dispatch: organization, stop, coupon, thread ...) and the comprehensive
 * search. The view gets an ISearchResult whose list holds the found items.
 */
public class SeekDetailsPresenter extends WrapPresenter<SeekDetailsView> {

    /**
     * Set only by attachView; every search and callback dereferences it.
     */
    private SeekDetailsView mView;
    private SeekService mService;

    @Override
    public void attachView(SeekDetailsView view) {
        mView = view;
        mService = ServiceFactory.getSeekService();
    }

    public void getsDispatchList(String token, String dispatch, String threadModel, String keyword, int page) {
        HttpClientUtil.subscribe(mService.getsDispatchList(token, dispatch, threadModel, keyword, page),
                new DispatchObserver());
    }

    /**
     * Search without a token; type narrows the kind within dispatch.
     */
    public void getsDispatchList(String dispatch, String threadModel, String keyword, int type, int page) {
        // The map keys are the request's parameter names. The keyword travels as name and the ints
        // as decimal strings; for example, type 3 and page 1 become "3" and "1".
        HashMap<String, String> params = new HashMap<>();
        params.put("dispatch", dispatch);
        params.put("thread_model", threadModel);
        params.put("name", keyword);
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        HttpClientUtil.subscribe(mService.getsDispatchList(params), new DispatchObserver());
    }

    public void searchComprehensive(String token, String keyword, int page) {
        // The indicator is turned on here before subscribing, whereas the dispatch searches turn
        // it on in onSubscribe.
        mView.setLoadingIndicator(true);
        HttpClientUtil.subscribe(mService.getComprehensive(token, "all", keyword, page),
                new Observer<ResponseMessage<SearchComprehensiveModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<SearchComprehensiveModel> message) {
                        // A reply counts as found only with code 0 and data; otherwise its
                        // statusMessage goes to dataListDefeated.
                        if (message.statusCode == 0 && message.data != null) {
                            mView.dataListSucceed(message.data);
                        } else {
                            mView.dataListDefeated(message.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request reports its exception message, which may be null.
                        // onComplete does not follow an error, so the indicator is also turned off
                        // here.
                        mView.setLoadingIndicator(false);
                        mView.dataListDefeated(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                });
    }

    /**
     * Shared by both dispatch searches. As an inner class it reads the outer mView and adds each
     * subscription to this presenter.
     */
    private class DispatchObserver implements Observer<SeekDetailsBean> {
        @Override
        public void onSubscribe(Disposable d) {
            addSubscription(d);
            mView.setLoadingIndicator(true);
        }

        @Override
        public void onNext(final SeekDetailsBean bean) {
            // Success needs code 0 and data. The list inside data is passed on as it is and may
            // still be null.
            if (bean.code == 0 && bean.data != null) {
                mView.dataListSucceed(new ISearchResult() {
                    @Override
                    public List getList() {
                        return bean.data.list;
                    }
                });
            } else {
                mView.dataListDefeated(bean.msg);
            }
        }

        @Override
        public void onError(Throwable e) {
            mView.setLoadingIndicator(false);
            mView.dataListDefeated(e.getMessage());
        }

        @Override
        public void onComplete() {
            mView.setLoadingIndicator(false);
        }
    }
}
