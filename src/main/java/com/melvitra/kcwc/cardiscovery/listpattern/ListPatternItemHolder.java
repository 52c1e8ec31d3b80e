/*
 * A RecyclerView row that shows one CarBean: its cover image, series name, price and a tip that
 * depends on the mode, and that opens the series detail screen on tap. registerCarBinder adds a
 * binder to a MultiTypeAdapter; the binder inflates the row layout, hands the mode to each new
 * holder and calls bindCar for every bound item.
 */
package com.melvitra.kcwc.cardiscovery.listpattern;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.cardiscovery.detail.CarDiscoveryDetailActivity;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.ItemViewBinder;

public class ListPatternItemHolder extends RecyclerView.ViewHolder {

    static int layoutRes = R.layout.list_pattern_item_holder;
    @BindView(R.id.icon)
    SimpleDraweeView icon;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.guide_price_content)
    TextView guidePriceContent;
    @BindView(R.id.more_tip)
    TextView moreTip;

    /**
     * The mode is captured once for every holder this binder creates. The same adapter is returned
     * so callers can chain calls.
     */
    public static MultiTypeAdapter registerCarBinder(MultiTypeAdapter adapter, final int mode) {
        adapter.register(CarBean.class, new ItemViewBinder() {

            @Override
            protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
                bindHolder((ListPatternItemHolder) holder, (CarBean) item);
            }

            @NonNull
            @Override
            protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                return createHolder(inflater, parent);
            }

            @NonNull
            protected ListPatternItemHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                View view = inflater.inflate(ListPatternItemHolder.layoutRes, parent, false);
                return new ListPatternItemHolder(view, mode);
            }

            protected void bindHolder(@NonNull ListPatternItemHolder holder, @NonNull CarBean item) {
                holder.bindCar(item);
            }
        });
        return adapter;
    }

    public ListPatternItemHolder(View itemView, int listMode) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listMode = listMode;
        // The three text views start hidden until bindCar fills them.
        ViewUtil.setGone(carName, guidePriceContent, moreTip);
    }

    CarBean carBean;

    int listMode;

    public void bindCar(CarBean carBean) {
        // The bean is stored before the null check because the click handler reads this field, not
        // the argument. A null bean leaves the views as they were.
        this.carBean = carBean;
        if (carBean == null)
            return;
        // The cover URL is requested at a size of 270 by 203.
        icon.setImageURI(ImageUrlUtil.getResizedUrl(carBean.cover, 270, 203));
        ViewUtil.setTextShow(carName, carBean.seriesName);
        ViewUtil.setTextShow(guidePriceContent, carBean.price);
        // Mode 1 shows the match count: matchNums 3 gives "共3款符合条件". Mode 2 shows the displacement
        // only when cc parses above 0. Other modes leave the tip hidden.
        ViewUtil.setGone(moreTip);
        switch (listMode) {
            case 1:
                if (carBean.matchNums > 0) {
                    String text = "共" + carBean.matchNums + "款符合条件";
                    ViewUtil.setTextShow(moreTip, text);
                }
                break;
            case 2:
                if (ToastUtil.parseInt(carBean.cc, 0) > 0) {
                    String text = "排量：" + carBean.cc + "cc";
                    ViewUtil.setTextShow(moreTip, text);
                }
                break;
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The match list and match count go into the app-wide store under "data" and
                // "data2" before the detail screen starts with the series id.
                KPlayCarApp.putData("data", ListPatternItemHolder.this.carBean.matchingCars);
                KPlayCarApp.putData("data2", ListPatternItemHolder.this.carBean.matchNums);

                // "car" is the default; only mode 2 switches to "moto".
                String type = "car";
                switch (listMode) {
                    case 1:
                        type = "car";
                        break;
                    case 2:
                        type = "moto";
                        break;
                }

                CarDiscoveryDetailActivity.start(v.getContext(), "" + ListPatternItemHolder.this.carBean.seriesId, type);
            }
        });
    }
}
