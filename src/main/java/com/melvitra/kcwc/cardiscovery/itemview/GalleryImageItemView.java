/*
 * Shows one car-series picture as a list cell that keeps a fixed 0.77 ratio. The constructors all
 * call init, which inflates the cell layout into this view, binds the image view and padding, and
 * applies that padding. The adapter's bind forwards to setPic. setPic loads a 150x100 thumbnail
 * with Glide and makes a tap open the picture viewer at this cell's position, using the title and
 * picture list passed in args.
 */
package com.melvitra.kcwc.cardiscovery.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.cardiscovery.CarSeriesPicViewerActivity;
import com.melvitra.kcwc.cardiscovery.model.CarSeriesPic;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.AutoHeightByWidthLayout;

import java.util.ArrayList;

public class GalleryImageItemView extends AutoHeightByWidthLayout implements BaseRVAdapter.ItemBinder {
    @BindView(R.id.image)
    ImageView image;
    @BindDimen(R.dimen.dp3)
    int padding;
    CarSeriesPic carSeriesPic;

    @Override
    public void bind(Object item, int position, Object... args) {
        // The item is cast to CarSeriesPic and args pass through unchanged, so callers must put
        // the title at args[0] and the picture list at args[1].
        setPic((CarSeriesPic) item, position, args);
    }

    public GalleryImageItemView(Context context) {
        super(context);
        init();
    }

    public GalleryImageItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GalleryImageItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        setRatioWithoutLayout(0.77f);
        LayoutInflater.from(getContext()).inflate(R.layout.item_car_series_pic,this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binding must follow inflate, because R.id.image exists only after the layout is
        // inflated; padding is filled in only by binding, so setPadding must come after it.
        ButterKnife.bind(this);
        setPadding(padding,padding,padding,padding);
    }

    public void setPic(CarSeriesPic pic, final int position, final Object... args){
        carSeriesPic = pic;
        // Throws if args is empty or args[0] is not a String; args[1] is read only later, when the
        // image is tapped.
        final String title = (String) args[0];
        // The same default cover is shown while loading and when loading fails.
        Glide.with(getContext()).load(ImageUrlUtil.getSizedUrl(pic.src, 150, 100)).asBitmap().placeholder(R.drawable.img_default_cover).error(R.drawable.img_default_cover).into(image);
        // A new listener replaces the old one on every rebind, so a recycled cell opens the viewer
        // with its latest position, list and title.
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CarSeriesPicViewerActivity.launch(getContext(),(ArrayList) args[1], position,title);
            }
        });
    }

}
