/*
 * Builds a horizontal feed row for a shared link. Each constructor inflates a fixed layout into
 * this view and binds its children. bind casts the generic item and hands it to bindData, which
 * fills the cover, title and description from the attachment's source_info and sets a click
 * handler. The bound item is kept in homeItem, so the click listener always acts on the most
 * recent bind.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class PostMiddleSharedLinkView extends LinearLayout implements DynamicItemView {
    @BindView(R.id.iv_pic)
    ImageView ivPic;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindColor(R.color.white)
    int c_white;

    @BindColor(R.color.btn_bg23)
    int c_grey;

    HomeListItem homeItem;

    @Override
    public void bind(Object dynamic, int position, Object... payloads) {
        // Unchecked cast: an object that is not an IDynamic throws ClassCastException here, and a
        // wrong payload type throws when getDynamic's result is assigned to homeItem.
        bindData((IDynamic<HomeListItem>) dynamic, position, payloads);
    }

    public PostMiddleSharedLinkView(Context context) {
        super(context);
        initView();
    }

    public PostMiddleSharedLinkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PostMiddleSharedLinkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflating with this as root attaches the layout's children directly to this view, and
        // ButterKnife.bind must come after it so the ids can be found.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_shared_link, this);
        ButterKnife.bind(this);
    }

    public void bindData(IDynamic<HomeListItem> data, int position, Object... payloads) {
        homeItem = data.getDynamic();

        // Requests a 180 by 180 sized variant of the cover; the default cover shows while loading
        // and on failure, and dontAnimate turns off the fade-in.
        Glide.with(getContext())
                .load(ImageUrlUtil.buildSizedUrl(homeItem.getAttache().source_info.cover, 180, 180))
                .error(R.drawable.img_default_cover)
                .dontAnimate()
                .placeholder(R.drawable.img_default_cover)
                .into(ivPic);
        // Reference items get the white rounded background and all others the grey one; it is set
        // on every bind so a reused view never keeps the previous item's background.
        setBackgroundResource(homeItem.isReference() ? R.drawable.bg_rect_solid_corner_white : R.drawable.bg_rect_solid_corner_gray2);

        tvTitle.setText(homeItem.getAttache().source_info.title);
        // Fall back to the address when the link has no content text
        String desc = homeItem.getAttache().source_info.content;
        if (TextUtils.isEmpty(desc)) desc = homeItem.getAttache().source_info.address;

        // If both content and address are empty the description is hidden; otherwise the line caps
        // are reapplied and the view is made visible again, which undoes a GONE left by an earlier
        // item.
        if (TextUtils.isEmpty(desc)) {
            tvDesc.setVisibility(GONE);
        } else {
            tvDesc.setMaxLines(2);
            tvTitle.setMaxLines(1);
            tvDesc.setText(desc);
            tvDesc.setVisibility(VISIBLE);
        }


        // Each bind replaces the previous listener; it reads homeItem at click time.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemActionHelper.openByUrlMode(getContext(), homeItem);
            }
        });
    }

    @Override
    public int getLevel() {
        // Returns a fixed level of 2, the same value the other item views in this package return.
        return 2;
    }

    @Override
    public void refresh() {

    }
}
