/*
 * Lets the user pick a road-book merchant from a list passed in by the caller, and broadcasts the
 * choice. startWithStores sends the list as the "data" extra, and setUpViews reads it back, puts
 * an extra entry with id 0 at the top, and binds the result to a RecyclerView. Tapping a row
 * publishes that OrgBean on RxBus under this class's simple name and closes the screen, so
 * listeners must subscribe with that same key.
 */
package com.melvitra.kcwc.punch.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.punch.mvp.PunchcostBean;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

public class SelectRoadStoreActivity extends BaseActivity {


	/**
	 * Backing list for the adapter; the adapter is built over this same instance, so its contents
	 * are exactly the rows shown.
	 */
	private ArrayList<PunchcostBean.OrgBean> stores = new ArrayList<PunchcostBean.OrgBean>();
	private TextView titleText;
	private Intent intent;
	private RecyclerView storeListView;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_roadstore);
	}


	private CommonAdapter adapter;

	@Override protected void setUpViews() {

		findViewById(R.id.split).setVisibility(View.GONE);
		findViewById(R.id.title_bar_back).setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_bar_text);
		titleText.setText("选择路书商家");

		storeListView = (RecyclerView) findViewById(R.id.select_roadstoreRV);

		intent = getIntent();

		// Unchecked cast of the serialized extra. A missing or empty list adds nothing, leaving
		// only the synthetic entry added below.
		ArrayList<PunchcostBean.OrgBean> list = (ArrayList<PunchcostBean.OrgBean>) intent.getSerializableExtra("data");

		if (list != null && list.size() != 0) {
			stores.addAll(list);
		}

		// Synthetic row with id 0 that lets the user choose every merchant. It is inserted at
		// index 0 after the real entries, so it comes first even when no list was passed.
		PunchcostBean.OrgBean allbean = new PunchcostBean.OrgBean();
		allbean.id = 0;
		allbean.name = "全部";
		stores.add(0, allbean);


		storeListView.setLayoutManager(new LinearLayoutManager(this));

		adapter = new CommonAdapter<PunchcostBean.OrgBean>(this, R.layout.item_select_store, stores) {
			@Override public void convert(ViewHolder holder, PunchcostBean.OrgBean model) {
				holder.setText2(R.id.listview_storeNameTv, model.name);

			}
		};
		storeListView.setAdapter(adapter);
		adapter.setItemListener(new ItemEventListener<PunchcostBean.OrgBean>() {
							@Override public void onItemClick(ViewGroup parent, View v, PunchcostBean.OrgBean model, int position) {
								RxBus.getInstance().dispatchEvent(SelectRoadStoreActivity.class.getSimpleName(), model);
								finish();

							}

							@Override public boolean onItemLongClick(ViewGroup parent, View v, PunchcostBean.OrgBean model, int position) {
								return false;
							}
						}
		);
	}

	@Override protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn, TextView rightBtn2) {

	}


	@Override public void onClick(View v) {
		switch (v.getId()) {

			case R.id.title_bar_back:
				finish();
				break;
		}
	}


	public static void startWithStores(Context activity, ArrayList<PunchcostBean.OrgBean> stores) {
		Intent mIntent = new Intent(activity, SelectRoadStoreActivity.class);
		mIntent.putExtra("data", stores);
		activity.startActivity(mIntent);
	}
}
