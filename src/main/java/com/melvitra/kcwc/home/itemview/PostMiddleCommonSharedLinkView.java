/*
 * Shows a shared link embedded in a post as a horizontal row: a thumbnail beside a title and an
 * optional description, on a stroked white background. Every constructor runs setupView, which
 * inflates and binds the children and then records the title's line limit from the layout.
 * bindDynamic reads the link info of the item's attached source, loads a 180 by 180 thumbnail, and
 * switches the title between one line and that recorded limit depending on whether a description
 * exists. A tap hands the context and the item's URL parameter to the link info's own onClick.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
import com.melvitra.kcwc.posting.insertlink.model.GlobalLinkObj;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class PostMiddleCommonSharedLinkView extends LinearLayout implements
        DynamicItemView {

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
    /**
     * The title's line limit as inflated from the layout. It is captured once, before any bind
     * changes it, so it can be restored for rows that have no description.
     */
    private int titleMaxLines;

    @Override
    public void refresh() {

    }

    @Override
    public void bind(Object data, int position, Object[] payload) {
        bindDynamic((IDynamic<HomeListItem>) data, position, payload);
    }

    public PostMiddleCommonSharedLinkView(Context context) {
        super(context);
        setupView();
    }

    public PostMiddleCommonSharedLinkView(Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public PostMiddleCommonSharedLinkView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_shared_link, this);
        setBackgroundResource(R.drawable.bg_rect_stroke_solid_gray_white);

        ButterKnife.bind(this);
        // This must run after ButterKnife.bind, because tvTitle is null before it.
        titleMaxLines = tvTitle.getMaxLines();
    }

    public void bindDynamic(IDynamic<HomeListItem> d, int position, Object... payload) {
        homeItem = d.getDynamic();

        // The thumbnail is requested at 180 by 180 through ImageUrlUtil. The placeholder and the
        // error image are both the default cover.
        String url = homeItem.getAttache().source_info.link_info.cover;
        Glide.with(getContext()).load(ImageUrlUtil.getThumbnailUrl(url, 180, 180)).asBitmap()
                .placeholder(R.drawable.img_default_cover).centerCrop()
                .error(R.drawable.img_default_cover).into(ivPic);

        tvTitle.setText(homeItem.getAttache().source_info.link_info.title);

        String desc = homeItem.getAttache().source_info.link_info.desc;
        // A null or empty description hides the description. Otherwise the title is limited to one
        // line and the description to two. When the description is hidden, the title's line limit
        // goes back to the one from the layout.
        if (TextUtils.isEmpty(desc)) {
            // Restoring the limit matters on reused views, because an earlier bind that had a
            // description left the title at one line.
            tvTitle.setMaxLines(titleMaxLines);
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setMaxLines(2);
            tvTitle.setMaxLines(1);
            tvDesc.setText(desc);
            tvDesc.setVisibility(View.VISIBLE);
        }

        // The link info is looked up again at tap time through homeItem, so a tap follows the item
        // from the latest bind.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                homeItem.getAttache().source_info.link_info.onClick(getContext(), homeItem.getAFUrlParam());
            }
        });

    }

    /**
     * Returns the constant level 2, the same as the other embedded cards.
     */
    @Override
    public int getLevel() {
        return 2;
    }
}
