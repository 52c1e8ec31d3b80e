/*
 * Declares success and failure callbacks for a blacklist request. The failure callback carries a
 * message.
 */
package com.melvitra.kcwc.mvp.view;

public interface PostSetBlackPresenterView extends WrapView {
    public void setBlackSuccess();

    public void setBlackFailed(String msg);

}
