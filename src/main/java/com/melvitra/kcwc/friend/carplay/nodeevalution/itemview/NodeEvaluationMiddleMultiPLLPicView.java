/*
 * Shows three images of a list in three oval tiles. The image picked by
 * MiddlePicViewFactory.indexOfMatching goes in ivPic1, and ivPic2 and ivPic3 take the first two of
 * the remaining images. bindImages stores the list, loads each tile with Glide and gives each tile
 * a listener holding that image's list index. A tap the interceptor does not consume opens
 * PhotoViewerActivity over the whole list at that index. The count label shows the list size when
 * the list has more than three images.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.IImageModel;
import com.melvitra.kcwc.home.itemview.DynamicItemView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.AutoHeightByWidthLayout;
import com.melvitra.kcwc.view.OvalImageView;

import java.util.ArrayList;
import java.util.List;

public class NodeEvaluationMiddleMultiPLLPicView extends AutoHeightByWidthLayout implements
        Interceptable,DynamicItemView {
    /**
     * Checked on every tap; when intercept() returns true, the viewer is not opened.
     */
    Interceptor interceptor;

    @Override
    public void bind(Object dataObject, int position, Object[] datas) {
        bindImages((List<IImageModel>) dataObject,position,datas);
    }

    /**
     * Package-private so the binding class can assign it during ButterKnife.bind in initView.
     */
    @BindView(R.id.iv_pic1)
    OvalImageView ivPic1;
    @BindView(R.id.iv_pic2)
    OvalImageView ivPic2;
    @BindView(R.id.iv_pic3)
    OvalImageView ivPic3;
    @BindView(R.id.label_pic)
    TextView labelPic;
    /**
     * The list from the latest bindImages call, read by the click listeners at tap time.
     */
    List<IImageModel> images;

    public NodeEvaluationMiddleMultiPLLPicView(Context context) {
        super(context);

        initView();
    }

    public NodeEvaluationMiddleMultiPLLPicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodeEvaluationMiddleMultiPLLPicView(Context context, @Nullable AttributeSet
            attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        setRatioWithoutLayout(0.67f);

        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflation must precede bind, because the binding looks the tiles and label up among the
        // inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_multi_pll_pic, this);
        ButterKnife.bind(this);
    }

    public void bindImages(List<IImageModel> images, int position,Object... datas) {
        this.images = images;
        // the matching image goes into ivPic1, the others fill the remaining slots in list order
        int start = MiddlePicViewFactory.indexOfMatching(images.size() > 3 ? Math.min(6, images
                .size()) : 3, images);
        // The first argument to indexOfMatching is the list size kept between 3 and 6: 2 or 3
        // images pass 3, 4 images pass 4, 10 images pass 6. start must be a valid list index.
        // Example with start=2: ivPic1=2, ivPic2=0, ivPic3=1; start=0 gives 0, 1, 2. At least
        // three images are needed.
        loadImage(ivPic1, images.get(start), start);
        loadImage(ivPic2, images.get(start >= 1 ? 0 : 1), start >= 1 ? 0 : 1);
        loadImage(ivPic3, images.get(start >= 2 ? 1 : 2), start >= 2 ? 1 : 2);
        // With three or fewer images the label is hidden, which resets it on a reused view.
        if (images.size() > 3) {
            labelPic.setText(images.size() + "");
            labelPic.setVisibility(View.VISIBLE);
        } else {
            labelPic.setVisibility(View.GONE);
        }
    }

    private void loadImage(ImageView iv, IImageModel
            image, final int index) {
        Glide.with(getContext())
                .load(ImageUrlUtil.getImageUrl(image.getImg()))
                .asBitmap().placeholder(R.drawable.img_default_cover)
                .centerCrop()
                .error(R.drawable.img_default_cover)
                .into(iv);
        // The listener keeps the list index, not the tile position, so the viewer opens on the
        // tapped image.
        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interceptor != null && interceptor.intercept()) {
                    return;
                }
                // URLs are rebuilt in list order on each tap, so they match the index.
                ArrayList<String> imageSet = new ArrayList<>(images.size());
                for (IImageModel model : images) {
                    imageSet.add(ImageUrlUtil.getImageUrl(model.getImg()));
                }
                PhotoViewerActivity.startViewerAt(getContext(), imageSet, index);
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

    @Override
    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }
}
