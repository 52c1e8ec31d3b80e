/*
 * Adapts a RidingRunPresenter to RideEventListener so that ride events reach the presenter. Each
 * callback calls the presenter method of the same name with the same map.
 */
package com.melvitra.kcwc.driving.track;

import com.melvitra.kcwc.mvp.presenter.RidingRunPresenter;

import java.util.Map;

public class RidePresenterAdapter implements RideEventListener{
    
    
    /**
     * Set once in the constructor and never replaced, so every event goes to this one presenter.
     */
    private RidingRunPresenter presenter;
    
    public RidePresenterAdapter(RidingRunPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void rideStart(Map<String, String> args) {
        presenter.rideStart(args);
    }

    @Override
    public void ridePause(Map<String, String> args) {
        presenter.ridePause(args);
    }

    @Override
    public void rideRestart(Map<String, String> args) {

        presenter.rideRestart(args);
    }

    @Override
    public void rideEnd(Map<String, String> args) {
        presenter.rideEnd(args);
    }
}
