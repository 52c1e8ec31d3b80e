/*
 * Lays out five images of a list in five oval tiles. The image picked by
 * MiddlePicViewFactory.indexOfMatching goes into ivPic2, and the other tiles take the remaining
 * images in list order. bind casts the data and calls bindImages, which stores the list and, for
 * each tile, loads the image and installs a click listener holding that image's list index. A tap
 * the interceptor does not consume opens PhotoViewerActivity over every image in the list,
 * starting at that index. When more than five images exist, labelPic shows the total count.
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

public class NodeEvaluationMiddleMultiFivePicView extends RelativeLayout implements
        Interceptable,DynamicItemView {
    /**
     * Checked on every tap before the viewer opens; when intercept() returns true, the tap does
     * nothing.
     */
    Interceptor interceptor;

    @Override
    public void bind(Object dataObject, int position, Object[] datas) {
        bindImages((List<IImageModel>) dataObject,position,datas);
    }

    /**
     * Package-private so the binding class can assign it. All six bound fields are set during
     * ButterKnife.bind in initView.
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
     * Holds the list from the latest bindImages call. The click listeners read this field when
     * tapped, so the viewer always gets the current list.
     */
    List<IImageModel> images;
    @BindView(R.id.iv_pic4)
    OvalImageView ivPic4;
    @BindView(R.id.iv_pic5)
    OvalImageView ivPic5;

    public NodeEvaluationMiddleMultiFivePicView(Context context) {
        super(context);
        initView();
    }

    public NodeEvaluationMiddleMultiFivePicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodeEvaluationMiddleMultiFivePicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        this.setLayoutParams(new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_multi_five_pic, this);
        // Must follow the inflate call, because the binding looks up the five tiles and the label
        // among the inflated children.
        ButterKnife.bind(this);
    }

    public void bindImages(List<IImageModel> images,int position,Object... datas) {
        this.images = images;

        // the matching image goes into ivPic2, the others fill the remaining slots in list order
        int start = MiddlePicViewFactory.indexOfMatching(5, images);
        // A negative result is treated as 0, so ivPic2 shows image 0 and ivPic1 shows image 1.
        if (start < 0) {
            start = 0;
        }
        // Each ternary skips the index already used by ivPic2. Example with start=2: ivPic1=0,
        // ivPic2=2, ivPic3=1, ivPic4=3, ivPic5=4. For start 4 or more, the other four tiles take 0
        // to 3. The list needs at least five entries, or get throws.
        loadImage(ivPic2, images.get(start), start);
        loadImage(ivPic1, images.get(start == 0 ? 1 : 0), start == 0 ? 1 : 0);
        loadImage(ivPic3, images.get(start < 2 ? 2 : 1), start < 2 ? 2 : 1);
        loadImage(ivPic4, images.get(start < 3 ? 3 : 2), start < 3 ? 3 : 2);
        loadImage(ivPic5, images.get(start < 4 ? 4 : 3), start < 4 ? 4 : 3);
        // The count label shows only when some images have no tile. With exactly five images it is
        // hidden, which also resets it on a reused view.
        if (images.size() > 5) {
            labelPic.setText(images.size() + "");
            labelPic.setVisibility(View.VISIBLE);
        } else {
            labelPic.setVisibility(View.GONE);
        }
    }

    private void loadImage(ImageView iv, IImageModel
            image,
                           final int index) {
        // Same Glide setup as the other tiles: default cover as placeholder and error image,
        // center-cropped.
        Glide.with(getContext())
                .load(ImageUrlUtil.getImageUrl(image.getImg()))
                .asBitmap().placeholder(R.drawable.img_default_cover)
                .centerCrop()
                .error(R.drawable.img_default_cover)
                .into(iv);
        // index is the list index, not the tile number, so the viewer opens on the tapped image
        // within the full list.
        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interceptor != null && interceptor.intercept()) {
                    return;
                }
                // URLs are rebuilt on each tap in list order, so they line up with the index
                // passed to startViewerAt.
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
