/*
 * Used-car variant of the shared appointment form. It keeps the car, category, purchase-time and
 * mileage rows, hides only color, and makes the car row open brand selection. submitOrder requires
 * a category and a car model, copies the row values into postBuilder and posts, returning
 * RESULT_OK on success.
 */
package com.melvitra.kcwc.imui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

public class YuyueUsecarOrderActivity extends CommitYuYueSeecarOrderAcitvity {
    @Override
    void configureViews() {
        phoneTv.setText(UserUtil.getPhone(getContext()));
        submitTv.setText("确认预约");
        colorLayout.setVisibility(View.GONE);
        // Marks the car row as required, which matches the check in submitOrder.
        carLayout.setLeftMustName("车型");
        carLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens brand selection with request code 3498; the level value is passed through
                // unchanged.
                new GlobalSelectBrandActivity.SelectBrandIntentBuilder(YuyueUsecarOrderActivity.this)

                        .setRequestCode(3498)
                        .setLevel(1073772404).start();
            }
        });

    }

    public static void start(Context context,String id,String org_id) {
        Intent intent = new Intent(context, YuyueUsecarOrderActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("org_id",org_id);
        context.startActivity(intent);
    }


    public static void startForResult(Activity activity, String id, String org_id,int request) {
        Intent intent = new Intent(activity, YuyueUsecarOrderActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("org_id",org_id);
        activity.startActivityForResult(intent,request);
    }
    @Override
    public void submitOrder() {

        // Category is checked before anything is copied. The car check comes after the copy, so
        // failing it leaves the copied values on postBuilder until the next attempt overwrites
        // them.
        if(TextUtils.isEmpty(catLayout.getDesc())){
            ToastUtil.show(getContext(),"请选择意类型");
            return;
        }
        postBuilder.setCar_name(carLayout.getDesc());
        // The management type is the chosen category text, unlike the fixed value in the non-car
        // form.
        postBuilder.setManagement_type(catLayout.getDesc());
        // Purchase time and mileage are not checked and are sent as whatever the rows return.
        postBuilder.setBuy_car_time(buyTimeLayout.getDesc());
        postBuilder.setMileage(mileageLayout.getDesc());
        if(TextUtils.isEmpty(carLayout.getDesc())){
            ToastUtil.show(getContext(),"请选择意向车型");
            return;
        }
        postBuilder.setCar_name(carLayout.getDesc());

        showLoadingDialog();
        postBuilder.postCustomerYuyuecar(new ResultListener() {
            @Override
            public void onValue(Object obj) {
                dismissLoadingDialog();
                ToastUtil.show(getContext(), "成功");
                // RESULT_OK tells a startForResult caller that the booking went through.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onText(String errMsg) {
                dismissLoadingDialog();
                ToastUtil.show(getContext(), errMsg);
            }

            @Override
            public void onFailure(String action) {

            }
        });
    }
}
