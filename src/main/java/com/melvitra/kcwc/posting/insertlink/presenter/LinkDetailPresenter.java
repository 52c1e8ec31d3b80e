/*
 * Presenter that only stores the view it is given, cast to InsertLinkPresenter; it makes no
 * requests.
 */
package com.melvitra.kcwc.posting.insertlink.presenter;

import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.posting.insertlink.mvp.InsertLinkPresenter;

public class LinkDetailPresenter extends WrapPresenter {

    InsertLinkPresenter view;

    @Override
    public void attachView(Object view) {
        setView((InsertLinkPresenter)view);
    }

    public void setView(InsertLinkPresenter view) {
        this.view = view;
    }
}
