/*
 * Renders a link card carried in a home-list item's attached source info: cover, title,
 * description and an action button. bindDynamic reads the GlobalLinkObj from the item, loads its
 * cover and chooses the button label from its route_key. It then makes the whole card hand clicks
 * to that link object together with the item's getAFUrlParam. Every constructor runs init first,
 * because init inflates the layout the bound views come from.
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
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.posting.insertlink.model.GlobalLinkObj;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.OvalImageView;

/**
 * 帖文内容优惠链接
 */
public class PostMiddleLinkBenefitView extends LinearLayout implements DynamicItemView {
    @BindView(R.id.iv_pic)
    OvalImageView ivPic;
    @BindView(R.id.tv_title)
    TextView      tvTitle;
    @BindView(R.id.tv_desc)
    TextView      tvDesc;
    @BindView(R.id.btn_apply)
    TextView      btnApply;

    @Override
    public void bind(Object data, int position, Object[] payloads) {
        bindDynamic((IDynamic) data, position, payloads);
    }

    public PostMiddleLinkBenefitView(Context context) {
        super(context);
        init();
    }

    public PostMiddleLinkBenefitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PostMiddleLinkBenefitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_link_benefit, this);
        ButterKnife.bind(this);
        setBackgroundResource(R.drawable.bg_rect_solid_corner_gray2);
        setPadding(0, 0, 0, 0);
    }

    @BindDimen(R.dimen.dp15)
    int padding;
    @BindDimen(R.dimen.dp3)
    int radius;

    @BindColor(R.color.text_color68)
    int c_yellow;

    HomeListItem item;

    public void bindDynamic(IDynamic<HomeListItem> dynamic, int pos, Object... payloads) {
        item = dynamic.getDynamic();
        // Assumes the attachment, its source_info and link_info are all non-null, since none of
        // them is checked.
        final GlobalLinkObj linkInfo =item.getAttache().source_info.link_info;
        final String url = linkInfo.cover;

        // 加载图片
        Glide.with(getContext())
                .load(ImageUrlUtil.buildImageUrl(url))
                .asBitmap()
                .placeholder(R.drawable.img_default_cover)
                .centerCrop()
                .error(R.drawable.img_default_cover)
                .into(ivPic);
        tvTitle.setText(linkInfo.title); // 标题
        tvDesc.setText(linkInfo.desc); // 描述

        // Each equals call puts the constant first, so a null route_key matches no branch instead
        // of throwing. A key outside these three leaves the button text and description color as
        // they already were.
        if ("benefit".equals(linkInfo.route_key)) {
            btnApply.setText("我要买");
        } else if ("specialBenefit".equals(linkInfo.route_key)) {
            btnApply.setText("申领门票");
        } else if ("coupon".equals(linkInfo.route_key)) {
            btnApply.setText("免费领");
            // Only the coupon route recolors the description, using the color bound from
            // R.color.text_color68.
            tvDesc.setTextColor(c_yellow);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // linkInfo is captured from this bind, while item is read from the field at click
                // time.
                linkInfo.onClick(getContext(), item.getAFUrlParam());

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
