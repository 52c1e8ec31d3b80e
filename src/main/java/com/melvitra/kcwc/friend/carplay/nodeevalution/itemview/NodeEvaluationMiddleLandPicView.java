/*
 * Displays the first image of a list as a single oval tile with a type label, and opens a
 * full-screen viewer when tapped. Data arrives through bind, which forwards to bindImages. Each
 * constructor runs initView, which inflates the layout and fills ivPic and labelPic through
 * ButterKnife, so both exist before any bind call. On a click, the optional interceptor is asked
 * first, then PhotoViewerActivity starts with the same URL that Glide loaded.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.itemview;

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
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.IImageModel;
import com.melvitra.kcwc.home.itemview.DynamicItemView;
import com.melvitra.kcwc.util.ImageTypeUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.AutoHeightByWidthLayout;
import com.melvitra.kcwc.view.OvalImageView;

import java.util.List;

public class NodeEvaluationMiddleLandPicView extends AutoHeightByWidthLayout implements Interceptable,DynamicItemView {
    /**
     * Optional. When it is set and intercept() returns true, the tap is swallowed. It is read at
     * click time, so setting it after bindImages still takes effect.
     */
    Interceptor interceptor;

    @Override
    public void bind(Object dataObject, int position, Object[] datas) {
        // Unchecked cast: dataObject must be a List whose elements are IImageModel. A wrong
        // element type only fails when get(0) assigns it to an IImageModel.
        bindImages((List<IImageModel>) dataObject,position,datas);
    }

    /**
     * Package-private so the binding class in the same package can assign it directly. It stays
     * null until ButterKnife.bind runs in initView.
     */
    @BindView(R.id.iv_pic)
    OvalImageView ivPic;
    @BindView(R.id.label_pic)
    TextView labelPic;
    public NodeEvaluationMiddleLandPicView(Context context) {
        super(context);
        initView();
    }

    public NodeEvaluationMiddleLandPicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodeEvaluationMiddleLandPicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflation must come before ButterKnife.bind, because the binding looks up iv_pic and
        // label_pic among the inflated children and throws if either is missing.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_landscape_pic, this);
        ButterKnife.bind(this);

        // The 1280.f float literal makes this a floating-point division giving 0.5625; with two
        // int literals the result would be 0.
        setRatioWithoutLayout(720 / 1280.f);

    }

    public void bindImages(List<IImageModel> images,int position,Object... datas) {
        // Only the first image is used. An empty list throws IndexOutOfBoundsException here,
        // before anything is loaded.
        final IImageModel image = images.get(0);
        // Glide shows img_default_cover both while loading and on failure, and center-crops the
        // bitmap into the oval view.
        Glide.with(getContext())
                .load(ImageUrlUtil.getImageUrl(image.getImg()))
                .asBitmap().placeholder(R.drawable.img_default_cover)
                .centerCrop()
                .error(R.drawable.img_default_cover)
                .into(ivPic);
        ImageTypeUtils.showImageTypeLabel(image, labelPic);
        // The listener is replaced on every bind and captures this call's image, so a reused view
        // opens the image it currently shows.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interceptor != null && interceptor.intercept()) {
                    return;
                }
                PhotoViewerActivity.startViewer(getContext(), ImageUrlUtil.getImageUrl(image.getImg()));
            }
        });
    }

    @Override
    public int getLevel() {
        return 2;
    }

    /**
     * Nothing to redo here, because all content is set in bindImages.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }
}
