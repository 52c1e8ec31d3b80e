/*
 * Lists the colours of one car or motorcycle series as rows with a gradient swatch, a check mark
 * and a name, and returns the tapped colour to the caller. onCreate reads the extras. setUpViews
 * builds the adapter over the shared colors list, then asks SeeCarColorPresenter for the colour
 * set that colorType picks. The presenter answers through showInLook or showOutLook, and both
 * rebuild colors through showColors. The adapter is built before the request is sent, because
 * showColors notifies it.
 */
package com.melvitra.kcwc.see;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.PresenterListActivity;
import com.melvitra.kcwc.mvp.model.CarColor;
import com.melvitra.kcwc.mvp.presenter.SeeCarColorPresenter;
import com.melvitra.kcwc.mvp.view.SeecarColorView;
import com.melvitra.kcwc.util.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one colour of a car series to filter its pictures by. Extras: "id" the series id, "type"
 * 1 car exterior, 2 car interior, 3 moto whole, 4 moto detail, "data2" the colour id chosen now.
 * The chosen CarColor goes back as RESULT_OK under "data"; the first row, "全部", has id 0 and
 * clears the filter.
 */
public class ColorCategoryActivity extends PresenterListActivity<SeeCarColorPresenter> implements SeecarColorView {

    /**
     * A fixed second argument passed to each of the four colour requests below.
     */
    private static final String SERIES_KEY = "car_series";

    private int seriesId;
    private int colorType;
    /**
     * Colour id from "data2", compared as a string with each row's id; when it is null it counts
     * as "0", so the 全部 row is checked.
     */
    private String currentColorId;
    /**
     * The adapter reads this list directly, so showColors refills it in place and never replaces
     * it.
     */
    private final List<CarColor> colors = new ArrayList<>();
    private CommonListAdapter<CarColor> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        seriesId = intent.getIntExtra("id", 0);
        colorType = intent.getIntExtra("type", 1);
        currentColorId = intent.getStringExtra("data2");
        setContentView(R.layout.activity_color_category);
    }

    @Override
    protected String titleText() {
        // Types 2 and 4, car and moto interior, get the interior title; 1, 3 and any other value
        // get the exterior title.
        return colorType == 2 || colorType == 4 ? "内饰颜色" : "外观颜色";
    }

    @Override
    protected void setUpViews() {
        ListView listView = (ListView) findViewById(R.id.color_list);
        adapter = new CommonListAdapter<CarColor>(this, R.layout.listitem_seecar_color, colors) {
            @Override
            public void convert(ViewHolder2 holder, CarColor item) {
                ImageView colorImage = (ImageView) holder.findView(R.id.seecar_colorpicIv);
                // value holds comma-separated colour values; a null or empty value hides the
                // swatch, as for the 全部 row. INVISIBLE keeps the swatch's space, so the names stay
                // lined up.
                if (item.value != null && item.value.length() > 0) {
                    colorImage.setVisibility(View.VISIBLE);
                    // Each comma-separated part is one colour of the 15 by 15 gradient bitmap; a
                    // value with two parts gives two colours.
                    colorImage.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(mContext,
                            item.value.split(","), 15, 15, R.color.style_bg4, 1));
                } else {
                    colorImage.setVisibility(View.INVISIBLE);
                }
                holder.findView(R.id.seecar_checkstatusIv).setVisibility(item.isSelected ? View.VISIBLE : View.INVISIBLE);
                holder.setText3(R.id.seecar_colornametv, item.name);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // The row object itself goes back, so picking 全部 returns id 0. putExtra only takes
                // a CarColor if it is Parcelable or Serializable.
                data.putExtra("data", (CarColor) parent.getAdapter().getItem(position));
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });

        presenter = new SeeCarColorPresenter();
        presenter.attachView(this);
        // 2 is car interior, 3 moto exterior and 4 moto interior; 1 and any unknown type fall to
        // car exterior.
        switch (colorType) {
            case 2:
                presenter.getCarInLookColors("" + seriesId, SERIES_KEY);
                break;
            case 3:
                presenter.getMotoOutLookColors("" + seriesId, SERIES_KEY);
                break;
            case 4:
                presenter.geMotoInLookColors("" + seriesId, SERIES_KEY);
                break;
            default:
                presenter.getCarOutLookColors("" + seriesId, SERIES_KEY);
                break;
        }
    }

    private void showColors(List<CarColor> list) {
        colors.clear();
        // A made-up 全部 row always heads the list, even when the request returns an empty or null
        // list.
        CarColor all = new CarColor();
        all.id = 0;
        all.name = "全部";
        all.value = "";
        colors.add(all);
        if (list != null) {
            colors.addAll(list);
        }
        for (CarColor color : colors) {
            // With currentColorId "12", only the row with id 12 is checked; with no extra, the 全部
            // row (id 0) is checked. An id that matches no row leaves every row unchecked.
            color.isSelected = ("" + color.id).equals(currentColorId == null ? "0" : currentColorId);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showInLook(List<CarColor> list) {
        showColors(list);
    }

    @Override
    public void showOutLook(List<CarColor> list) {
        showColors(list);
    }
}
