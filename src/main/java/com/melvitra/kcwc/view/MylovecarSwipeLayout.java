/*
 * Renders one saved car as a row whose content sits inside a MySwipeMenuLayout. Every constructor
 * calls init after the superclass constructor, so the views are looked up once and bind and
 * closeMenu can use them. bind copies a MyloverCarModelItem into the cover image, the two titles
 * and the exterior colour swatch. Callers reach deleteTv and contentLayout directly to attach
 * their own handlers.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.MyloverCarModel;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class MylovecarSwipeLayout extends LinearLayout {
    public MylovecarSwipeLayout(Context context) {
        super(context);
        init(context);
    }

    public MylovecarSwipeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MylovecarSwipeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private SimpleDraweeView coverView;
    private TextView seriesTitleTv;
    /**
     * Public, like contentLayout, so code outside the row can reach the delete text and the row
     * body.
     */
    public TextView deleteTv;
    private ImageView outColorView;
    private TextView titleTv;
    public View contentLayout;
    private MySwipeMenuLayout swipeMenuLayout;

    private void init(Context context){
        // Inflates into this LinearLayout itself, so the layout's views become children of this
        // row and the findViewById calls below search them.
        inflate(context,R.layout.layout_mylovecar_swipe,this);
        contentLayout = findViewById(R.id.swipe_layoutcont_ll);
        coverView = (SimpleDraweeView) findViewById(R.id.swipe_coverIv);
        seriesTitleTv = (TextView) findViewById(R.id.swipe_seriestitletv);
        deleteTv = (TextView) findViewById(R.id.swipe_deletetv);
        swipeMenuLayout = (MySwipeMenuLayout) findViewById(R.id.swipeitem_layout);
        outColorView = (ImageView) findViewById(R.id.swipe_outColorIv);
        titleTv = (TextView) findViewById(R.id.swipe_titletv);
    }


    /**
     * item.carList and its color_out are dereferenced without checks, so both must be non-null.
     */
    public void bind(final MyloverCarModel.MyloverCarModelItem item){

        MyloverCarModel.Car carList = item.carList;
        // The same 270 by 203 size is passed to both the URL helper and the loader.
        String postfix = ImageUrlUtil.getSizedUrl(carList.car_series_cover, 270, 203);
        ImageLoadUtil.loadImage(coverView, postfix, 270, 203);
        seriesTitleTv.setText(carList.car_series_title);

        titleTv.setText(carList.title);
        MyloverCarModel.Color chexiColor = carList.color_out;
        MyloverCarModel.Color neshiColor = carList.color_in;

        // A null or empty colour array shows the icon_allcolor drawable. Otherwise the array goes
        // to BitmapUtils, and the returned bitmap is shown after the view is made visible.
        if (chexiColor.color == null || chexiColor.color.length == 0){
            outColorView.setImageResource(R.drawable.icon_allcolor);
        } else {
            outColorView.setVisibility(VISIBLE);
            Bitmap gradientBitmapOrDefault = BitmapUtils.createGradientBitmapOrDefault(getContext(), chexiColor.color,
                    15, 15, R.color.style_bg4, 1);
            outColorView.setImageBitmap(gradientBitmapOrDefault);
        }
    }

    /**
     * Delegates to the inner MySwipeMenuLayout that init found.
     */
    public void closeMenu() {
        swipeMenuLayout.closeMenu();
    }
}
