package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CarColor;
import com.melvitra.kcwc.mvp.model.MotoBuyService;
import com.melvitra.kcwc.mvp.model.NearOrg;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.VehicleService;
import com.melvitra.kcwc.mvp.view.CommitOrdeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the car-order (see car) screens: the colours of the chosen car, the dealers near
 * the user, and the commit of the order to the chosen dealers. The cancel screen only attaches
 * and detaches it.
 */
public class CommitMotoOrderPresenter extends ReplyPresenter<CommitOrdeView> {

    private VehicleService vehicleService;
    private MotoBuyService motoBuyService;

    @Override
    public void attachView(CommitOrdeView view) {
        super.attachView(view);
        vehicleService = ServiceFactory.getVehicleService();
        motoBuyService = ServiceFactory.getMotoBuyService();
    }

    /**
     * Exterior colours. key is "car" for a car id and "car_series" for a series id; a motorcycle
     * asks for its "whole" colours, as SeeCarColorPresenter does.
     */
    public void getOutLookColors(String id, String key, boolean isMoto) {
        request(isMoto ? vehicleService.getCarCategoryColors(id, key, "whole", "moto")
                : vehicleService.getCarCategoryColors(id, key, "out"), new Reply<List<CarColor>>() {
            @Override
            public void onData(List<CarColor> colors) {
                mView.showOutLook(colors == null ? new ArrayList<CarColor>() : colors);
            }
        });
    }

    /**
     * Interior colours ("in"; a motorcycle's "detail" colours).
     */
    public void getInLookColors(String id, String key, boolean isMoto) {
        request(isMoto ? vehicleService.getCarCategoryColors(id, key, "detail", "moto")
                : vehicleService.getCarCategoryColors(id, key, "in"), new Reply<List<CarColor>>() {
            @Override
            public void onData(List<CarColor> colors) {
                mView.showInLook(colors == null ? new ArrayList<CarColor>() : colors);
            }
        });
    }

    /**
     * The dealers near the point that sell the car; outColorId 0 when no colour is chosen yet.
     */
    public void getNearOrgList(String token, int carId, int seriesId, int outColorId, String latitude,
            String longitude) {
        request(motoBuyService.getNearOrg(token, carId, seriesId, outColorId, latitude, longitude),
                new Reply<ArrayList<NearOrg>>() {
                    @Override
                    public void onData(ArrayList<NearOrg> orgs) {
                        mView.showNearOrglist(orgs == null ? new ArrayList<NearOrg>() : orgs);
                    }
                });
    }

    /**
     * Commits the order; success hands the new order's id to showSuccess, a refused order its
     * message to showCommitOrderFailed.
     */
    public void commitOrder(String token, int carId, int seriesId, int outColorId, int inColorId,
            String orgIds, String latitude, String longitude) {
        send(motoBuyService.commitOrder(token, carId, seriesId, outColorId, inColorId, orgIds, latitude,
                longitude), new Reply<ResponseMessage<Integer>>() {
            @Override
            public void onData(ResponseMessage<Integer> response) {
                if (response.statusCode == 0 && response.data != null) {
                    mView.showSuccess(response.data);
                } else {
                    mView.showCommitOrderFailed(response.statusMessage);
                }
            }
        });
    }
}
