package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.SimpleJifenModel;

/**
 * Screen callbacks for signing: a loading switch of its own, a SimpleJifenModel on success, or a
 * failure message.
 */
public interface UserSignPresenterView extends WrapView {
    void setSignLoadingIndicator(boolean flag);

    void showSignFail(String msg);

    void showSignSuccess(SimpleJifenModel simpleJifenModel);
}
