/*
 * Shows a coupon embedded in a post, reusing the benefit card layout. The card holds a cover, a
 * title, a value line built from the coupon's denomination, and a fixed button label. Construction
 * inflates and binds the children. bindDynamic then fills them from the item's attached source
 * info and colors the value line. A tap opens the coupon detail for the coupon id of the source
 * info captured at bind time, together with the URL parameter of the item held in homeItem.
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
 * Describe: 嵌入帖子内的嵌套, 优惠券
 *
 */
public class PostMiddleCouponView extends LinearLayout implements
        DynamicItemView {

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
     * Holds the latest bound item; the click listener reads its URL parameter when tapped.
     */
    HomeListItem homeItem;

    @Override
    public void refresh() {

    }

    @Override
    public void bind(Object data, int position, Object[] payload) {
        bindDynamic((IDynamic<HomeListItem>) data, position, payload);
    }

    public PostMiddleCouponView(Context context) {
        super(context);
        setupView();
    }

    public PostMiddleCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public PostMiddleCouponView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));        setOrientation(LinearLayout.VERTICAL);

        // Uses the same layout as the benefit card, so every id bound by ButterKnife.bind must
        // exist in it or binding throws.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_link_benefit, this);

        ButterKnife.bind(this);

        setBackgroundResource(R.drawable.bg_rect_solid_corner_gray2);
        // Padding is zeroed after the background because setting a drawable background can apply
        // the drawable's own padding.
        setPadding(0, 0, 0, 0);
    }

    public void bindDynamic(IDynamic<HomeListItem> d, int position, Object... payload) {
        homeItem = d.getDynamic();

        // Declared final so the listener can capture it. A tap therefore uses this bind's source
        // info, while homeItem is read fresh when tapped.
        final HomeListItem.SourceInfo sourceInfo = homeItem.getAttache().source_info;
        String url = sourceInfo.cover;
        Glide.with(getContext()).load(ImageUrlUtil.getImageUrl(url)).asBitmap()
                .placeholder(R.drawable.img_default_cover).centerCrop()
                .error(R.drawable.img_default_cover).into(ivPic);

        tvTitle.setText(sourceInfo.title);
        // The denomination is appended to a fixed prefix by string concatenation, whatever its
        // type.
        tvDesc.setText("价值￥" + sourceInfo.denomination);

        btnApply.setText("免费领");
        // The color is set again on every bind, so the value line always shows c_yellow.
        tvDesc.setTextColor(c_yellow);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleNavigator.openCouponDetail(getContext(), sourceInfo.coupon_id, homeItem.getAFUrlParam());
            }
        });

    }

    @Override
    public int getLevel() {
        // Returns the constant level 2, the same as the other embedded cards.
        return 2;
    }
}
