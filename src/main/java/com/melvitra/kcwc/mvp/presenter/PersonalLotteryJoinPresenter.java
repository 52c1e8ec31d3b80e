/*
 * Loads the signed-in user's lottery lists from the API service and hands results to the attached
 * view. attachView must run first, since both request methods use the view and service it stores.
 * Each request registers its subscription with the base presenter and turns the loading indicator
 * on at subscribe time. Completion and transport errors turn it off again. A statusCode of 0
 * delivers the model; any other code passes the server's statusMessage to the failure callback.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.PersonalLottteryModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.PersonalLotteryJoinView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Func:我参与的抽奖列表
 */
public class PersonalLotteryJoinPresenter extends  WrapPresenter<PersonalLotteryJoinView> {


    /**
     * View set in attachView; every callback below reports to it, so it must not be null when a
     * request is made.
     */
    PersonalLotteryJoinView mView;
    /**
     * Obtained from ServiceFactory when the view attaches, so requests made before attachView have
     * no service to call.
     */
    ApiService mService;


    @Override
    public void attachView(PersonalLotteryJoinView view) {
        // Lets the base presenter keep its own view reference as well as the local copy below.
        super.attachView(view);
        mView=view;
        mService= ServiceFactory.getApiService();
    }

    /**
     * 我参与的奖列表
     */
    public void getLotteryJoin(Map<String,String> params){
        // The params map goes to the joinlists endpoint unchanged; the caller decides paging and
        // filters.
        HttpClientUtil.subscribe(mService.joinlists(params), new Observer<ResponseMessage<PersonalLottteryModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the disposable lets the base presenter cancel the request, for
                // example when the view detaches.
                addSubscription(d);
                mView.setLoadingIndicator(true);
            }

            @Override
            public void onNext(ResponseMessage<PersonalLottteryModel> value) {
                // Only statusCode 0 counts as success; for example, a reply with code 1 and
                // message "x" calls getJoinLotteryFail("x").
                if(value.statusCode==0){
                    mView.getJoinLottery(value.data);
                }else {
                    mView.getJoinLotteryFail(value.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
              // The indicator is hidden here as well as in onComplete, because an error ends the
              // stream without onComplete.
              mView.setLoadingIndicator(false);
              mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
              // Normal end of the stream: onNext has already delivered the result or the failure
              // message.
              mView.setLoadingIndicator(false);
            }
        });
    }

    /**
     * 我创建的抽奖列表
     */
    public void getLotteryCreate(Map<String,String> params){
        // Same flow as getLotteryJoin, but against the lists endpoint for lotteries the user
        // created.
        HttpClientUtil.subscribe(mService.lists(params), new Observer<ResponseMessage<PersonalLottteryModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                mView.setLoadingIndicator(true);
            }

            @Override
            public void onNext(ResponseMessage<PersonalLottteryModel> value) {
                if(value.statusCode==0){
                    // Results for created lotteries go through the same view callbacks as joined
                    // ones, so the view shows either list the same way.
                    mView.getJoinLottery(value.data);
                }else {
                    mView.getJoinLotteryFail(value.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        });
    }
}
