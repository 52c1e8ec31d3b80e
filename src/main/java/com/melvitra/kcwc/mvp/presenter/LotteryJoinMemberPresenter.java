/*
 * Loads the member lists of a lottery for a LotteryJoinMemberView. Joined members come from one of
 * two endpoints chosen by the lotteryOldApi flag, and winners come through getLotteryWinMembers.
 * The flag defaults to true and is changed only by setlotteryOldApi, so callers that want the new
 * endpoint must set it before calling getLotteryJoinMembers. attachView stores the view and
 * service and must come first. Every request registers its Disposable with the base presenter and
 * drives the loading indicator from subscription until completion or error.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.LotteryJoinMembersModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.LotteryJoinMemberView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LotteryJoinMemberPresenter extends WrapPresenter<LotteryJoinMemberView> {
    ApiService mService;
    LotteryJoinMemberView mView;
    /**
     * true selects getJotteryJoinMembers and false selects getJotteryNewJoinMembers. The flag is
     * read at each getLotteryJoinMembers call, so a change affects only later requests.
     */
    boolean lotteryOldApi = true;


    @Override
    public void attachView(LotteryJoinMemberView lotteryListView) {
        super.attachView(lotteryListView);
        mView = lotteryListView;

        mService = ServiceFactory.getApiService();
    }

    public void setlotteryOldApi(boolean old) {
        lotteryOldApi = old;
    }

    public void getLotteryJoinMembers(Map<String, String> params) {
        // The two branches share identical callbacks and differ only in the service method, so any
        // change to result handling must be made in both.
        if (lotteryOldApi) {
            HttpClientUtil.subscribe(mService.getJotteryJoinMembers(params), new Observer<ResponseMessage<LotteryJoinMembersModel>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                    mView.setLoadingIndicator(true);
                }

                @Override
                public void onNext(ResponseMessage<LotteryJoinMembersModel> lotteryJoinMembersModelResponseMessage) {
                    // A statusCode of 0 passes data to getLotteryJoinMembers, and other codes go
                    // to getLotteryJoinMembersFail with statusMessage.
                    if (lotteryJoinMembersModelResponseMessage.statusCode == 0) {
                        mView.getLotteryJoinMembers(lotteryJoinMembersModelResponseMessage.data);
                    } else {
                        mView.getLotteryJoinMembersFail(lotteryJoinMembersModelResponseMessage.statusMessage);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The error path clears the indicator before showing the generic error, since
                    // onComplete does not follow an onError.
                    mView.setLoadingIndicator(false);
                    mView.showLoadingTasksError();
                }

                @Override
                public void onComplete() {
                    mView.setLoadingIndicator(false);
                }
            });
        } else {
            HttpClientUtil.subscribe(mService.getJotteryNewJoinMembers(params), new Observer<ResponseMessage<LotteryJoinMembersModel>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                    mView.setLoadingIndicator(true);
                }

                @Override
                public void onNext(ResponseMessage<LotteryJoinMembersModel> lotteryJoinMembersModelResponseMessage) {
                    if (lotteryJoinMembersModelResponseMessage.statusCode == 0) {
                        mView.getLotteryJoinMembers(lotteryJoinMembersModelResponseMessage.data);
                    } else {
                        mView.getLotteryJoinMembersFail(lotteryJoinMembersModelResponseMessage.statusMessage);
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

    /**
     * This always subscribes to getJotteryJoinMembers, whatever lotteryOldApi holds. Success is
     * delivered to getLotteryWinMembers, while a non-zero statusCode reuses
     * getLotteryJoinMembersFail, so the view's failure handler serves both lists.
     */
    public void getLotteryWinMembers(Map<String, String> params) {
        HttpClientUtil.subscribe(mService.getJotteryJoinMembers(params), new Observer<ResponseMessage<LotteryJoinMembersModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                mView.setLoadingIndicator(true);
            }

            @Override
            public void onNext(ResponseMessage<LotteryJoinMembersModel> lotteryJoinMembersModelResponseMessage) {
                if (lotteryJoinMembersModelResponseMessage.statusCode == 0) {
                    mView.getLotteryWinMembers(lotteryJoinMembersModelResponseMessage.data);
                } else {
                    mView.getLotteryJoinMembersFail(lotteryJoinMembersModelResponseMessage.statusMessage);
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
