/*
 * Two calls, for the deposit of one exhibition application and for the order that pays it, share
 * the service set in attachView. attachView must therefore run first, since mService stays null
 * until then. Each reply that carries a model goes to its own view method.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionApplyService;
import com.melvitra.kcwc.mvp.model.ExhibitionDepositModel;
import com.melvitra.kcwc.mvp.view.ExhibitionDepositView;

/**
 * Reads the booth deposit of an exhibition application and creates the order that pays it.
 */
public class ExhibitionDepositPresenter extends ReplyPresenter<ExhibitionDepositView> {
    /**
     * Set only in attachView; both getDeposit and createDepositOrder call through it.
     */
    private ExhibitionApplyService mService;

    @Override
    public void attachView(ExhibitionDepositView view) {
        super.attachView(view);
        // Both the deposit read and the order creation use the service from
        // getExhibitionChangeService.
        mService = ServiceFactory.getExhibitionChangeService();
    }

    public void getDeposit(String token, int applyId) {
        request(mService.getDeposit(token, applyId), new Reply<ExhibitionDepositModel>() {
            @Override
            public void onData(ExhibitionDepositModel data) {
                // A null reply shows nothing, so the view keeps what it had and never gets a null
                // model.
                if (data != null) {
                    mView.showDeposit(data);
                }
            }
        });
    }

    public void createDepositOrder(String token, int applyId) {
        request(mService.createDepositOrder(token, applyId), new Reply<ExhibitionDepositModel>() {
            @Override
            public void onData(ExhibitionDepositModel data) {
                // As in getDeposit, a null order model leaves the view untouched.
                if (data != null) {
                    mView.showDepositOrder(data);
                }
            }
        });
    }
}
