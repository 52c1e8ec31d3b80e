/*
 * Binds one liked-car item into a grid cell. The view inflates its layout once, with itself as the
 * layout's parent. Each bind call from the adapter pushes the car into the data binding, loads the
 * series cover and brand logo with Glide, fills in the colour and guide price, and sets a click
 * that opens the car detail screen. Cells are reused, so bind has to overwrite or clear what the
 * previous item left behind.
 */
package com.melvitra.kcwc.me.mylike;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.cardiscovery.detail.CarDiscoveryDetailActivity;
import com.melvitra.kcwc.databinding.MyLikeCarBinding;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class CarView extends FrameLayout implements View.OnClickListener, BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder<CarModel.Data> {

    MyLikeCarBinding binding;
    private BaseRVAdapter.EventCallback mCallback;

    public CarView(Context context) {
        super(context);
        init(context);
    }

    public CarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot true makes this FrameLayout the parent of the layout, so
        // this view is what the adapter's holder wraps.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.item_my_like_car,this,true);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void bind(CarModel.Data model, int position, Object... payloads) {
        CarModel.Car car = model.car;
        // A cell whose item has no car is cleared of the previous car.
        if (car==null) {
            binding.setCar(null);
            // Clearing cancels any load still running for the previous car, so a late image cannot
            // land in this cell after the default images are set.
            com.bumptech.glide.Glide.clear(binding.logoImage);
            com.bumptech.glide.Glide.clear(binding.brandLogo);
            binding.logoImage.setImageResource(R.drawable.img_default_cover);
            binding.brandLogo.setImageResource(R.drawable.icon_brand_hint);
            binding.priceText.setText("");
            setOnClickListener(null);
            return;
        }

        binding.setCar(car);

        com.bumptech.glide.Glide.with(getContext()).load(ImageUrlUtil.toFullUrl(car.car_series_cover)).asBitmap().placeholder(R.drawable.img_default_cover).error(R.drawable.img_default_cover).into(binding.logoImage);
        com.bumptech.glide.Glide.with(getContext()).load(ImageUrlUtil.toFullUrl(car.brand_cover)).asBitmap().placeholder(R.drawable.icon_brand_hint).error(R.drawable.icon_brand_hint).into(binding.brandLogo);


        if (car.color_out!=null){
            binding.colorView.setColorString(car.color_out.color);
        }

        if (car.guide_price!=null){
            // guide_price holds up to two bounds. With {"10.5","15.8"} the text reads 指导价
            // 10.5-15.8万. With only {"10.5"}, the missing upper bound becomes an empty string and
            // the text ends in "-万".
            binding.priceText.setText("指导价 " +  (car.guide_price.length>=1?car.guide_price[0]:"") + "-" + (car.guide_price.length>=2?car.guide_price[1]:"") + "万");
        }

        setOnClickListener(v->{
            // The ids are joined with an empty string to pass them as text. The listener reads
            // model.car when the cell is clicked, not when it is bound.
            CarDiscoveryDetailActivity.startWithColor(getContext(),model.car.car_id+"",model.car.car_series_id+"",model.car.series_color_id+"",model.car.platform_type);
        });
    }

    @Override
    public void onClick(View v) {

    }
}
