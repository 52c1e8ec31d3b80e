/*
 * Fetches category lists for topics and submits new topics, passing each result to the view. Every
 * method has the same shape: it builds the call from the service set in attachView, hands its
 * Disposable to addSubscription, turns the loading indicator on through the action Consumer, and
 * turns it off in onError or onComplete. Replies with code 0 go to a success callback specific to
 * each method, and the category methods pass the bean's msg to dataListDefeated for other codes.
 * Two category methods take a String category id, and the two older ones take an int.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.FoundTypeBean;
import com.melvitra.kcwc.mvp.model.TopicListService;
import com.melvitra.kcwc.mvp.view.FoundTopicView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FoundTopicPresenter extends WrapPresenter<FoundTopicView> {

    private FoundTopicView mView;
    private TopicListService mService;

    @Override
    public void attachView(FoundTopicView view) {
        mView = view;
        mService = ServiceFactory.getTopicListService();
    }

    /**
     * Success goes to typeListSucceed, which separates these results from those of
     * getCategorySecond.
     */
    public void getCategory(String model_id,String category_id){
        Observable<FoundTypeBean> observable = mService.getCategory(
                model_id,category_id
        );

        HttpClientUtil.subscribeWithAction(observable, new Observer<FoundTypeBean>() {
            @Override
            public void onSubscribe( Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(FoundTypeBean foundTypeBean) {
                // Code 0 is the only success value; for example, code 0 reaches typeListSucceed
                // with the whole bean, while code 1 sends only msg to dataListDefeated.
                if (foundTypeBean.code == 0) {
                    mView.typeListSucceed(foundTypeBean);
                }else {
                    mView.dataListDefeated(foundTypeBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures show a fixed message through the same dataListDefeated path
                // as server errors, so the view cannot tell the two apart by callback.
                mView.dataListDefeated("网络异常，稍候再试！");
                mView.setLoadingIndicator(false);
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
     * Follows the same flow as getCategory, but uses the getCategorySecond service call and
     * reports success through typerListSucceed.
     */
    public void getCategorySecond(String model_id,String category_id){
        Observable<FoundTypeBean> observable = mService.getCategorySecond(
                model_id,category_id
        );

        HttpClientUtil.subscribeWithAction(observable, new Observer<FoundTypeBean>() {
            @Override
            public void onSubscribe( Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(FoundTypeBean foundTypeBean) {
                if (foundTypeBean.code == 0) {
                    mView.typerListSucceed(foundTypeBean);
                }else {
                    mView.dataListDefeated(foundTypeBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dataListDefeated("网络异常，稍候再试！");
                mView.setLoadingIndicator(false);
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
     * 旧版本请求版本
     * @param model_id
     * @param category_id
     */
    public void getCategoryOld(String model_id,int category_id){
        // Takes the category id as an int for the getCategoryOld service call, and reports success
        // through typeListOldSucceed.
        Observable<FoundTypeBean> observable = mService.getCategoryOld(
                model_id,category_id
        );

        HttpClientUtil.subscribeWithAction(observable, new Observer<FoundTypeBean>() {
            @Override
            public void onSubscribe( Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(FoundTypeBean foundTypeBean) {
                if (foundTypeBean.code == 0) {
                    mView.typeListOldSucceed(foundTypeBean);
                }else {
                    mView.dataListDefeated(foundTypeBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the String-id methods, errors here call showLoadingTasksError instead of
                // dataListDefeated.
                mView.showLoadingTasksError();
                mView.setLoadingIndicator(false);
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
     * 旧版本请求版本二级分类
     * @param model_id
     * @param category_id
     */
    public void getCategoryOldSecond(String model_id,int category_id){
        // Makes the same getCategoryOld service call as getCategoryOld, so the two methods differ
        // only in their success callback, typeListOldSecondSucceed.
        Observable<FoundTypeBean> observable = mService.getCategoryOld(
                model_id,category_id
        );

        HttpClientUtil.subscribeWithAction(observable, new Observer<FoundTypeBean>() {
            @Override
            public void onSubscribe( Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(FoundTypeBean foundTypeBean) {
                if (foundTypeBean.code == 0) {
                    mView.typeListOldSecondSucceed(foundTypeBean);
                }else {
                    mView.dataListDefeated(foundTypeBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
                mView.setLoadingIndicator(false);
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
     * All seven values go unchanged as Strings to the createTopic service call, with no checking
     * here.
     */
    public void createTopic(String title,String content,String img,String category_id,String tag,String cover,String source_type){
        Observable<BaseBean> observable = mService.createTopic(
                title,content,img,category_id,tag,cover,source_type
        );

        HttpClientUtil.subscribeWithAction(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe( Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // There are three outcomes: code 0 passes the whole bean to dataSucceed, code
                // 20001 passes the whole bean to dateListError, and any other code passes only msg
                // to dataListDefeated.
                if (baseBean.code == 0) {
                    mView.dataSucceed(baseBean);
                }else if(baseBean.code == 20001){
                    mView.dateListError(baseBean);
                }else {
                    mView.dataListDefeated(baseBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only clears the indicator, and the view gets no error callback
                // for it.
                mView.setLoadingIndicator(false);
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
}
