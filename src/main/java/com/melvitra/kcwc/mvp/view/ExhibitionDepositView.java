package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ExhibitionDepositModel;

/**
 * The booth deposit screen: the deposit as the server has it, and the order created to pay it.
 */
public interface ExhibitionDepositView extends WrapView {
    void showDeposit(ExhibitionDepositModel deposit);

    void showDepositOrder(ExhibitionDepositModel deposit);
}
