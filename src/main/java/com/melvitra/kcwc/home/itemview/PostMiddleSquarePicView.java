/*
 * Builds a square single-image feed card inside an AutoHeightByWidthLayout with ratio 1. onMeasure
 * narrows the offered width to 66 percent before measuring. bindData shows the item's first image
 * with its type label and opens the photo viewer for that image on click.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class PostMiddleSquarePicView extends AutoHeightByWidthLayout implements DynamicItemView {

    @BindView(R.id.iv_pic)
    OvalImageView ivPic;

    @BindView(R.id.label_pic)
    TextView labelPic;

    @Override
    public void bind(Object dynamic, int position, Object... payloads) {
        bindData((IDynamic<HomeListItem>) dynamic, position, payloads);
    }

    public PostMiddleSquarePicView(Context context) {
        super(context);
        initView();
    }

    public PostMiddleSquarePicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PostMiddleSquarePicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with 66% of the available width
        int mWidth = (int) (View.MeasureSpec.getSize(widthMeasureSpec) * 0.66f);
        int mWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.getMode(widthMeasureSpec));
        super.onMeasure(mWidthMeasureSpec, heightMeasureSpec);
    }

    private void initView() {
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_landscape_pic, this);
        ButterKnife.bind(this);
        setRatioWithoutLayout(1);
    }

    public void bindData(IDynamic<HomeListItem> data, int position, Object... payloads) {
        // Only the first image is used, so an empty image list throws IndexOutOfBoundsException;
        // the variable is final because the click listener captures it.
        final HomeListItem.ImageModel imageModel = data.getDynamic().getImages().get(0);

        Glide.with(getContext())
                .load(ImageUrlUtil.buildImageUrl(imageModel.url))
                .asBitmap()
                .placeholder(R.drawable.img_default_cover)
                .centerCrop()
                .error(R.drawable.img_default_cover)
                .into(ivPic);

        // ImageTypeUtils decides the label from the image model, and it runs on every bind.
        ImageTypeUtils.showImageTypeLabel(imageModel, labelPic);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer gets the same built URL that was used for the thumbnail, taken from
                // the imageModel captured at bind time.
                PhotoViewerActivity.startViewer(getContext(), ImageUrlUtil.buildImageUrl(imageModel.url));
            }
        });
    }

    @Override
    public int getLevel() {
        return 2;
    }

    @Override
    public void refresh() {

    }
}
