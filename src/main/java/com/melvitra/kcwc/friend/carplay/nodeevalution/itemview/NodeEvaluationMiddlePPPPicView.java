/*
 * Shows a post's first three images in a three-column grid with a uniform cell ratio, and opens
 * the photo viewer on the whole list when a cell is tapped. bindImages copies three images into a
 * CommonListAdapter, whose convert styles each cell by its position. setImageRadio changes the
 * ratio that every cell reads and redraws the cells already bound. The ratio may be set before or
 * after bindImages, and an Interceptor, if set, can consume a tap.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.IImageModel;
import com.melvitra.kcwc.home.itemview.DynamicItemView;
import com.melvitra.kcwc.util.ImageTypeUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.AutoHeightByWidthLayout;
import com.melvitra.kcwc.view.MyGridView;
import com.melvitra.kcwc.view.OvalImageView;

import java.util.ArrayList;
import java.util.List;

public class NodeEvaluationMiddlePPPPicView extends LinearLayout
        implements Interceptable, DynamicItemView {
    @BindView(R.id.gv_pic) MyGridView gvPic;

    Interceptor interceptor;
    /**
     * Default ratio handed to each cell's AutoHeightByWidthLayout until setImageRadio replaces it.
     */
    float imageRatio = 1.778f;
    /**
     * Pixel sizes filled by ButterKnife.bind; they stay 0 until initView runs the bind.
     */
    @BindDimen(R.dimen.dp3) int dp3;
    @BindDimen(R.dimen.dp2) int dp2;

    public NodeEvaluationMiddlePPPPicView(Context context) {
        super(context);
        initView();
    }

    public NodeEvaluationMiddlePPPPicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodeEvaluationMiddlePPPPicView(Context context, @Nullable AttributeSet attrs,
                                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_grid_pic, this);
        ButterKnife.bind(this);
        // The spacing uses dp2, which holds its pixel value only because ButterKnife.bind ran just
        // before.
        gvPic.setNumColumns(3);
        gvPic.setVerticalSpacing(dp2);
        gvPic.setHorizontalSpacing(dp2);
    }

    /**
     * Stores the ratio even when there is no adapter yet. convert reads imageRatio each time it
     * draws a cell, so a later bindImages picks up the value. Once cells exist,
     * notifyDataSetChanged redraws them with the new ratio.
     */
    public void setImageRadio(float radio) {
        imageRatio = radio;
        if (gvPic.getAdapter() == null) {
            return;
        }
        if (gvPic.getAdapter().getCount() > 0) {
            ((BaseAdapter) gvPic.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * Needs at least three images. The grid gets a copy of the first three, while the click
     * handler keeps the full list.
     */
    public void bindImages(final List<IImageModel> images, int position, Object... payloads) {
        List<IImageModel> first3Images = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            first3Images.add(images.get(i));
        }
        gvPic.setAdapter(
                new CommonListAdapter<IImageModel>(getContext(), first3Images,
                                                   R.layout.item_pic_contains_multi_label) {

                    @Override
                    public void convert(ViewHolder2 holder, IImageModel model) {
                        OvalImageView ivPic = (OvalImageView) holder.findView(R.id.iv_pic);
                        TextView labelMulti = (TextView) holder.findView(R.id.label_multi);
                        TextView labelPic = (TextView) holder.findView(R.id.label_pic);

                        AutoHeightByWidthLayout rootLayout =
                                (AutoHeightByWidthLayout) holder.findView(R.id.root_pic);
                        // Set on every convert so that reused cells follow the current imageRatio.
                        rootLayout.setRatio(imageRatio);
                        // Corner rounding follows the column: the first and last cells get dp3 on
                        // mirrored corner arguments, and the middle cell gets none.
                        if (holder.getPosition() == 0) {
                            ivPic.setCornerRadius(dp3, 0, 0, dp3);
                        } else if (holder.getPosition() == 1) {
                            ivPic.setRadius(0);
                        } else {
                            ivPic.setCornerRadius(0, dp3, dp3, 0);
                        }
                        // Both labels get an explicit state in every branch, so a reused cell
                        // never shows a label it showed before.
                        labelPic.setVisibility(GONE);
                        // The last cell carries the extra count: four or more images show the
                        // total in labelMulti, so seven images show "7". With exactly three, that
                        // cell shows the image type label in labelPic instead.
                        if (holder.getPosition() == 2 && images.size() > 3) {
                            labelMulti.setVisibility(VISIBLE);
                            labelMulti.setText(images.size() + "");
                        } else if (holder.getPosition() == 2) {
                            labelMulti.setVisibility(GONE);
                            ImageTypeUtils.showImageTypeLabel(model, labelPic);
                        } else {
                            labelMulti.setVisibility(GONE);
                        }
                        Glide.with(NodeEvaluationMiddlePPPPicView.this.getContext())
                                .load(ImageUrlUtil.buildImageUrl(model.getImg()))
                                .asBitmap()
                                .placeholder(R.drawable.img_default_cover)
                                .centerCrop()
                                .error(R.drawable.img_default_cover)
                                .into(ivPic);
                    }
                });
        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (interceptor != null) {
                    if (interceptor.intercept()) {
                        return;
                    }
                }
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
