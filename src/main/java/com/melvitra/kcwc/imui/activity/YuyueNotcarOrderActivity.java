/*
 * Non-vehicle variant of the shared appointment form. configureViews hides the vehicle rows and
 * pre-fills the user's phone, and submitOrder posts with a fixed management type. Both launchers
 * pass the same id and org_id extras, and success returns RESULT_OK for callers that used
 * startForResult.
 */
package com.melvitra.kcwc.imui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

public class YuyueNotcarOrderActivity extends CommitYuYueSeecarOrderAcitvity {
    @Override
    void configureViews() {
        // Car, color, category, purchase-time and mileage rows are hidden, and submitOrder checks
        // none of them.
        carLayout.setVisibility(View.GONE);
        colorLayout.setVisibility(View.GONE);
        catLayout.setVisibility(View.GONE);
        buyTimeLayout.setVisibility(View.GONE);
        mileageLayout.setVisibility(View.GONE);
        phoneTv.setText(UserUtil.getPhone(getContext()));
        submitTv.setText("确认预约");
    }

    public static void start(Context context,String id,String org_id) {
        Intent intent = new Intent(context, YuyueNotcarOrderActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("org_id",org_id);
        context.startActivity(intent);
    }


    public static void startForResult(Activity activity, String id, String org_id,int request) {
        Intent intent = new Intent(activity, YuyueNotcarOrderActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("org_id",org_id);
        activity.startActivityForResult(intent,request);
    }
    @Override
    public void submitOrder() {

        showLoadingDialog();
        // No field is validated here; the management type is the only value this class sets before
        // posting.
        postBuilder.setManagement_type("非车服务");
        postBuilder.postCustomerYuyuecar(new ResultListener() {
            @Override
            public void onValue(Object obj) {
                dismissLoadingDialog();
                ToastUtil.show(getContext(), "成功");
                // RESULT_OK lets a startForResult caller tell a completed booking from a back
                // press, which yields RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onText(String errMsg) {
                dismissLoadingDialog();
                // The server's error text is shown and the form stays open for another try.
                ToastUtil.show(getContext(), errMsg);
            }

            @Override
            public void onFailure(String action) {

            }
        });

    }
}
