/*
 * Lets the user pick an exterior colour and an interior colour for a car, a car series or a
 * category, then hands the picks back to the screen that opened it. setUpViews reads the id, the
 * series and category flags and any earlier picks from the launching intent, and asks the
 * presenter for both colour lists. The lists arrive in showOutLook and showInLook. Each one marks
 * the earlier pick, binds an adapter and tracks taps in the shared selectedOutColor and
 * selectedInColor fields. The save button returns those fields under the same "data" and "data2"
 * keys they came in on.
 */
package com.melvitra.kcwc.seecar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.CarColor;
import com.melvitra.kcwc.mvp.presenter.SeeCarColorPresenter;
import com.melvitra.kcwc.mvp.view.SeecarColorView;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.List;

/**
 * @Description :外观/内饰颜色选择
 */
public class SeeCarColorActivity extends BaseActivity implements SeecarColorView {

    private TextView closeButton, saveButton;

    private ListView outListView, inListView;

    private Intent intent;
    /**
     * 车系或车款ID
     */
    private int carId;
    /**
     * 是否是车系
     */
    private boolean isSeries;

    private SeeCarColorPresenter presenter;
    private List<CarColor> outColors, inColors;

    private CarColor selectedInColor, selectedOutColor;

    private CommonListAdapter<CarColor> outAdapter, inAdapter;
    private TextView title1TextView,title2TextView;
    /**
     * Type strings sent to the presenter with the id. Series lookups use carSeriesKey, while
     * single-car and category lookups both use carKey.
     */
    private final String carSeriesKey = "car_series";
    private final String carKey = "car";

    /**
     * 是否是分类
     */
    private boolean isCategory;

    /**
     * Only the layout is set here; views are looked up and requests started in setUpViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seecarcolor);
    }

    @Override
    protected void setUpViews() {
        closeButton = (TextView) findViewById(R.id.seecarcolor_closebtn);
        saveButton = (TextView) findViewById(R.id.seecarcolor_savebtn);
        outListView = (ListView) findViewById(R.id.seecarcolor_outlv);
        inListView = (ListView) findViewById(R.id.seecarcolor_inlv);
        title1TextView = (TextView) findViewById(R.id.carcolor_titleTV1);
        title2TextView = (TextView) findViewById(R.id.carcolor_titleTV2);

        closeButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        intent = getIntent();
        // A missing id falls back to 0, and requests are still sent with "0".
        carId = intent.getIntExtra("id", 0);
        isSeries = intent.getBooleanExtra("type", false);
        isCategory =  intent.getBooleanExtra("key_category",false);

        // "data" carries the interior pick and "data2" the exterior pick. Either may be absent
        // (null), and then no row of that list starts selected.
        selectedInColor = intent.getParcelableExtra("data");
        selectedOutColor = intent.getParcelableExtra("data2");

        presenter = new SeeCarColorPresenter();
        presenter.attachView(this);

        // 分类的时候特殊处理
        if (isCategory) {
            // In category mode both requests go through the moto methods and always use carKey,
            // whatever isSeries says. The interior list is still requested but hidden. The early
            // return skips the car requests below.
            presenter.getMotoOutLookColors(carId + "", carKey);
            presenter.geMotoInLookColors(carId + "", carKey);
            title1TextView.setText("整体");
            title2TextView.setText("局部");
            title2TextView.setVisibility(View.GONE);
            inListView.setVisibility(View.GONE);
            return;
        }
        // The id goes to the presenter as a string, for example 42 becomes "42".
        if (isSeries) {
            presenter.getCarOutLookColors(carId + "", carSeriesKey);
            presenter.getCarInLookColors(carId + "", carSeriesKey);
        } else {
            presenter.getCarOutLookColors(carId + "", carKey);
            presenter.getCarInLookColors(carId + "", carKey);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.seecarcolor_closebtn:
                finish();
                break;
            case R.id.seecarcolor_savebtn:
                // This local intent shadows the field. Only picks that are non-null are added, so
                // the caller must allow for either extra being missing.
                Intent intent = new Intent();

                if (selectedInColor != null) {
                    intent.putExtra("data", selectedInColor);
                }
                if (selectedOutColor != null) {
                    intent.putExtra("data2", selectedOutColor);
                }

                // RESULT_OK is sent even when nothing is picked. The close button finishes without
                // setResult, so the caller gets Android's default RESULT_CANCELED.
                setResult(Activity.RESULT_OK, intent);
                finish();

                break;
        }
    }

    @Override
    public void showOutLook(List<CarColor> colors) {
        // Kept in a field because the tap listener marks this same list again.
        outColors = colors;
        if (selectedOutColor != null) {
            markSelected(outColors, selectedOutColor);
        }
        outAdapter = new CommonListAdapter<CarColor>(getContext(), R.layout.listitem_seecar_color, outColors) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 helper, CarColor item) {
                ImageView colorImage = (ImageView) helper.findView(R.id.seecar_colorpicIv);
                ImageView checkStatusImage = (ImageView) helper.findView(R.id.seecar_checkstatusIv);
                TextView colorName = (TextView) helper.findView(R.id.seecar_colornametv);
                // The colour value is a comma-separated string. Its parts are drawn as a 15x15
                // gradient, with style_bg4 as the fallback colour.
                colorImage.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(SeeCarColorActivity.this.getContext(), item.value.split(","), 15, 15, R.color.style_bg4, 1));
                if (item.isSelected) {
                    checkStatusImage.setVisibility(View.VISIBLE);
                    colorName.setTextColor(SeeCarColorActivity.this.mRes.getColor(R.color.text_color34));
                }else{
                    // INVISIBLE rather than GONE keeps the check mark's space, so rows stay
                    // aligned whether or not they are selected.
                    checkStatusImage.setVisibility(View.INVISIBLE);
                    colorName.setTextColor(SeeCarColorActivity.this.mRes.getColor(R.color.text_color3));
                }
                colorName.setText(item.name);
            }
        };
        outListView.setAdapter(outAdapter);
        // Called after setAdapter so the list's rows exist when it runs.
        ViewUtil.setListViewHeightBasedOnChildren(outListView);
        outListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap replaces the pick, and markSelected clears every other row.
                // notifyDataSetChanged redraws the rows so the check mark moves.
                CarColor color = (CarColor) parent.getAdapter().getItem(position);
                selectedOutColor = color;
                markSelected(outColors, color);
                outAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 标记选中状态
     */
    protected void markSelected(List<CarColor> list, CarColor selected) {
        for (CarColor color : list) {
            if (color.id == selected.id) {
                color.isSelected = true;
            } else {
                color.isSelected = false;
            }
        }
    }

    @Override
    public void showInLook(List<CarColor> colors) {
        // Mirrors showOutLook for the interior list, using selectedInColor, which is returned
        // under "data".
        inColors = colors;
        if (selectedInColor != null) {
            markSelected(inColors, selectedInColor);
        }
        inAdapter = new CommonListAdapter<CarColor>(getContext(), R.layout.listitem_seecar_color, inColors) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 helper, CarColor item) {
                ImageView colorImage = (ImageView) helper.findView(R.id.seecar_colorpicIv);
                ImageView checkStatusImage = (ImageView) helper.findView(R.id.seecar_checkstatusIv);
                TextView colorName = (TextView) helper.findView(R.id.seecar_colornametv);
                colorImage.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(SeeCarColorActivity.this.getContext(), item.value.split(","), 15, 15, R.color.style_bg4, 1));
                if (item.isSelected) {
                    checkStatusImage.setVisibility(View.VISIBLE);
                    colorName.setTextColor(SeeCarColorActivity.this.mRes.getColor(R.color.text_color34));
                }else{
                    checkStatusImage.setVisibility(View.INVISIBLE);
                    colorName.setTextColor(SeeCarColorActivity.this.mRes.getColor(R.color.text_color3));
                }
                colorName.setText(item.name);
            }
        };
        inListView.setAdapter(inAdapter);
        ViewUtil.setListViewHeightBasedOnChildren(inListView);
        inListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CarColor color = (CarColor) parent.getAdapter().getItem(position);
                // Interior picks go to selectedInColor, which save returns under "data".
                selectedInColor = color;
                markSelected(inColors,color);
                inAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Neither loading nor error callbacks show anything on this screen.
     */
    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        // The activity itself serves as the view's context, and the adapters use it too.
        return this;
    }

    @Override
    public void onDestroy() {
        // Null if setUpViews never ran; the presenter is detached before the base class is torn
        // down.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    protected void titleBarCallback(ImageButton mLeftImgBtn, FunctionView mRightImgBtn, TextView mTitleTxtView) {

    }

}
