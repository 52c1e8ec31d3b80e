/*
 * Joins a lottery for the current user by posting device, token and an id to
 * ApiService.joinLottery, then tells the JoinLotteryView whether the server accepted it.
 * attachView stores the view and service and must come before doJoinLottery, which reads the
 * context from the view to build its parameters.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.JoinLotteryView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.DeviceUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class JoinLotteryPresenter extends WrapPresenter<JoinLotteryView> {

    JoinLotteryView mView;
    ApiService      mService;

    @Override
    public void attachView(JoinLotteryView mIView) {
        super.attachView(mIView);
        mView = mIView;
        mService = ServiceFactory.getApiService();
    }

    /**
     * byTarget picks both the id key and the act_type. For example, doJoinLottery(true, "12")
     * sends target_id=12 with act_type 4, while doJoinLottery(false, "12") sends lottery_id=12
     * with act_type 19.
     */
    public void doJoinLottery(boolean byTarget, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("device", DeviceUtils.getImei(mView.getContext()));
        params.put("token", UserUtil.getToken(mView.getContext()));
        if (byTarget) {
            params.put("target_id", id);
            params.put("act_type", "4");
        } else {
            params.put("lottery_id", id);
            params.put("act_type", "19");
        }
        HttpClientUtil.subscribe(
                mService.joinLottery(params),
                new Observer<ResponseMessage<Object[]>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                        mView.setLoadingIndicator(true);
                    }

                    @Override
                    public void onNext(ResponseMessage<Object[]> value) {
                        if (value.statusCode == 0) {
                            mView.JoinLotterySuccess();
                        } else {
                            mView.JoinLotteryFail(value.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.setLoadingIndicator(false);
                        mView.showLoadingTasksError();
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                }
        );
    }
}
