package com.melvitra.kcwc.imui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.util.ToastUtil;

/**
 * Summary: 销售预约看车
 */
public class SaleYuyueSeecarOrderActivity extends CommitYuYueSeecarOrderAcitvity {


    @Override
    void configureViews() {
        // The phone row is hidden on this screen, and emptied: it holds the salesperson's own number, not the
        // customer's. The remark hint becomes a single space, which replaces any earlier hint.
        phoneLayout.setVisibility(View.GONE);
        phoneTv.setText("");
        remarkEt.setHint(" ");
    }



    public static void start(Context context, String id) {
        Intent intent = new Intent(context,SaleYuyueSeecarOrderActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, String id,int requestCode){
        Intent intent = new Intent(activity, SaleYuyueSeecarOrderActivity.class);
        intent.putExtra("id",id);
        activity.startActivityForResult(intent,requestCode);
    }


    @Override
    public void submitOrder() {
        showLoadingDialog();
        // The management type is fixed to "买车" before posting, so every request from this screen
        // carries it.
        postBuilder.setManagement_type("买车");
        // "id" is the booking (or, from a chat, the car order) the form was opened for, sent as its order_id.
        postBuilder.setOrder_id(getIntent().getStringExtra("id"));
        postBuilder.postSaleYuyuecar(new ResultListener() {
            @Override
            public void onText(String s) {
                ToastUtil.show(getContext(),s);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(String s) {
            }

            @Override
            public void onValue(Object o) {
                dismissLoadingDialog();
                ToastUtil.show(getContext(),"成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
