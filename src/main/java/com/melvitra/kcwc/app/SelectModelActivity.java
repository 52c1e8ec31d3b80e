package com.melvitra.kcwc.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.melvitra.kcwc.view.FunctionView;

import java.util.List;

/**
 * 选择车型: the last step of the brand, series and model picker. It lists the models of the series
 * given by the "id" extra ("data" the brand name, "data2" the series name, "id2" the brand id),
 * with "不限车型" first. The pick is stored in the app values ("id" the model, "carid" the series,
 * "mFirmId" the brand, "name" the full name) and the screen named by the app value "SponsorPlease"
 * is brought back on top.
 */
public class SelectModelActivity extends BaseActivity implements AdapterView.OnItemClickListener, CarDataView {

    private ListView listView;
    private CarDataPresenter presenter;
    private int seriesId;
    private int brandId;
    private String brandName;
    private String seriesName;

    @Override
    protected void titleBarCallback(ImageButton titleBack, FunctionView titleRight, TextView titleText) {
        backEvent(titleBack);
        if (titleText != null) {
            titleText.setText(R.string.select_model);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        seriesId = intent.getIntExtra("id", -1);
        brandId = intent.getIntExtra("id2", -1);
        brandName = intent.getStringExtra("data");
        seriesName = intent.getStringExtra("data2");
        setContentView(R.layout.activity_model_list);
    }

    @Override
    protected void setUpViews() {
        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(this);
        presenter = new CarDataPresenter();
        presenter.attachView(this);
        presenter.getCarBySeries(seriesId + "", UserUtil.getToken(mContext));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void showData(Object data) {
        List<CarBean> models = (List<CarBean>) data;
        CarBean any = new CarBean();
        any.id = 0;
        any.name = "不限车型";
        models.add(0, any);
        listView.setAdapter(new CommonListAdapter<CarBean>(mContext, R.layout.select_model_item, models) {
            @Override
            public void convert(ViewHolder2 holder, CarBean item) {
                holder.setText3(R.id.name, item.name);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarBean model = (CarBean) parent.getAdapter().getItem(position);
        String name = (TextUtil.isValidText(brandName) ? brandName.trim() + " " : "")
                + (TextUtil.isValidText(seriesName) ? seriesName.trim() : "");
        if (model.id != 0) {
            name = name + " " + model.name;
        }
        KPlayCarApp.setValue("id", model.id == 0 ? seriesId : model.id);
        KPlayCarApp.setValue("carid", seriesId);
        KPlayCarApp.setValue("mFirmId", brandId);
        KPlayCarApp.setValue("name", name.trim());

        Class<?> target = targetOf((String) KPlayCarApp.getValue("SponsorPlease"));
        if (target == null) {
            finish();
            return;
        }
        Intent intent = new Intent(this, target);
        // Returns to the screen that started the pick and closes the pickers above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("id", model.id);
        intent.putExtra("carid", seriesId);
        intent.putExtra("mFirmId", brandId);
        intent.putExtra("name", name.trim());
        intent.putExtra("type", model.vehicle_type);
        startActivity(intent);
        finish();
    }

    private Class<?> targetOf(String sponsor) {
        if (!TextUtil.isValidText(sponsor)) {
            return null;
        }
        switch (sponsor) {
            case "SponsorStoreBelowActivity":
                return SponsorStoreBelowActivity.class;
            case "SponsorStoreExhibitionActivity":
                return SponsorStoreExhibitionActivity.class;
            case "CompileStoreBelowActivity":
                return CompileStoreBelowActivity.class;
            case "CompileStoreExhibitionActivity":
                return CompileStoreExhibitionActivity.class;
            case "SponsorPleasePlayActivity":
                return SponsorPleasePlayActivity.class;
            case "CompilePleasePlayActivity":
                return CompilePleasePlayActivity.class;
            case "PublishNewCarActivity":
                return PublishNewCarActivity.class;
            default:
                return null;
        }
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
    protected void onDestroy() {
        super.onDestroy();
        destoryPresenter(presenter);
    }
}
