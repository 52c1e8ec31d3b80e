/*
 * Shows the car series of the brand whose id arrives in the launch intent, and routes a tapped
 * series either forward to a model picker or back to a screen chosen by the global "SponsorPlease"
 * value. onCreate reads the "id", "data" and "type" extras. setUpViews attaches a CarDataPresenter
 * and requests the series for brandId. The presenter returns results through showData into
 * showSeriesList, which builds the list adapter. onItemClick opens launchTargetActivity for the id
 * 0 entry and SelectModelActivity for any other entry.
 */
package com.melvitra.kcwc.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.driving.please.CompilePleasePlayActivity;
import com.melvitra.kcwc.driving.please.SponsorPleasePlayActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.exhibition.CompileStoreExhibitionActivity;
import com.melvitra.kcwc.me.exhibition.SponsorStoreExhibitionActivity;
import com.melvitra.kcwc.me.patnewcar.PublishNewCarActivity;
import com.melvitra.kcwc.me.storebelow.CompileStoreBelowActivity;
import com.melvitra.kcwc.me.storebelow.SponsorStoreBelowActivity;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.presenter.CarDataPresenter;
import com.melvitra.kcwc.mvp.view.CarDataView;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择车系
 */

public class SelectSeriesActivity extends BaseActivity
		implements AdapterView.OnItemClickListener, CarDataView {

	private ListView listView;
	private CommonListAdapter<CarBean> adapter;
	private CarDataPresenter presenter;
	/**
	 * Set to -1 when the intent has no "id" extra; it is sent as a string, for example 12 becomes
	 * "12".
	 */
	private int brandId;
	/**
	 * Holds the intent's "data" extra with a space appended, so "X" becomes "X " and a missing
	 * extra becomes "null ". A tapped item's non-empty factoryName replaces it.
	 */
	private String displayName;
	String vehicleType;

	@Override
	public void showData(Object arg) {
		// Unchecked cast: the presenter must deliver a List<CarBean>, or the list code fails with
		// a ClassCastException.
		showSeriesList((List<CarBean>) arg);
	}

	@Override
	protected void titleBarCallback(ImageButton titleBack, FunctionView titleRight,
			TextView titleText) {
		backEvent(titleBack);
		titleText.setText(R.string.select_series);
		titleText.setTextColor(mRes.getColor(R.color.text_color12));
	}

	@Override
	protected void setUpViews() {
		vehicleType = getIntent().getStringExtra("type");
		listView = (ListView) findViewById(R.id.list);
		presenter = new CarDataPresenter();
		presenter.attachView(this);
		presenter.getSeriesByBrand(brandId + "", UserUtil.getToken(mContext), vehicleType);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		brandId = getIntent().getIntExtra("id", -1);
		displayName = getIntent().getStringExtra("data") + " ";
		vehicleType = getIntent().getStringExtra("type");
		setContentView(R.layout.activity_model_list);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the adapter, so position 0 can be the id 0 entry that showSeriesList
		// inserts.
		CarBean carBean = (CarBean) parent.getAdapter().getItem(position);
		// An empty or null factoryName keeps the previous display name, so the name never becomes
		// blank here.
		displayName = TextUtils.isEmpty(carBean.factoryName) ? displayName : carBean.factoryName;
		// 不限车款
		if (carBean.id == 0) { // 跳转界面

			launchTargetActivity(carBean);
		} else {
			// The chosen car id is also stored globally before the model picker opens.
			KPlayCarApp.setValue("carid", carBean.id);
			Map<String, Serializable> extra = new HashMap<>();
			extra.put("id", carBean.id);
			extra.put("data", displayName);
			extra.put("data2", carBean.name);
			Logger.debug("-----------vehicle_type------------" + vehicleType);
			extra.put("id2", brandId);
			// A missing type is forwarded as "car".
			extra.put("type", vehicleType == null ? "car" : vehicleType);
			ToastUtil.startActivity(this, extra, SelectModelActivity.class);
		}
	}

	/**
	 * Chooses the target screen by comparing the global "SponsorPlease" string with seven class
	 * names. Only those names produce an intent, so the caller must have stored one of them. The
	 * item and brand ids are also stored globally.
	 */
	private void launchTargetActivity(CarBean item) {
		Intent intent = null;
		String sponsor_please = (String) KPlayCarApp.getValue("SponsorPlease");
		if (TextUtil.isValidText(sponsor_please)) {
			KPlayCarApp.setValue("id", item.id);
			KPlayCarApp.setValue("carid", item.id);
			KPlayCarApp.setValue("mFirmId", brandId);
			if (sponsor_please.equals("SponsorStoreBelowActivity")) {

				intent = new Intent(this, SponsorStoreBelowActivity.class);

			} else if (sponsor_please.equals("SponsorStoreExhibitionActivity")) {
				intent = new Intent(this, SponsorStoreExhibitionActivity.class);

			} else if (sponsor_please.equals("CompileStoreBelowActivity")) {
				intent = new Intent(this, CompileStoreBelowActivity.class);

			} else if (sponsor_please.equals("CompileStoreExhibitionActivity")) {
				intent = new Intent(this, CompileStoreExhibitionActivity.class);

			} else if (sponsor_please.equals("SponsorPleasePlayActivity")) {
				intent = new Intent(this, SponsorPleasePlayActivity.class);

			} else if (sponsor_please.equals("CompilePleasePlayActivity")) {
				intent = new Intent(this, CompilePleasePlayActivity.class);

			} else if (sponsor_please.equals("PublishNewCarActivity")) { // 发布新车
				intent = new Intent(this, PublishNewCarActivity.class);


			}
		}
		if (item.id == 0) {
			KPlayCarApp.setValue("name", displayName);
		} else {
			KPlayCarApp.setValue("name", displayName);

		}


		// With FLAG_ACTIVITY_CLEAR_TOP, an instance of the target already in the task is brought
		// forward and the activities above it are closed, which returns the user to the screen
		// that asked for the series.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("id", item.id);
		// The type comes from the item's vehicle_type, not from this activity's vehicleType field.
		intent.putExtra("type", item.vehicle_type);
		intent.putExtra("data", displayName);
		intent.putExtra("name", displayName);
		intent.putExtra("seriesname", "");
		intent.putExtra(" manufacturername", displayName);
		intent.putExtra("id", item.id);
		intent.putExtra("carid", item.id);
		intent.putExtra("mFirmId", brandId);


		startActivity(intent);

	}


	@Override
	public void setLoadingIndicator(boolean active) {
		showLoadingIndicator(active);
	}

	@Override
	public void showLoadingTasksError() {
		dismissLoadingDialog();
	}

	@Override
	public Context getContext() {
		return mContext;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// presenter is still null if the activity is destroyed before setUpViews has run.
		if (presenter != null) {
			presenter.detachView();
		}
	}

	public void showSeriesList(List<CarBean> list) {

		// The flag is read when the data arrives rather than at launch, so the extra entry follows
		// its current value.
		String sponsor_please = (String) KPlayCarApp.getValue("SponsorPlease");
		if (sponsor_please != null && sponsor_please.equals("PublishNewCarActivity")) {
			//不限车系
			CarBean carBean = new CarBean();
			carBean.name = "不限车系";
			carBean.id = 0;
			// Inserting at index 0 changes the presenter's list in place and makes the id 0 entry
			// the first row, which onItemClick then sends to launchTargetActivity.
			list.add(0, carBean);

		}
		// Each delivery builds a new adapter that replaces the previous one.
		adapter = new CommonListAdapter<CarBean>(mContext, list, R.layout.select_model_item) {
			@Override
			public void convert(CommonListAdapter.ViewHolder2 holder, CarBean carBean) {
				TextView name = (TextView) holder.findView(R.id.name);
				name.setText(carBean.name);
			}
		};
		listView.setAdapter(adapter);
	}
}
