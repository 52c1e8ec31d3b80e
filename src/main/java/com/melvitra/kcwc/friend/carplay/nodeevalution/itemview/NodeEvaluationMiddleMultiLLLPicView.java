/*
 * Shows the first three images of a list in three oval tiles at a fixed ratio, with a count label
 * when the list is longer. This view sets no click listeners itself: onViewClicked carries
 * @OnClick and its ViewBinding attaches the listeners during ButterKnife.bind. A tap the
 * interceptor does not consume maps the tile id to an index from 0 to 2. It then opens
 * PhotoViewerActivity over the whole list at that index.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

/**
 * 横 横 横 图[一]
 */
public class NodeEvaluationMiddleMultiLLLPicView extends AutoHeightByWidthLayout implements Interceptable,DynamicItemView {
    /**
     * Read inside onViewClicked on each tap; when intercept() returns true, the viewer is not
     * opened.
     */
    Interceptor interceptor;

    @Override
    public void bind(Object dataObject, int position, Object[] datas) {
        bindImages((List<IImageModel>) dataObject,position,datas);
    }

    /**
     * Package-private so the binding class can assign the tiles and attach their click listeners.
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
     * The list from the latest bindImages call. onViewClicked passes every URL in it to the
     * viewer, not just the three shown.
     */
    List<IImageModel> images;

    public NodeEvaluationMiddleMultiLLLPicView(Context context) {
        super(context);
        initView();
    }

    public NodeEvaluationMiddleMultiLLLPicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodeEvaluationMiddleMultiLLLPicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        setRatioWithoutLayout(0.4769f);

        this.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Inflation must precede bind, because the binding finds the three tiles by id and hooks
        // them to onViewClicked.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_node_evaluation_middle_multi_pic, this);
        ButterKnife.bind(this);
    }

    public void bindImages(List<IImageModel> images,int position,Object... datas) {
        this.images = images;
        // Tiles show images 0, 1 and 2 in list order, with no reordering. The list needs at least
        // three entries, or get throws.
        loadImage(ivPic1, images.get(0));
        loadImage(ivPic2, images.get(1));
        loadImage(ivPic3, images.get(2));
        // With exactly three images the label is hidden, which also clears a count left over from
        // an earlier bind.
        if (images.size() > 3) {
            labelPic.setText(images.size() + "");
            labelPic.setVisibility(View.VISIBLE);
        } else {
            labelPic.setVisibility(View.GONE);
        }
    }

    private void loadImage(ImageView iv, IImageModel
            image) {
        // No listener is set here, because taps reach onViewClicked through the binding.
        Glide.with(getContext())
                .load(ImageUrlUtil.getImageUrl(image.getImg()))
                .asBitmap().placeholder(R.drawable.img_default_cover)
                .centerCrop()
                .error(R.drawable.img_default_cover)
                .into(iv);
    }

    @Override
    public int getLevel() {
        return 2;
    }

    @Override
    public void refresh() {

    }

    @OnClick({R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3})
    public void onViewClicked(View view) {
        if (interceptor != null && interceptor.intercept()) {
            return;
        }
        // index starts at 0, so iv_pic1 needs no assignment. Example: tapping iv_pic3 sets index
        // 2, which opens the third URL of the list.
        int index = 0;
        switch (view.getId()) {
            case R.id.iv_pic1:
                break;
            case R.id.iv_pic2:
                index = 1;
                break;
            case R.id.iv_pic3:
                index = 2;
                break;
        }
        // URLs are rebuilt in list order on each tap, matching the chosen index.
        ArrayList<String> imageSet = new ArrayList<>(images.size());
        for (IImageModel model : images) {
            imageSet.add(ImageUrlUtil.getImageUrl(model.getImg()));
        }
        PhotoViewerActivity.startViewerAt(getContext(), imageSet, index);
    }

    @Override
    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }
}
