/*
 * Hosts the store confirmation screen: initViews places a new PunchStoreConfirmFrag into the
 * layout's fragment container. startWithSnNum is the entry point, passing the serial number as the
 * "snnum" extra for the hosted screen to read from the activity intent.
 */
package com.melvitra.kcwc.punch.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.databinding.PunchShareBinding;
import com.melvitra.kcwc.punch.frag.PunchStoreConfirmFrag;

public class PunchStoreConfirmActivity extends DbBaseActivity<PunchShareBinding> {

    private String snNum = "";

    @Override protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_punchshare;
    }

    @Override protected void initViews(Bundle savedInstanceState) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps out whatever fragment the container already holds, so a recreated activity
        // ends up with one fresh fragment rather than a restored one plus a new one.
        transaction.replace(R.id.fragment_punchshareFl ,new PunchStoreConfirmFrag());
        transaction.commit();
    }

    @Override protected void initMorePointActiondata() {
    }

    @Override protected void deleteAction(int id) {
    }

    public static void startWithSnNum(Context activity, String snNum) {
        Intent mIntent = new Intent(activity, PunchStoreConfirmActivity.class);
        mIntent.putExtra("snnum", snNum);
        activity.startActivity(mIntent);
    }
}
