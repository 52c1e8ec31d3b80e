/*
 * Handles the car detail page's actions: dislike, like, like with points, and opening the buy
 * dialog. Each action needs a login first; the three votes also report an analytics event and post
 * through one CarLikeOrNotPresenter. A successful vote writes an action code into the activity's
 * own intent and sets it as the RESULT_OK result. The series detail must be given through
 * setCarSeriesDetail before any button is used, since every handler reads its fields. A lifecycle
 * callback on the Application detaches the presenter when the owning activity is destroyed.
 */
package com.melvitra.kcwc.cardiscovery.detail.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.jifenpop.builder.FavoriteTipBuilder;
import com.melvitra.kcwc.databinding.CarDiscoveryDetailThreeButtonBinding;
import com.melvitra.kcwc.fragments.dialog.CarBuyDialogFragment;
import com.melvitra.kcwc.friend.carfriend.CarFriendFragment;
import com.melvitra.kcwc.mvp.model.CarLikeResultModel;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;
import com.melvitra.kcwc.mvp.presenter.CarLikeOrNotPresenter;
import com.melvitra.kcwc.seecar.LovecarSalerActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

/**
 * 功能描述:[维护车发现相关动作逻辑]
 */

public class CarDiscoveryActions {
    CarDiscoveryDetailThreeButtonBinding carDetailView;
    Activity                             activity;
    FragmentManager fragmentManager;

    CarSeriesDetailModel carSeriesDetail;
    String               colorId;
    /**
     * When true, a successful like with points closes the activity; when false, it opens
     * LovecarSalerActivity instead.
     */
    boolean  finishOnSuccess;
    private CarLikeOrNotPresenter likePresenter;

    public CarDiscoveryActions(CarDiscoveryDetailThreeButtonBinding carDetailView, FragmentManager fragmentManager,
                               Activity activity, boolean finishOnSuccess) {
        this.finishOnSuccess = finishOnSuccess;
        this.carDetailView = carDetailView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        likePresenter = new CarLikeOrNotPresenter();
        // Application callbacks fire for every activity in the process, hence the identity check
        // below; the callback unregisters itself, so the Application no longer holds it once the
        // page is gone.
        this.activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (CarDiscoveryActions.this.activity != activity)
                    return;
                likePresenter.detachView();
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }
        });
    }

    /**
     * Both setters return this so they can be chained right after construction.
     */
    public CarDiscoveryActions setCarSeriesDetail(CarSeriesDetailModel carSeriesDetail) {
        this.carSeriesDetail = carSeriesDetail;
        return this;
    }

    public CarDiscoveryActions setColorId(String colorId) {
        this.colorId = colorId;
        return this;
    }

    public void onDislikeClick() {
        // 不喜欢
        if (!UserUtil.checkLogin(activity))
            return;
        AnalyticsEvents.trackEvent(activity,"TGF_CarPageCarDetailDisLikeClick");
        // Dislike sends the colour id from the series detail, whereas like and like with points
        // send the one given to setColorId.
        likePresenter.postCarDislike(UserUtil.getToken(activity),carSeriesDetail.car_series_id,carSeriesDetail.carFIndId,
                carSeriesDetail.car_series_color_id,carSeriesDetail.vehicle_type,new ResultListener<CarLikeResultModel>() {
                    @Override
                    public void onText(String msg) {
                        ToastUtil.show(activity,msg);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onValue(CarLikeResultModel carLikeResultModel) {
                        // Action code 1 marks a dislike; like uses 3 and like with points uses 2,
                        // all under the same intent key.
                        finishWithResult(1);
                    }
                });
    }

    public void onLikeClick() {
        // 喜欢
        if (!UserUtil.checkLogin(activity))
            return;

        AnalyticsEvents.trackEvent(activity,"TGF_CarPageCarDetailLikeClick");
        likePresenter.postCarLike(UserUtil.getToken(activity),carSeriesDetail.car_series_id,carSeriesDetail.carFIndId,
                colorId,carSeriesDetail.vehicle_type,new ResultListener<CarLikeResultModel>() {
                    @Override
                    public void onText(String msg) {
                        ToastUtil.show(activity,msg);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onValue(CarLikeResultModel carLikeResultModel) {

                        finishWithResult(3);
                    }
                });

        // The drop animation on the third button starts at once, without waiting for the server's
        // answer.
        CarFriendFragment.playWaterDrop(activity, carDetailView.thirdButtonIcon);
    }

    /**
     * 想买
     */
    public void onLikeWithPointsClick() {
        if (!UserUtil.checkLogin(activity)) {
            return;
        }

        // When FavoriteTipBuilder.isShown returns true, the post waits for the tip: only onCancel
        // sends it, and onConfirm sends nothing.
        if(FavoriteTipBuilder.isShown(activity)){
            new FavoriteTipBuilder()
                    .setListener(new FavoriteTipBuilder.FavoriteListener() {
                        @Override
                        public void onConfirm() {
                        }

                        @Override
                        public void onCancel() {
                            postSpecialLike();
                        }
                    })
                    .setContext(activity)
                    .show();
            return;
        }

        postSpecialLike();
    }

    public void onBuyClick(){
        Toast.makeText(activity.getBaseContext(), "我要买", Toast.LENGTH_SHORT).show();
        if (!UserUtil.checkLogin(activity)) {
            return;
        }
        CarBuyDialogFragment buyDialogFragment = new CarBuyDialogFragment();
        Bundle               bundle            = new Bundle();
        // The dialog gets the whole series detail as a Parcelable under "value", plus its vehicle
        // type under "carType".
        bundle.putParcelable("value", carSeriesDetail);
        bundle.putString("carType", carSeriesDetail.vehicle_type);
        buyDialogFragment.setArguments(bundle);
        buyDialogFragment.show(fragmentManager,"dialog");
    }

    private void postSpecialLike() {
        likePresenter.postCarSpeciallike(
                UserUtil.getToken(activity), carSeriesDetail.car_series_id,
                carSeriesDetail.carFIndId, colorId, carSeriesDetail.vehicle_type,
          new ResultListener<CarLikeResultModel>() {
                    @Override
                    public void onText(String msg) {
                        ToastUtil.show(activity, msg);

                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onValue(CarLikeResultModel likeResultModel) {
                        // A false result means there is no usable order, either a null model or a
                        // negative order_id, and a failure toast is shown.
                        if (!handleLikeResult(likeResultModel)) {
                            ToastUtil.show(activity, "询价失败");
                        }

                    }
                });

    }

    /**
     * Returns false for a null model or a negative order_id; an order_id of 0 still counts as
     * success. On success it writes action code 2, the car id, order id and series id into the
     * activity's intent and sets RESULT_OK. It then finishes the activity or opens the saler page.
     */
    private boolean handleLikeResult(CarLikeResultModel likeResultModel) {

        if (likeResultModel == null)
            return false;

        if (likeResultModel.order_id < 0)
            return false;

        // The car id stays 0 unless the vehicle type is a motorcycle, where it takes the result's
        // series_id; a motorcycle result with series_id 12 sends car id 12 and series id 12.
        int carId = 0;

        if (VehicleTypes.isMoto(carSeriesDetail.vehicle_type)) {
            carId = likeResultModel.series_id;
        }

        activity.getIntent().putExtra("key_left_middle_right", 2);
        activity.getIntent().putExtra("extra_rt_car_id", carId);
        activity.getIntent().putExtra("extra_rt_order_id", likeResultModel.order_id);
        activity.getIntent().putExtra("extra_rt_series_id", likeResultModel.series_id);
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        if (finishOnSuccess) {
            activity.finish();
        } else {
            LovecarSalerActivity.start(activity, carId, likeResultModel.order_id, likeResultModel.series_id);
        }
        return true;

    }

    /**
     * Reuses the activity's own launch intent as the result, so the extras it arrived with go back
     * to the caller along with the action code.
     */
    private void finishWithResult(int action) {
        Intent intent = activity.getIntent();
        intent.putExtra("key_left_middle_right", action);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
