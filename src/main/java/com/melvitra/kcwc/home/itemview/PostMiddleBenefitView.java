/*
 * Shows one embedded benefit card inside a post: a cover image, a title, an organization name and
 * a fixed button label, stacked vertically on a rounded gray background. Every constructor runs
 * setupView, which inflates the card layout into this view and then binds its children, so the
 * fields are ready before bind is called. The list calls bind with the item's data. bindDynamic
 * keeps the item in homeItem and fills the children from its attached source info. A tap on the
 * card reads homeItem to open the limit-discount detail screen.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.OvalImageView;

/**
 * Describe: 嵌入帖子内的嵌套
 *
 */
public class PostMiddleBenefitView extends LinearLayout implements
        DynamicItemView {

    /**
     * These views are filled from the inflated layout by ButterKnife.bind in setupView and stay
     * null until then.
     */
    @BindView(R.id.iv_pic)
    OvalImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_apply)
    TextView btnApply;
    @BindColor(R.color.text_color68)
    int c_yellow;
    @BindDimen(R.dimen.dp15)
    int padding;
    @BindDimen(R.dimen.dp3)
    int radius;

    /**
     * Holds the item from the latest bind. The click listener reads it when tapped, so a reused
     * view opens the item it currently shows.
     */
    HomeListItem homeItem;

    @Override
    public void refresh() {

    }

    /**
     * The untyped data is cast without a check, so anything other than an IDynamic fails with
     * ClassCastException. The payload array is passed on as the varargs.
     */
    @Override
    public void bind(Object data, int position, Object[] payload) {
        bindDynamic((IDynamic<HomeListItem>) data, position, payload);
    }

    public PostMiddleBenefitView(Context context) {
        super(context);
        setupView();
    }

    public PostMiddleBenefitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public PostMiddleBenefitView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);

        // Inflating with this view as root adds the layout's children directly to it. This must
        // come before ButterKnife.bind, which throws when a required id is missing.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_link_benefit, this);

        ButterKnife.bind(this);

        setBackgroundResource(R.drawable.bg_rect_solid_corner_gray2);
        // Setting a drawable background can give the view that drawable's own padding, so padding
        // is reset to zero after it.
        setPadding(0, 0, 0, 0);
    }

    public void bindDynamic(IDynamic<HomeListItem> d, int position, Object... payload) {
        homeItem = d.getDynamic();

        // The cover, title and organization name all come from the attached source info, so both
        // the attachment and its source info must be present.
        HomeListItem.SourceInfo sourceInfo = homeItem.getAttache().source_info;
        String url = sourceInfo.cover;
        Glide.with(getContext()).load(ImageUrlUtil.getImageUrl(url)).asBitmap()
                .placeholder(R.drawable.img_default_cover).centerCrop()
                .error(R.drawable.img_default_cover).into(ivPic);

        tvTitle.setText(sourceInfo.title);
        tvDesc.setText(sourceInfo.org_name);

        // The button text is fixed and does not depend on the item.
        btnApply.setText("我要买");

        // Each bind replaces the previous listener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleNavigator.openLimitDiscountDetail(getContext(), homeItem.getSourceIdInt(),
                        homeItem.getAFUrlParam());
            }
        });

    }

    /**
     * Returns the constant level 2, the same as the other embedded cards here; the deleted wrapper
     * returns 1.
     */
    @Override
    public int getLevel() {
        return 2;
    }
}
