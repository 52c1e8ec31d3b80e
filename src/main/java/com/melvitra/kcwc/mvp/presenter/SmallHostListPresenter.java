/*
 * Loads the list of small hosts for a topic and adds a user as one, reporting both to
 * SmallHostListView. attachView assigns the topic detail service and view and must run before
 * either request. Each request goes through HttpClientUtil.subscribeWithAction with an observer
 * that registers its disposable with WrapPresenter, switches the indicator off on completion and
 * calls showLoadingTasksError on error. The list call reads statusCode and data from a
 * ResponseMessage, while the add call reads code and msg from a BaseArryBean.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BaseArryBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TopicCommonDetailService;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.view.SmallHostListView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SmallHostListPresenter extends WrapPresenter<SmallHostListView> {
    private TopicCommonDetailService mService;
    private SmallHostListView mView;

    @Override
    public void attachView(SmallHostListView view) {
        mService = ServiceFactory.getTopicCommonDetailService();
        mView = view;
    }

    public void getSmallHostList(String eid, String tid, String uid) {
        Observable<ResponseMessage<List<User>>> observable = mService.getSmallHostList(eid, tid, uid);
        HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage<List<User>>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onError(Throwable e) {
                // The indicator is cleared only in onComplete, not on this error path.
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<List<User>> message) {
                // Only status 0 reaches the view; any other code is dropped here without a
                // callback, though onComplete still clears the indicator.
                if (message.statusCode == 0) {
                    // message.data is passed as received, so the view gets whatever list the
                    // response holds, null included.
                    mView.showSmallHostList(message.data);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                mView.setLoadingIndicator(true);
            }
        });
    }

    /**
     * Takes the same three ids as getSmallHostList; on success the view is told, but the list is
     * not reloaded here.
     */
    public void addSmoallHost(String eid, String tid, String uid) {
        Observable<BaseArryBean> observable = mService.addSmallHost(eid, tid, uid);
        HttpClientUtil.subscribeWithAction(observable, new Observer<BaseArryBean>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(BaseArryBean bean) {
                // For example code 0 calls addSmallHostSuccess, while code 1 passes msg to
                // addSmallHostFail.
                if (bean.code == 0) {
                    mView.addSmallHostSuccess();
                } else {
                    mView.addSmallHostFail(bean.msg);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
