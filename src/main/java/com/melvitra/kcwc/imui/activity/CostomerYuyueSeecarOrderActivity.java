/*
 * Customer version of the appointment form. It hides the category, purchase-time and mileage
 * fields, lets the customer pick a car for the shop's org and posts the booking, returning
 * RESULT_OK to the caller on success.
 */
package com.melvitra.kcwc.imui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

public class CostomerYuyueSeecarOrderActivity extends CommitYuYueSeecarOrderAcitvity {

    @Override
    void configureViews() {
        catLayout.setVisibility(View.GONE);
        buyTimeLayout
                .setVisibility(View.GONE);
        mileageLayout.setVisibility(View.GONE);
        phoneTv.setText(UserUtil.getUserPhone(getContext()));
        submitTv.setText("确认预约");
        carLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orgId must parse as an int; a null or non-numeric value throws
                // NumberFormatException here. The default "0" parses to 0.
                SelectseriesActivity.start(getActivity(), Integer.parseInt(orgId));
            }
        });

    }

    /**
     * The extras are read by the base setUpViews as the saler id and org id.
     */
    public static void launch(Context context, String id, String org_id) {
        Intent intent = new Intent(context, CostomerYuyueSeecarOrderActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("org_id", org_id);
        context.startActivity(intent);

    }

    /**
     * The caller receives RESULT_OK under requestCode once the booking is posted.
     */
    public static void launchForResult(Activity activity, String id, String org_id,
            int requestCode) {
        Intent intent = new Intent(activity, CostomerYuyueSeecarOrderActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("org_id", org_id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void titleBarCallback(ImageButton imgbtn, FunctionView functionView,
            TextView titleNameTv) {
        backEvent(imgbtn);
        this.backButton = imgbtn;
        titleNameTv.setText("预约看车订单");
    }

    @Override
    public void submitOrder() {
        // A car must be chosen. The label text also becomes car_name, for example "F S M".
        if (TextUtils.isEmpty(carLayout.getDesc())) {
            ToastUtil.show(getContext(), "请选择意向车型");
            return;
        }
        postBuilder.setCar_name(carLayout.getDesc());
        showLoadingDialog();
        // onText closes the dialog, shows the returned message and stays on the form. onValue
        // reports success, sets RESULT_OK and finishes.
        postBuilder.postCustomerYuyuecar(new ResultListener() {

            @Override
            public void onText(String txt) {
                dismissLoadingDialog();
                ToastUtil.show(getContext(), txt);
            }

            @Override
            public void onValue(Object value) {
                dismissLoadingDialog();
                ToastUtil.show(getContext(), "成功");
                setResult(Activity.RESULT_OK);
                finish();

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

}
