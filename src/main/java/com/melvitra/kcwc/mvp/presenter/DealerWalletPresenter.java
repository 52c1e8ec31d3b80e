package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AccountBalanceModel;
import com.melvitra.kcwc.mvp.model.MyWalletService;
import com.melvitra.kcwc.mvp.view.DealerWalletView;
import com.melvitra.kcwc.util.UserUtil;

import java.util.Map;

/**
 * The dealer's (organization's) wallet: its balances, the SMS check code before a pay password is
 * set, and setting the pay password. The view gets the AccountBalanceModel, or the reply of the
 * check and the setting.
 */
public class DealerWalletPresenter extends ReplyPresenter<DealerWalletView> {
    private MyWalletService mService;

    @Override
    public void attachView(DealerWalletView view) {
        super.attachView(view);
        mService = ServiceFactory.getMyWalletService();
    }

    public void getAccountBalances(String token) {
        request(mService.getAccountBalances(UserUtil.getUserIdString(mView.getContext()), token), new Reply<AccountBalanceModel>() {
            @Override
            public void onData(AccountBalanceModel data) {
                mView.showData(data == null ? new AccountBalanceModel() : data);
            }
        });
    }

    /**
     * Checks the SMS code sent to mobile.
     */
    public void validateCheckCode(String token, String mobile, String checkCode) {
        request(mService.validateCheckCode(UserUtil.getUserIdString(mView.getContext()), mobile, checkCode, token), new Reply<Object>() {
            @Override
            public void onData(Object data) {
                mView.showData(data == null ? "" : data);
            }
        });
    }

    public void setPayPwd(Map<String, String> params) {
        request(mService.setPayPwd(params), new Reply<Object>() {
            @Override
            public void onData(Object data) {
                mView.showData(data == null ? "" : data);
            }
        });
    }
}
