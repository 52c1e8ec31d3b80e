/*
 * Holds the exhibition car view and service; attachView fetches the service from ServiceFactory
 * before storing the view, so both are set once it returns.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionCarService;
import com.melvitra.kcwc.mvp.view.ExhibitionCarView;

public class ExhibitionCarPresenter extends WrapPresenter<ExhibitionCarView> {
    ExhibitionCarService mService;
    ExhibitionCarView mView;

    @Override
    public void attachView(ExhibitionCarView view) {
        mService = ServiceFactory.getExhibitionCarService();
        this.mView = view;
    }

    public void getExhibitionCar() {

    }
}
