/*
 * Shows a home-list item's first image as a single landscape picture whose height follows its
 * width through an aspect ratio. init inflates the layout, binds the views and sets a default
 * ratio of height over width. bindDynamic replaces that ratio with the image's own, loads the
 * image fitted inside the view and shows its type label. A click opens the full-screen viewer on
 * the image.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.util.ImageTypeUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.AutoHeightByWidthLayout;
import com.melvitra.kcwc.view.OvalImageView;

/**
 * 首页中部模块
 */
public class PostMiddleLandPicView extends AutoHeightByWidthLayout implements DynamicItemView {

    @BindView(R.id.iv_pic)
    OvalImageView ivPic;

    @BindView(R.id.label_pic)
    TextView      labelPic;

    @Override
    public void bind(Object data, int position, Object[] payloads) {
        bindDynamic((IDynamic) data, position, payloads);
    }

    public PostMiddleLandPicView(Context context) {
        super(context);
        init();
    }

    public PostMiddleLandPicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PostMiddleLandPicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public int getLevel() {
        return 2;
    }

    private void init() {
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_landscape_pic, this);
        ButterKnife.bind(this);
        // pic.aspectRatio=height/width
        setRatioWithoutLayout(0.5625f);// 16:9
    }

    @Override
    public void refresh() {

    }

    public void bindDynamic(IDynamic<HomeListItem> dynamic, int pos, Object... payloads) {

        // The item must have at least one image, or an empty list throws IndexOutOfBoundsException
        // here.
        final HomeListItem.ImageModel image = dynamic.getDynamic().getImages().get(0);

        // Uses float division: a 1920-wide, 1080-high image gives 0.5625. A width of 0 gives
        // Infinity, or NaN when the height is also 0.
        setRatio((image.height * 1.0f) / image.width);// pic.aspectRatio=height/width

        Glide.with(getContext())
                .load(ImageUrlUtil.buildImageUrl(image.url))
                .asBitmap()
                .placeholder(R.drawable.img_default_cover)
                .fitCenter()
                .error(R.drawable.img_default_cover)
                .into(ivPic);

        ImageTypeUtils.showImageTypeLabel(image, labelPic);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The viewer gets the URL after buildImageUrl, the same one loaded above.
                PhotoViewerActivity.startViewer(getContext(), ImageUrlUtil.buildImageUrl(image.url));
            }
        });

    }
}
