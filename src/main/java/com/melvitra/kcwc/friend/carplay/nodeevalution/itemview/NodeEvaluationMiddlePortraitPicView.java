/*
 * Shows a single image in a narrow box whose width is 35% of what the parent offers, along with
 * the image type label. A tap opens the photo viewer on that one image. initView fixes the box
 * ratio at 1.5 and inflates the layout. bind casts the data to a list, and bindImages reads only
 * its first entry. An Interceptor set through setInterceptor can consume the tap first.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.itemview;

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
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.IImageModel;
import com.melvitra.kcwc.home.itemview.DynamicItemView;
import com.melvitra.kcwc.util.ImageTypeUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.AutoHeightByWidthLayout;
import com.melvitra.kcwc.view.OvalImageView;

import java.util.List;

/**
 * 单张竖屏显示
 */
public class NodeEvaluationMiddlePortraitPicView extends AutoHeightByWidthLayout
        implements Interceptable, DynamicItemView {

    @BindView(R.id.iv_pic) OvalImageView ivPic;
    @BindView(R.id.label_pic) TextView labelPic;

    Interceptor interceptor;

    public NodeEvaluationMiddlePortraitPicView(Context context) {
        super(context);
        initView();
    }

    public NodeEvaluationMiddlePortraitPicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodeEvaluationMiddlePortraitPicView(Context context, @Nullable AttributeSet attrs,
                                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shrinks only the width spec, keeping its mode, before the superclass measures. For
        // example, an exact width of 1000px becomes 350px. The height spec passes through
        // unchanged.
        widthMeasureSpec = MeasureSpec
                .makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * .35f),
                                 MeasureSpec.getMode(widthMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initView() {
        // The ratio is fixed here at 1.5; bindImages does not change it.
        setRatioWithoutLayout(1.5f);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_portrait_pic, this);
        // Binding after the inflate lets ButterKnife find iv_pic and label_pic in the child
        // layout.
        ButterKnife.bind(this);
    }

    /**
     * Needs a non-empty list. Images after the first are ignored, and the viewer gets only this
     * one URL rather than a list.
     */
    public void bindImages(List<IImageModel> images, int position, Object... payloads) {
        final IImageModel model = images.get(0);
        Glide.with(getContext())
                .load(ImageUrlUtil.buildImageUrl(model.getImg()))
                .asBitmap()
                .placeholder(R.drawable.img_default_cover)
                .centerCrop()
                .error(R.drawable.img_default_cover)
                .into(ivPic);
        ImageTypeUtils.showImageTypeLabel(model, labelPic);
        // The listener is on the whole view, not just the image, so a tap anywhere in the box
        // opens the viewer. Rebinding replaces the listener along with the captured model.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interceptor != null) {
                    if (interceptor.intercept()) {
                        return;
                    }
                }
                PhotoViewerActivity.startViewer(getContext(),
                                                ImageUrlUtil.buildImageUrl(model.getImg()));
            }
        });
    }

    @Override
    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public int getLevel() {
        return 2;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void bind(Object data, int position, Object[] payloads) {
        bindImages((List<IImageModel>) data, position, payloads);
    }
}
