/*
 * Shows a read-only list of liked cars that is passed in whole through the intent, with no network
 * request. launch packs the list and title, onCreate unpacks the list before the layout is set,
 * and setUpViews binds one row per car and toggles the empty view. A missing list is treated as
 * empty.
 */
package com.melvitra.kcwc.seecar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.MessageIsSalerModel;
import com.melvitra.kcwc.mvp.model.MyloverCarModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * The cars a chat partner has liked ("xx的爱车"), opened from the car bar of a private chat: one
 * row a car with its series cover, title, colours and when it was liked.
 */
public class MsgLoveCarlistActivity extends BaseActivity {
    private static final String EXTRA_CARS = "data";
    private static final String EXTRA_TITLE = "title";

    private ArrayList<MessageIsSalerModel.WrapCar> cars;

    /**
     * Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the flag
     * is added only then.
     */
    public static void launch(Context context, ArrayList<MessageIsSalerModel.WrapCar> cars, String title) {
        Intent intent = new Intent(context, MsgLoveCarlistActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_CARS, cars);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView so that setUpViews already has a list. A missing extra
        // becomes an empty list, and the empty view is then shown.
        cars = getIntent().getParcelableArrayListExtra(EXTRA_CARS);
        if (cars == null) {
            cars = new ArrayList<>();
        }
        setContentView(R.layout.activity_msg_love_carlist);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        if (titleTv != null) {
            String title = getIntent().getStringExtra(EXTRA_TITLE);
            // Falls back to "爱车" when the caller passed a null or empty title.
            titleTv.setText(TextUtils.isEmpty(title) ? "爱车" : title);
        }
    }

    @Override
    protected void setUpViews() {
        ListView listView = (ListView) findViewById(R.id.love_car_list);
        findViewById(R.id.love_car_empty).setVisibility(cars.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setAdapter(new CommonListAdapter<MessageIsSalerModel.WrapCar>(this, cars, R.layout.item_msg_love_car) {
            @Override
            public void convert(ViewHolder2 holder, MessageIsSalerModel.WrapCar item) {
                MyloverCarModel.Car car = item.car;
                // An entry without a car leaves its row unbound.
                if (car == null) {
                    return;
                }
                // Uses the series title when the car has no title of its own.
                holder.setText3(R.id.love_car_title, TextUtils.isEmpty(car.title) ? car.car_series_title : car.title);
                holder.setText3(R.id.love_car_colors, colorName("外观", car.color_out) + "  " + colorName("内饰", car.color_in));
                holder.setText3(R.id.love_car_time, car.love_time);
                // The cover URL is requested at a size of 144 by 144.
                holder.loadImageSafely(R.id.love_car_cover, ImageUrlUtil.getSizedUrl(car.car_series_cover, 144, 144));
            }
        });
    }

    /**
     * Returns label, colon and colour name, with "不限" for a null colour or an empty name. For
     * example, colorName("外观", null) gives "外观:不限".
     */
    private static String colorName(String label, MyloverCarModel.Color color) {
        return label + ":" + (color == null || TextUtils.isEmpty(color.name) ? "不限" : color.name);
    }
}
