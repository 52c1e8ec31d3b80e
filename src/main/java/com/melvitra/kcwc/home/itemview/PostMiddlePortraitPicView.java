/*
 * Shows a post's first image as a single thumbnail with a type label; tapping anywhere on the view
 * opens the photo viewer on that image. onMeasure narrows the offered width to 35% before the
 * AutoHeightByWidthLayout base measures, and init passes that base a 1.5 ratio. bind casts its
 * argument to IDynamic, and bindDynamic loads the image, sets the label and sets the click
 * listener.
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

public class PostMiddlePortraitPicView extends AutoHeightByWidthLayout implements DynamicItemView {

    @BindView(R.id.iv_pic) OvalImageView ivPic;

    @BindView(R.id.label_pic) TextView labelPic;

    @Override
    public void bind(Object o, int position, Object... args) {
        bindDynamic((IDynamic) o, position, args);
    }

    public PostMiddlePortraitPicView(Context context) {
        super(context);
        init();
    }

    public PostMiddlePortraitPicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PostMiddlePortraitPicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The product is truncated: an offered width of 1000 px gives 350, and 1001 px gives 350
        // as well.
        int realwidth = (int) (width * 0.35f);
        // The parent's mode is kept, so an EXACTLY spec stays EXACTLY, only with the smaller size.
        int measureSpec = MeasureSpec.makeMeasureSpec(realwidth, MeasureSpec.getMode(widthMeasureSpec));

        // The height spec is passed through unchanged; only the width the base layout sees is
        // reduced.
        super.onMeasure(measureSpec, heightMeasureSpec);
    }

    private void init() {
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // The ratio is set before inflation and binding, so it is already in place for the first
        // measure.
        setRatioWithoutLayout(1.5f);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_portrait_pic, this);
        ButterKnife.bind(this);
    }

    public void bindDynamic(IDynamic<HomeListItem> dynamic, int position, Object... args) {
        // Only the first image is used; an empty image list throws IndexOutOfBoundsException here.
        final HomeListItem.ImageModel image = dynamic.getDynamic().getImages().get(0);
        Glide.with(getContext())
                .load(ImageUrlUtil.getImageUrl(image.url))
                .asBitmap()
                .placeholder(R.drawable.img_default_cover)
                .centerCrop()
                .error(R.drawable.img_default_cover)
                .into(ivPic);

        // ImageTypeUtils decides the label's content and visibility from this image model.
        ImageTypeUtils.showImageTypeLabel(image, labelPic);

        // Each bind installs a new listener that captures that bind's image, replacing the
        // previous one.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoViewerActivity.startViewer(getContext(), ImageUrlUtil.getImageUrl(image.url));
            }
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    public int getLevel() {
        // Reports level 2 through DynamicItemView, like the other middle views in this package.
        return 2;
    }
}
