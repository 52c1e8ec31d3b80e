/*
 * Loads and saves tags for one car on behalf of the attached view, using the UserManagerService
 * from ServiceFactory. Both calls pass the fixed type string "car" after the car id. attachView
 * must run first to set the private view and service fields.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.view.GetTaglistPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class GetTaglistPresenter extends WrapPresenter<GetTaglistPresenterView> {

    private GetTaglistPresenterView mView;
    private UserManagerService mService;

    @Override
    public void attachView(GetTaglistPresenterView view) {
        mView = view;
        mService = ServiceFactory.getUMService();
    }

    /**
     * 获取标签列表
     */
    public void getEditTags(String token, String carId) {


        // Uses plain subscribe rather than subscribeWithAction, so loading the list never touches
        // the loading indicator. Server refusals and request errors are both reported through
        // showGetTagsFailed.
        HttpClientUtil.subscribe(mService.getEditTags(token, carId, "car"), new Observer<ResponseMessage<ArrayList<DataItem>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<ArrayList<DataItem>> value) {
                if (value.statusCode == 0) {
                    // The tag list is passed to the view as received, without filtering or
                    // sorting.
                    mView.showTaglist(value.getData());
                } else {
                    mView.showGetTagsFailed(value.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showGetTagsFailed(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Saves one tag for carId; the tag string is forwarded as given, with no check here for empty
     * or duplicate values.
     */
    public void saveTag(String token, String carId, String tag) {

        HttpClientUtil.subscribeWithAction(mService.saveTag(token, carId, tag, "car"),
                new Observer<ResponseMessage>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage value) {
                        if (value.statusCode == 0) {
                            mView.saveTagSuccess();
                        } else {
                            mView.saveTagFailed(value.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path must clear the indicator itself, because RxJava does not
                        // call onComplete after onError; the failure message then goes to
                        // saveTagFailed.
                        mView.setLoadingIndicator(false);
                        mView.saveTagFailed(e.getMessage());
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
