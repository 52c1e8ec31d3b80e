/*
 * Hosts PunchCostFrag in the shared punch container layout. start passes a check-in id under "id"
 * and a detail id under "data". The activity itself only attaches the fragment and clears its
 * storeList on destroy.
 */
package com.melvitra.kcwc.punch.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.databinding.PunchBinding;
import com.melvitra.kcwc.punch.frag.PunchCostFrag;
import com.melvitra.kcwc.punch.mvp.PunchStoreBean;

import java.util.ArrayList;

public class PunchCostActivity extends DbBaseActivity<PunchBinding> {
    @Override protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_punch;
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        // replace installs a new PunchCostFrag on every initViews call, swapping out any fragment
        // already in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.puncheFL, new PunchCostFrag()).commit();
    }
    private ArrayList<PunchStoreBean> storeList = new ArrayList<PunchStoreBean>();
    @Override protected void initMorePointActiondata() {

    }



    @Override protected void deleteAction(int opId) {

    }

    /**
     * The extra keys "id" and "data" carry checkInId and detailId respectively.
     */
    public static void  start(Context context, String checkInId, String detailId) {
        Intent intent = new Intent(context, PunchCostActivity.class);
        intent.putExtra("id", checkInId);
        intent.putExtra("data", detailId);
        context.startActivity(intent);
    }

    @Override protected void onDestroy() {
        storeList.clear();
        super.onDestroy();
    }
}
