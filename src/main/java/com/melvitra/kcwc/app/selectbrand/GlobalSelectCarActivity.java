/*
 * Shows the car models of one series chosen on the previous page and returns the picked model to
 * the caller. start packs brand, series and a filter bundle into the intent, and readIntent
 * unpacks them before the base onCreate runs. setUpViews then asks CarDataPresenter for the
 * series' models, and the reply comes back through showData into populateModels. A tap on a row
 * puts brand, series and model into a result intent built by SelectBrandIntentBuilder and closes
 * the page. The filter flags decide which sale statuses are requested and whether a leading
 * no-limit row is added.
 */
package com.melvitra.kcwc.app.selectbrand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.presenter.CarDataPresenter;
import com.melvitra.kcwc.mvp.view.CarDataView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.List;

/**
 * 全局选择车辆页面
 */
public class GlobalSelectCarActivity extends BaseActivity implements AdapterView.OnItemClickListener, CarDataView {



    @Override
    public void showData(Object data) {
        // The untyped reply is cast unchecked to a list of CarBean; populateModels then inserts
        // into this very list.
        populateModels((List<CarBean>) data);
    }
    /**
     * 车型列表
     */
    private ListView listView;
    private CommonListAdapter<CarBean> adapter;

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn, TextView titleTv) {
        backEvent(leftBtn);

        titleTv.setText(R.string.select_model);
    }

    @Override
    protected void setUpViews() {
        listView = (ListView) findViewById(R.id.list);
        presenter = new CarDataPresenter();
        presenter.attachView(this);
        // The presenter is attached before the query because its reply is delivered through this
        // activity's CarDataView methods; the series id is sent as a string.
        presenter.getCarBySeries(seriesId + "", orgId, getSaleStatusCodes(), UserUtil.getToken(mContext));
        listView.setOnItemClickListener(this);
    }

    /**
     * Turns three sale-status bits of filterFlags into a comma list: 0x40 gives 1, 0x400 gives 2
     * and 0x4000 gives 3. For flags 0x4400 the builder holds "2,3," and the trailing comma is cut
     * to give "2,3". With none of the bits set, the default "1,2" is sent.
     */
    private String getSaleStatusCodes() {

        StringBuilder sb = new StringBuilder();
        if ((filterFlags & 0x40) != 0) {// 在售
            sb.append("1");
            sb.append(",");
        }
        if ((filterFlags & 0x400) != 0) {// 预售
            sb.append("2");
            sb.append(",");
        }
        if ((filterFlags & 0x4000) != 0) {// 停售
            sb.append("3");
            sb.append(",");
        }

        if (sb.length() == 0) {
            return "1,2";
        } else {
            return sb.substring(0, sb.length() - 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the fields used by setUpViews and the title callback are
        // already filled if the base class calls them from its own onCreate.
        readIntent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_list);
    }

    private void readIntent() {
        Intent intent = getIntent();

        extraData = GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(intent);
        filterFlags = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getLevel(extraData);
        orgId = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getOrgId(extraData);
        category = intent.getIntExtra("key_category", 0);
        selectedBrand = (Brand) intent.getParcelableExtra("key_selected_brand");
        selectedSeries = (CarBean) intent.getParcelableExtra("key_selected_series");
        // Brand and series must both be in the intent, as start puts them; if either is missing,
        // these dereferences throw.
        brandId = selectedBrand.brandId;
        seriesId = selectedSeries.seriesId;

        // Bit 0x4 of the flags becomes 1 or 0. For flags 0x46 the result is 1, so populateModels
        // adds the no-limit row.
        unlimitedFlag = (filterFlags & 4) >> 2;

    }

    int orgId;
    int category;
    int filterFlags;
    private int unlimitedFlag;
    Bundle extraData;
    Brand selectedBrand;
    CarBean selectedSeries;

    private CarDataPresenter presenter;
    private int brandId, seriesId;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        CarBean item = (CarBean) adapterView.getAdapter().getItem(i);

        // Model rows from the server are labelled with the brand name of the earlier selection
        // before they are returned.
        item.brandName = selectedBrand.brandName;

        setResult(Activity.RESULT_OK, new GlobalSelectBrandActivity.SelectBrandIntentBuilder(this)
                .addBrand(selectedBrand)
                .setSelectedSeries(selectedSeries)
                .setSelectedCar(item)
                .buildResultIntent());

        finish();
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
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public void populateModels(List<CarBean> models) {
        getIntent();

        // The placeholder row has id 0 and borrows the series and brand ids from the selection, so
        // the caller still gets a brand/series pair with no specific model. Its factoryName is the
        // brand name, and it is inserted at index 0 of the list the presenter delivered.
        if (unlimitedFlag == 1) {// 显示不限车型
            Log.e("TAG", "showData: 不限车型");
            CarBean carBeanByName = new CarBean();
            carBeanByName.name = "不限车型";
            carBeanByName.id = 0;
            carBeanByName.seriesName = selectedSeries.seriesName;
            carBeanByName.factoryName = selectedBrand.brandName;
            carBeanByName.carSeriesId = seriesId;
            carBeanByName.brandId = brandId;
            models.add(0, carBeanByName);
        }

        // A new adapter is made for every reply, and each row shows only the model name.
        adapter = new CommonListAdapter<CarBean>(mContext, models, R.layout.select_model_item) {
            @Override
            public void convert(ViewHolder2 viewHolder, CarBean model) {
                TextView name = (TextView) viewHolder.findView(R.id.name);
                name.setText(model.name);
            }
        };

        listView.setAdapter(adapter);
    }

    /**
     * 选择车辆的页面.
     *
     * @param activity 调用的页面(activity实例)
     * @param bundle   携带的附加参数
     */
    public static void start(Activity activity, Brand brand, CarBean series, Bundle bundle) {
        Intent intent = new Intent(activity, GlobalSelectCarActivity.class);
        intent.putExtra("key_selected_brand", brand);
        // The cast selects the Parcelable overload of putExtra, matching the getParcelableExtra
        // read in readIntent.
        intent.putExtra("key_selected_series", (Parcelable) series);

        intent.putExtra("data", bundle);

        // 3500 is the request code the calling page uses to recognise this page's result.
        activity.startActivityForResult(intent, 3500);
    }
}
