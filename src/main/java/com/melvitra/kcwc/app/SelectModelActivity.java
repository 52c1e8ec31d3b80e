package com.melvitra.kcwc.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melvitra.kcwc.driving.please.CompilePleasePlayActivity;
import com.melvitra.kcwc.driving.please.SponsorPleasePlayActivity;
import com.melvitra.kcwc.me.exhibition.CompileStoreExhibitionActivity;
import com.melvitra.kcwc.me.exhibition.SponsorStoreExhibitionActivity;
import com.melvitra.kcwc.me.patnewcar.PublishNewCarActivity;
import com.melvitra.kcwc.me.storebelow.CompileStoreBelowActivity;
import com.melvitra.kcwc.me.storebelow.SponsorStoreBelowActivity;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.util.TextUtil;

import java.util.List;

/**
 * 选择车型: the last step of the brand, series and model picker. It lists the models of the series
 * given by the "id" extra ("data" the brand name, "data2" the series name, "id2" the brand id),
 * with "不限车型" first. The pick is stored in the app values ("id" the model, "carid" the series,
 * "mFirmId" the brand, "name" the full name) and the screen named by the app value "SponsorPlease"
 * is brought back on top.
 */
public class SelectModelActivity extends CarPickerActivity {

    private int seriesId;
    private int brandId;
    private String brandName;
    private String seriesName;

    @Override
    void readExtras(Intent intent) {
        seriesId = intent.getIntExtra("id", -1);
        brandId = intent.getIntExtra("id2", -1);
        brandName = intent.getStringExtra("data");
        seriesName = intent.getStringExtra("data2");
    }

    @Override
    void load(String token) {
        presenter.getCarBySeries(seriesId + "", token);
    }

    @Override
    public void showData(List<CarBean> models) {
        CarBean any = new CarBean();
        any.id = 0;
        any.name = "不限车型";
        models.add(0, any);
        super.showData(models);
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
}
