/*
 * Grid item view for one BuyModel.Data entry. Each constructor inflates a data-bound layout into
 * the view. bind fills it: Glide loads the car image and brand logo, the color values and the
 * price are set, and a click opens the car detail screen.
 */
package com.melvitra.kcwc.me.mylike;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.databinding.MyLikeBuyBinding;
import com.melvitra.kcwc.cardiscovery.detail.CarDiscoveryDetailActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class BuyView extends FrameLayout implements View.OnClickListener, BaseRVAdapter.EventCallbackHost ,BaseRVAdapter.ItemBinder<BuyModel.Data> {

    /**
     * Created in init by every constructor, so bind can rely on it.
     */
    MyLikeBuyBinding binding;

    public BuyView(Context context) {
        super(context);
        init(context);
    }

    public BuyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BuyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Stored by setOnEventCallback; bind does not read it.
     */
    private BaseRVAdapter.EventCallback mCallback;


    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.mCallback = callback;
    }

    private void init(Context context) {
        // attachToParent is true, so the inflated layout becomes this FrameLayout's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_my_like_buy,this, true);
    }


    /**
     * 显示车子
     * @param position 第几个下标
     */
    @Override
    public void bind(BuyModel.Data data, int position, Object... objects) {
        // A null item returns early and leaves the view showing what it showed before.
        if (data == null) {
            return;
        }
        binding.setData(data);
        BuyModel.Data finalData = data;

        // Both image paths go through ImageUrlUtil; a fixed drawable shows while an image loads or
        // when loading fails.
        Glide.with(getContext()).load(ImageUrlUtil.getImageUrl(data.car_image))
                .asBitmap()
                .placeholder(R.drawable.img_default_cover)
                .error(R.drawable.img_default_cover)
                .into(binding.logoImage);

        Glide.with(getContext()).load(ImageUrlUtil.getImageUrl(data.factory_logo))
                .asBitmap()
                .placeholder(R.drawable.icon_brand_hint)
                .error(R.drawable.icon_brand_hint)
                .into(binding.brandLogo);

        // Without color_value the color view keeps its earlier content.
        if (data.color_value != null) {
            binding.colorView.setColorString(data.color_value);
        }

        // The price string appears as given after a fixed label, e.g. "12.5" is shown unformatted.
        binding.priceText.setText("指导价 "+data.price);

        // The listener is replaced on each bind, so a recycled view opens the item it was last
        // bound to. The ids are passed as strings, with an empty third argument.
        setOnClickListener( view ->
                CarDiscoveryDetailActivity.startWithColor(BuyView.this.getContext(), finalData.id+"", finalData.car_series_id+"","",finalData.type)
        );
    }

    /**
     * Empty; clicks go to the lambda set in bind.
     */
    @Override
    public void onClick(View view) {

    }
}
