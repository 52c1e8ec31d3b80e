/*
 * Sends a like (praise) request for an object in a module through the comment service and reports
 * the result to the attached view. attachView must run first, because it sets both the view and
 * the service that the two executePraise overloads use. Each request registers its subscription so
 * detachView can release it. A statusCode of 0 counts as success, and any other code passes the
 * server's message to diggFailed.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CommentService;
import com.melvitra.kcwc.mvp.model.LikeBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.DiggPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class DiggPresenter extends WrapPresenter<DiggPresenterView> {
    /**
     * Set in attachView; every callback below reports through it.
     */
    private DiggPresenterView mView ;
    private CommentService mService = null ;

    @Override
    public void attachView(DiggPresenterView view) {
        mView = view ;
        mService = ServiceFactory.getCommentService();
    }

    @Override
    public void detachView() {
        // Calls the base unDispose, the counterpart of the addSubscription call that each request
        // makes in onSubscribe.
        unDispose();
    }

    /**
     * position is passed back unchanged with the result so the view knows which item was liked; it
     * is final because the anonymous observer captures it.
     */
    public void executePraise(String moduleId , String objectId , final int position){
        HttpClientUtil.subscribeWithAction(mService.executePraise(moduleId,objectId), new Observer<ResponseMessage<LikeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<LikeBean> responseMessage) {

                // Only statusCode 0 is success; the returned LikeBean goes to the view together
                // with position.
                if (responseMessage.statusCode == 0) {
                    mView.diggSuccess(responseMessage.data ,position);
                } else {
                    mView.diggFailed(responseMessage.statusMessage);
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        },new Consumer() {
            // The action given to subscribeWithAction turns the loading indicator on, and
            // onComplete turns it off again.
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }


    /**
     * Same flow as the overload above, except that diggSuccess receives -1 where that overload
     * passes position.
     */
    public void executePraise(String moduleId , String objectId){
        HttpClientUtil.subscribeWithAction(mService.executePraise(moduleId,objectId), new Observer<ResponseMessage<LikeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<LikeBean> responseMessage) {

                if (responseMessage.statusCode == 0) {
                    mView.diggSuccess(responseMessage.data,-1);
                } else {
                    mView.diggFailed(responseMessage.statusMessage);
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        },new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
