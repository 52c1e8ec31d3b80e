/*
 * Follows and unfollows a community topic through the API service and reports the outcome to the
 * view. Two helpers flip the follow flag on matching items of a list the caller owns.
 * postTopicAttention mirrors postTopicCancelAttention but calls attentionSuccess and
 * attentionFailed instead. attachView sets the view and service before any request. detachView
 * disposes the subscriptions recorded in onSubscribe.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.BaseArryBean;
import com.melvitra.kcwc.mvp.model.IFellowInterface;
import com.melvitra.kcwc.mvp.view.CircelAttentionPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 社区帖子 帖子关注取消关注 业务
 * 
 * 
 */
public class CircelAttentionPresenter extends WrapPresenter<CircelAttentionPresenterView> {

    private CircelAttentionPresenterView mView;

    private ApiService mService;

    @Override
    public void attachView(CircelAttentionPresenterView view) {// 此方法是把view和Model关联起来的
        this.mView = view;
        mService = ServiceFactory.getApiService();
    }

    /**
     * 取消关注帖子
     * 
     * @param token
     * @param topicid
     * 
     * 
     */
    public void postTopicCancelAttention(final String token, final String topicid) {
        // topicid is final so the anonymous observer can pass it back to cancelAttentionSuccess.
        // This tells the view which topic changed without reading anything from the response.
        HttpClientUtil.subscribe(mService.postTopicCancelAttention(token,
                topicid), new Observer<BaseArryBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // getMessage can return null for an exception built without a message. The view
                // receives that value as is.
                mView.cancelAttentionFailed(e.getMessage());
            }

            @Override
            public void onNext(BaseArryBean baseBean) {
                // Code 0 is success. Any other code passes the server's msg to the view. onError
                // passes the error message to the view; onComplete does nothing.
                if (baseBean.code == 0) {
                    mView.cancelAttentionSuccess(topicid);
                } else {
                    mView.cancelAttentionFailed(baseBean.msg);
                }
            }
        });
    }

    /**
     * 帖子关注的网络业务
     * 
     * @param token
     * @param topicid
     * 
     * 
     */
    public void postTopicAttention(final String token, final String topicid) {
        HttpClientUtil.subscribe(mService.postTopicAttention(token, topicid), new Observer<BaseArryBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.attentionFailed(e.getMessage());
            }

            @Override
            public void onNext(BaseArryBean baseBean) {
                // Same check as the cancel request. Code 0 calls attentionSuccess with the topic
                // id captured from the parameter. Any other code sends baseBean.msg to
                // attentionFailed.
                if (baseBean.code == 0) {
                    mView.attentionSuccess(topicid);
                } else {
                    mView.attentionFailed(baseBean.msg);
                }
            }
        });
    }

    /**
     * 改变粉丝数据为关注 id 根据id 来改变
     * 
     * @param id
     * @param arrayList
     */
    public void changeFellowAdd(int id, ArrayList<IFellowInterface> arrayList) {

        // Every element whose getFellowUniqueId equals id is set to followed, not just the first.
        // For example, id 7 over items with ids 3, 7, 7 sets both 7s to true. Items are changed in
        // place and nothing is returned. An id that matches nothing leaves the list untouched.
        for (IFellowInterface bean : arrayList) {
            if (id == bean.getFellowUniqueId()) {
                bean.setIsfellow(true);
            }
        }
    }

    /**
     * 改变粉丝数据为取关 id 根据id
     * 
     * @param id
     * @param arrayList
     */
    public void changeFellowCancel(int id, ArrayList<IFellowInterface> arrayList) {

        // Inverse of changeFellowAdd: every matching item is set to not followed, in place, and
        // duplicates all change.
        for (IFellowInterface bean : arrayList) {
            if (id == bean.getFellowUniqueId()) {
                bean.setIsfellow(false);
            }
        }
    }

    @Override
    public void detachView() {// 解除关联
        unDispose();
    }
}
