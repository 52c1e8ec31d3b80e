/*
 * Shows a layout with the base class title bar turned off; callers reach it through start, which
 * packs the ids into intent extras.
 */
package com.melvitra.kcwc.seecar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 详情
 */
public class LovecarSalerCardActivity extends BaseActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lovecar_salercard);
    }

    @Override
    protected void setUpViews() {
        isTitleBar = false;
    }

    @Override
    protected void titleBarCallback(ImageButton leftImgBtn, FunctionView rightBtn, TextView centerTxtBtn) {

    }


    /**
     * The keys differ from LovecarSalerActivity: here "id" carries secondaryId and the car id goes
     * under "car_id". Callers without a dealer pass 0 as orgId.
     */
    public static void start(Context context,int carId ,int secondaryId,int orgId, int seriesId) {

        Intent intent = new Intent(context, LovecarSalerCardActivity.class);
        intent.putExtra("id",secondaryId);
        intent.putExtra("car_id",carId);
        intent.putExtra("org_id",orgId);
        intent.putExtra("series_id",seriesId);
        context.startActivity(intent);
    }

}
