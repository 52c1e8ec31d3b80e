/*
 * Shows a post's first six images in six fixed slots, adds a count badge when the list is longer,
 * and opens the photo viewer on tap. bind casts the data and forwards it to bindImages, which
 * loads each slot through loadPic. loadPic also installs the click listener, which reads the
 * images field when the tap happens. An Interceptor set through setInterceptor can consume a tap
 * before the viewer starts.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.IImageModel;
import com.melvitra.kcwc.home.itemview.DynamicItemView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.OvalImageView;

import java.util.ArrayList;
import java.util.List;

public class NodeEvaluationMiddleMultiSixPicView extends RelativeLayout
        implements Interceptable, DynamicItemView {
    @BindView(R.id.iv_pic1) OvalImageView ivPic1;
    @BindView(R.id.iv_pic2) OvalImageView ivPic2;
    @BindView(R.id.iv_pic3) OvalImageView ivPic3;
    @BindView(R.id.label_pic) TextView labelPic;
    @BindView(R.id.iv_pic4) OvalImageView ivPic4;
    @BindView(R.id.iv_pic5) OvalImageView ivPic5;
    @BindView(R.id.iv_pic6) OvalImageView ivPic6;
    Interceptor interceptor;
    List<IImageModel> images;

    public NodeEvaluationMiddleMultiSixPicView(Context context) {
        super(context);
        initView();
    }

    public NodeEvaluationMiddleMultiSixPicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodeEvaluationMiddleMultiSixPicView(Context context, @Nullable AttributeSet attrs,
                                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_multi_six_pic, this);
        ButterKnife.bind(this);
    }

    /**
     * Needs at least six images, because slots 0 to 5 are fetched unconditionally; a shorter list
     * throws IndexOutOfBoundsException.
     */
    public void bindImages(List<IImageModel> images, int position, Object... payloads) {
        this.images = images;
        loadPic(ivPic1, images.get(0), 0);
        loadPic(ivPic2, images.get(1), 1);
        loadPic(ivPic3, images.get(2), 2);
        loadPic(ivPic4, images.get(3), 3);
        loadPic(ivPic5, images.get(4), 4);
        loadPic(ivPic6, images.get(5), 5);
        // The badge shows the full count, so nine images show "9". It is hidden at exactly six so
        // that a reused view drops an old badge.
        if (images.size() > 6) {
            labelPic.setText(images.size() + "");
            labelPic.setVisibility(View.VISIBLE);
        } else {
            labelPic.setVisibility(View.GONE);
        }
    }

    /**
     * position is the slot index, handed to the viewer so it opens on the tapped picture. The
     * placeholder drawable also stands in when loading fails.
     */
    private void loadPic(ImageView imageView, final IImageModel image, final int position) {
        Glide.with(getContext())
                .load(ImageUrlUtil.buildImageUrl(image.getImg()))
                .asBitmap()
                .placeholder(R.drawable.img_default_cover)
                .centerCrop()
                .error(R.drawable.img_default_cover)
                .into(imageView);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interceptor != null) {
                    if (interceptor.intercept()) {
                        return;
                    }
                }
                // Builds the URL list from every bound image, not just the six shown, so the
                // viewer can page through images beyond the slots.
                ArrayList<String> list = new ArrayList<>(images.size());
                for (IImageModel item : images) {
                    list.add(ImageUrlUtil.buildImageUrl(item.getImg()));
                }
                PhotoViewerActivity.startViewerAt(getContext(), list, position);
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
    public void bind(Object data, int position, Object[] payloads) {
        bindImages((List<IImageModel>) data, position, payloads);
    }

    @Override
    public void refresh() {
    }
}
