/*
 * Presents the wallet screens: each public method sends one request through the MyWalletService
 * obtained in attachView and routes the reply to the single MyWalletView. Every request's
 * Disposable is handed to addSubscription when it is subscribed. Two reply shapes are used. Most
 * calls check statusCode, pass only the payload to showData on 0 and toast statusMessage
 * otherwise. The map-based password check, main-card, withdrawal, both recharge and password-free
 * setters instead pass the whole ResponseMessage to showData, so the view must read the status
 * itself. Methods that go through subscribeWithAction also drive the loading indicator: the
 * supplied Consumer turns it on and onComplete turns it off.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AccountBalanceModel;
import com.melvitra.kcwc.mvp.model.AccountBillModel;
import com.melvitra.kcwc.mvp.model.BalanceDetailModel;
import com.melvitra.kcwc.mvp.model.BalanceStatementModel;
import com.melvitra.kcwc.mvp.model.BankCardModel;
import com.melvitra.kcwc.mvp.model.MyWalletService;
import com.melvitra.kcwc.mvp.model.OrderPayParam;
import com.melvitra.kcwc.mvp.model.PrePaidModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.MyWalletView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class MyWalletPresenter extends WrapPresenter<MyWalletView> {
    /**
     * View stored by attachView and read by every callback below; this class never clears it.
     */
    private MyWalletView mView;
    /**
     * Service for all wallet requests; it stays null until attachView runs, so calling any request
     * method first throws a NullPointerException on the mService call.
     */
    private MyWalletService mService = null;

    @Override
    public void attachView(MyWalletView view) {
        mView = view;
        // The service is fetched again on every attach, so reattaching replaces it along with the
        // view.
        mService = ServiceFactory.getMyWalletService();
    }

    /**
     * 银行卡列表
     *
     * @param userId
     */
    public void getBankCards(String userId) {
        // Plain subscribe: this lookup does not toggle the loading indicator, unlike the methods
        // that use subscribeWithAction.
        HttpClientUtil.subscribe(mService.getBankCards(userId), new Observer<ResponseMessage<List<BankCardModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registers the request's Disposable with the base presenter through
                // addSubscription, as every request in this class does.
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<List<BankCardModel>> params) {
                // statusCode 0 marks success, and only then is the unwrapped list passed on, so
                // showData here receives a List of BankCardModel rather than the response wrapper.
                if (params.statusCode == 0) {
                    mView.showData(params.data);
                } else {
                    // Any non-zero status shows the server's statusMessage as a toast and leaves
                    // the view's data untouched.
                    ToastUtil.show(mView.getContext(), params.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures of the request itself arrive here instead of onNext, and the view gets
                // only a generic error signal without the Throwable.
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 检验验证码
     *
     * @param userId
     * @param token
     */
    public void validateCheckCode(String userId, String checkCode, String token) {
        // Sends userId, checkCode and token together; on success the untyped payload goes to
        // showData, which receives values of several types from this presenter and must tell them
        // apart.
        HttpClientUtil.subscribe(mService.validateCheckCode(userId, checkCode, token), new Observer<ResponseMessage<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> params) {
                if (params.statusCode == 0) {
                    mView.showData(params.data);
                } else {
                    ToastUtil.show(mView.getContext(), params.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 设置支付密码
     *
     * @param params
     */
    public void setPayPwd(Map<String, String> params) {
        // subscribeWithAction takes a second argument, the Consumer below, which switches the
        // loading indicator on; onComplete switches it off again.
        HttpClientUtil.subscribeWithAction(mService.setPayPwd(params), new Observer<ResponseMessage<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> params) {
                if (params.statusCode == 0) {
                    mView.showData(params.data);
                } else {
                    ToastUtil.show(mView.getContext(), params.statusMessage);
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
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    /**
     * 获取余额
     *
     * @param userId
     */
    public void getAccountBalances(String userId) {
        // On status 0 the view receives an AccountBalanceModel through the same showData that
        // other methods feed with lists, cards and bills.
        HttpClientUtil.subscribe(mService.getAccountBalances(userId), new Observer<ResponseMessage<AccountBalanceModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<AccountBalanceModel> params) {
                if (params.statusCode == 0) {
                    mView.showData(params.data);
                } else {
                    ToastUtil.show(mView.getContext(), params.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 交易记录
     *
     * @param params
     */
    public void getBalanceStatements(Map<String, String> params) {
        // The caller's map is forwarded unchanged to getTradeList; the presenter adds no paging or
        // filter keys of its own.
        HttpClientUtil.subscribeWithAction(mService.getTradeList(params), new Observer<ResponseMessage<BalanceStatementModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<BalanceStatementModel> params) {
                // The callback parameter named params shadows the method's map argument, so inside
                // onNext it refers to the response.
                if (params.statusCode == 0) {
                    mView.showData(params.data);
                } else {
                    ToastUtil.show(mView.getContext(), params.statusMessage);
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
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    /**
     * 交易记录明细
     *
     * @param tradeId
     * @param userId
     */
    public void getBalanceDetail(String tradeId, String userId) {
        // Detail of one trade, identified by tradeId for the given userId; the success payload is
        // a BalanceDetailModel.
        HttpClientUtil.subscribe(mService.getBalanceDetail(tradeId, userId), new Observer<ResponseMessage<BalanceDetailModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<BalanceDetailModel> params) {
                if (params.statusCode == 0) {
                    mView.showData(params.data);
                } else {
                    ToastUtil.show(mView.getContext(), params.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 验证支付密码
     *
     * @param userId
     * @param payPwd
     */
    public void validatePayPwd(String userId, String payPwd) {
        // Overload taking the id and password directly; unlike the map overload below, it checks
        // statusCode itself and toasts failures.
        HttpClientUtil.subscribeWithAction(mService.validatePayPwd(userId, payPwd), new Observer<ResponseMessage<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> params) {
                if (params.statusCode == 0) {
                    mView.showData(params.data);
                } else {
                    ToastUtil.show(mView.getContext(), params.statusMessage);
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
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    /**
     * 验证支付密码
     *
     * @param params
     */
    public void validatePayPwd(Map<String, String> params) {
        // Map-based overload: it forwards the map to the service and passes the whole
        // ResponseMessage to showData on every reply, so the view must read statusCode and
        // statusMessage itself.
        HttpClientUtil.subscribeWithAction(mService.validatePayPwd(params), new Observer<ResponseMessage<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> params) {

                mView.showData(params);

            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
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
     * 设置主卡
     *
     * @param map
     */
    public void setBankCardSelected(Map<String, String> map) {
        HttpClientUtil.subscribeWithAction(mService.setBankCardSelected(map), new Observer<ResponseMessage<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> params) {
                // The main-card result arrives as the full wrapper, with no status check or toast
                // here; a non-zero status still goes to showData.
                mView.showData(params);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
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
     * 获取主卡
     *
     * @param userId
     */
    public void getSelectedBankCard(String userId) {
        // Fetches the current main card as a single BankCardModel, the same type as one element of
        // the list returned by getBankCards.
        HttpClientUtil.subscribe(mService.getSelectedBankCard(userId), new Observer<ResponseMessage<BankCardModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<BankCardModel> params) {
                if (params.statusCode == 0) {
                    mView.showData(params.data);
                } else {
                    ToastUtil.show(mView.getContext(), params.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 余额提现
     *
     * @param map
     */
    public void applyWithdraw(Map<String, String> map) {
        // The withdrawal request is built entirely from the caller's map; the whole
        // ResponseMessage reaches showData, and no toast is shown here for a non-zero status.
        HttpClientUtil.subscribeWithAction(mService.applyWithdraw(map), new Observer<ResponseMessage<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> params) {
                mView.showData(params);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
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
     * 充值
     */
    public void prePaidToCard(Map<String, String> map) {
        // The service method called is setPrePaid; the view receives a ResponseMessage carrying a
        // PrePaidModel payload.
        HttpClientUtil.subscribeWithAction(mService.setPrePaid(map), new Observer<ResponseMessage<PrePaidModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<PrePaidModel> params) {
                mView.showData(params);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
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
     * 微信充值
     * @param params
     */
    public void wxPrePaidToCard(Map<String, String> params) {
        // The WeChat recharge response wraps an OrderPayParam and is passed whole to showData,
        // where both the status and the payment parameters are available.
        HttpClientUtil.subscribeWithAction(mService.setWXPrePaid(params), new Observer<ResponseMessage<OrderPayParam>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<OrderPayParam> params) {
                mView.showData(params);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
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
     * 获取账单
     *
     * @param userId
     * @param month
     */
    public void getAccountBill(String userId, String month) {
        // month is sent as the caller's string with no formatting or checks here; on success the
        // view gets an AccountBillModel.
        HttpClientUtil.subscribe(mService.getAccountBill(userId, month), new Observer<ResponseMessage<AccountBillModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<AccountBillModel> params) {
                if (params.statusCode == 0) {
                    mView.showData(params.data);
                } else {
                    ToastUtil.show(mView.getContext(), params.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 无密支付设置
     *
     * @param params
     */
    public void setNonPwdPayment(Map<String, String> params) {
        // The map is forwarded as is, and as with the other setters that use the full wrapper,
        // showData receives the ResponseMessage whatever its statusCode.
        HttpClientUtil.subscribeWithAction(mService.setNonPwdPayment(params), new Observer<ResponseMessage<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> params) {

                mView.showData(params);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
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
