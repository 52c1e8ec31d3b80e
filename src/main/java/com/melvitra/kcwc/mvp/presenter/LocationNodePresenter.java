/*
 * Searches for organisation locations near the device and creates new location nodes, reporting
 * both results to the same LocationNodeView through showData and showFailed. Each method builds a
 * string parameter map and hands an ApiService call to HttpClientUtil.subscribe together with an
 * Observer and a Consumer. The Consumer turns the loading indicator on, while onError or
 * onComplete turns it off. attachView must run first, since both methods read mView and mService.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.LocationNodeModel;
import com.melvitra.kcwc.mvp.model.OrgLocationModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.LocationNodeView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationNodePresenter extends WrapPresenter<LocationNodeView> {

    LocationNodeView mView;
    ApiService       mService;

    @Override
    public void attachView(LocationNodeView mIView) {
        mView = mIView;
        mService = ServiceFactory.getApiService();
    }

    /**
     * Longitude and latitude come from the KPlayCarApp singleton at call time. org_id is sent
     * under the key area_id and only when it is positive, so getOrgLocation("x", 0) or a negative
     * id leaves area_id out entirely.
     */
    public void getOrgLocation(String name, int org_id) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("lng", KPlayCarApp.getInstance().getLongitude());
        params.put("lat", KPlayCarApp.getInstance().getLatitude());
        if (org_id >0) {
            params.put("area_id", "" + org_id);
        }

        HttpClientUtil.subscribe(
                mService.getOrgLocation(params),
                new Observer<ResponseMessage<List<OrgLocationModel>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<List<OrgLocationModel>> value) {
                        if (value.statusCode == 0) {
                            // The list is passed on as received, so an empty list still goes to
                            // showData rather than showFailed.
                            mView.showData(value.data);
                        } else {
                            mView.showFailed(value.statusMessage);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception message is shown as is and may be null.
                        mView.setLoadingIndicator(false);
                        mView.showFailed(e.getMessage());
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
                }
        );
    }

    /**
     * Name, coordinates and address are always sent. org_id, main_work and city are added only
     * when node.isOrg() is true, each turned into a string by concatenation. The user token is
     * read through the view's context.
     */
    public void createLocationNode(LocationNodeModel node) {
        Map<String, String> params = new HashMap<>();
        params.put("name", node.getName());
        params.put("longitude", node.getLongitude());
        params.put("latitude", node.getLatitude());
        params.put("address", node.getAddress());
        if (node.isOrg()) {
            params.put("org_id", "" + node.getOrg_id());
            params.put("main_work", "" + node.getMainWork());
            params.put("city", "" + node.getCity());
        }
        params.put("token", UserUtil.getToken(mView.getContext()));
        HttpClientUtil.subscribe(
                mService.createLocationNode(params),
                new Observer<ResponseMessage<LocationNodeModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<LocationNodeModel> value) {

                        // Only the id from the server's reply is copied into the caller's node.
                        // That same updated node, not value.data, is then passed to showData, so
                        // any other fields the server returns are dropped.
                        if (value.statusCode == 0) {
                            node.setId(value.data.getId());
                            mView.showData(node);
                        } else {
                            mView.showFailed(value.statusMessage);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setLoadingIndicator(false);
                        mView.showFailed(e.getMessage());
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
                }
        );

    }


}
