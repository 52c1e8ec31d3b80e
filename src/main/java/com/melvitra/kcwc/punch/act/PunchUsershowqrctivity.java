/*
 * Hosts the screen where the user shows a QR code: initViews places a new PunchUserShowcQRFrag in
 * the container. start packs the serial number, amount and punch id as the "snnum", "price" and
 * "id" extras, all as text.
 */
package com.melvitra.kcwc.punch.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.databinding.PunchBinding;
import com.melvitra.kcwc.punch.frag.PunchUserShowcQRFrag;
import com.melvitra.kcwc.punch.mvp.PunchStoreBean;

import java.util.ArrayList;

/**
 *  用户显示二维码页面
 */
public class PunchUsershowqrctivity extends DbBaseActivity<PunchBinding>{

	@Override protected int getLayoutId(Bundle savedInstanceState) {
		return R.layout.activity_punch;
	}

	@Override protected void initViews(Bundle savedInstanceState) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.puncheFL ,new PunchUserShowcQRFrag());
		transaction.commit();

	}

	@Override protected void initMorePointActiondata() {

	}

	@Override protected void deleteAction(int id) {

	}

	private ArrayList<PunchStoreBean> stores = new ArrayList<PunchStoreBean>();
	/**
	 * Empties the local store list before the base class tears the activity down.
	 */
	@Override protected void onDestroy() {
		stores.clear();
		super.onDestroy();
	}
	/**
	 * PunchCostFrag calls this after a cost confirmation succeeds, passing the amount exactly as
	 * it was typed rather than as a number.
	 */
	public static void start(Context activity,String snNum,String amount, String punchid) {
		Intent mIntent = new Intent(activity, PunchUsershowqrctivity.class);
		mIntent.putExtra("snnum", snNum);
		mIntent.putExtra("price", amount);
		mIntent.putExtra("id", punchid);
		activity.startActivity(mIntent);
	}
}
