/*
 * Loads the members taking part in a lottery and its winners, each from its own ApiService call,
 * and delivers them to LotteryJoinMemberView. Both methods subscribe with plain
 * HttpClientUtil.subscribe. For that reason onSubscribe itself both registers the Disposable and
 * shows the loading indicator, and onComplete or onError hides it. A non-zero status reaches
 * getLotteryJoinMembersFail, and a transport error reaches showLoadingTasksError.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.LotteryJoinMembersModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.LotteryJoinMemberView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 活动成员管理
 */
public class PersonalLotteryJoinMemberPresenter extends WrapPresenter<LotteryJoinMemberView> {

    ApiService mService;
    LotteryJoinMemberView mView;

    @Override
    public void attachView(LotteryJoinMemberView view) {
        // The view goes to WrapPresenter's attachView as well as into this class's own field.
        super.attachView(view);
        mView = view;
        mService = ServiceFactory.getApiService();
    }

    /**
     * 获取抽奖参与成员
     */
    public void getLotteryJoinMembers(Map<String,String> params){

        // The params map is passed through unchanged to getPersonalJotteryJoinMembers.
        Observable<ResponseMessage<LotteryJoinMembersModel>> observable =  mService.getPersonalJotteryJoinMembers(params);
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<LotteryJoinMembersModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                // There is no Consumer with plain subscribe, so the indicator is switched on here,
                // right after the Disposable is registered.
                mView.setLoadingIndicator(true);
            }

            @Override
            public void onNext(ResponseMessage<LotteryJoinMembersModel> respMessage) {
                if(respMessage.statusCode == 0){
                    mView.getLotteryJoinMembers(respMessage.data);
                }else{
                    // A server refusal sends statusMessage to the fail callback, while a transport
                    // error takes the separate showLoadingTasksError path below.
                    mView.getLotteryJoinMembersFail(respMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);

                // The indicator is hidden before the generic error is shown, so both views are
                // never up at once.
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        });
    }

    /**
     * 获取抽奖获奖成员
     */
    public void getLotteryWinMembers(Map<String,String> params){
        // Winners come from getJotteryJoinMembers, a different service call from the
        // joined-members one, but they decode into the same LotteryJoinMembersModel.
        Observable<ResponseMessage<LotteryJoinMembersModel>>  observable = mService.getJotteryJoinMembers(params);
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<LotteryJoinMembersModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                mView.setLoadingIndicator(true);
            }

            @Override
            public void onNext(ResponseMessage<LotteryJoinMembersModel> respMessage) {
                if(respMessage.statusCode == 0){
                    mView.getLotteryWinMembers(respMessage.data);
                }else{
                    // Failures share getLotteryJoinMembersFail with the joined-members request, so
                    // the callback alone does not show which list failed.
                    mView.getLotteryJoinMembersFail(respMessage.statusMessage);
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
