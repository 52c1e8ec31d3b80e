/*
 * Callbacks for loading a bank card model and for reporting whether binding the card succeeded.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BankCardModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.BindBankCardView.java
 */
public interface BindBankCardView extends WrapView {
    void loadCardInfo(BankCardModel cardInfo);
    void bindCard(boolean success);
}
