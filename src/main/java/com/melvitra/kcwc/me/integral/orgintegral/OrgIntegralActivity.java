package com.melvitra.kcwc.me.integral.orgintegral;

import android.content.Intent;

import com.melvitra.kcwc.me.integral.IntegralActivity;
import com.melvitra.kcwc.mvp.model.OrgIntegralListBean;

/**
 * A store's points account (StoreManagerHomeActivity passes the store id as the String extra
 * "id"): its balance and trade log; a row opens the trade's detail and the action button publishes
 * a points purchase against the balance.
 */
public class OrgIntegralActivity extends IntegralActivity {

    @Override
    protected void readExtras(Intent intent) {
        super.readExtras(intent);
        type = 2;
    }

    @Override
    protected String actionText() {
        return "发布收购";
    }

    @Override
    protected void onAction() {
        Intent intent = new Intent(this, OrgPublishPurchaseActivity.class);
        intent.putExtra("data", balance);
        startActivity(intent);
    }

    @Override
    protected void onItemClick(OrgIntegralListBean.Item item) {
        Intent intent = new Intent(this, TransactionRecordActivity.class);
        intent.putExtra("id", item.orderNo);
        intent.putExtra("data", item.pay);
        startActivity(intent);
    }
}
