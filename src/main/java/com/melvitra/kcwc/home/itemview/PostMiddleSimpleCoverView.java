/*
 * Builds a cover-with-title feed card on top of PostMiddleLandPicView. After the parent
 * constructor runs, init adds a mask layout over the parent's content and binds the title and
 * label views. bind routes to bindDynamic, which loads the source cover, hides the parent's
 * labelPic and picks the label and title text by source type. It also sets a click handler that
 * opens a detail screen chosen by the same source type.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class PostMiddleSimpleCoverView extends PostMiddleLandPicView {

    /**
     * bindDynamic dereferences both views without a null check, so the mask layout must supply
     * these ids.
     */
    @Nullable
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @Nullable
    @BindView(R.id.tv_label)
    TextView tvLabel;

    HomeListItem homeItem;

    @Override
    public void bind(Object dynamic, int position, Object... payloads) {
        bindDynamic((IDynamic<HomeListItem>) dynamic, position, payloads);
    }

    public PostMiddleSimpleCoverView(Context context) {
        super(context);
        init();
    }

    public PostMiddleSimpleCoverView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PostMiddleSimpleCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the parent constructor has built its content, so the mask is added as a later
     * child and draws above it. ButterKnife.bind resolves this class's ids and, through the
     * binding's super call, the parent's ids as well.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With a null root the layout's own root parameters are dropped; the explicit MATCH_PARENT
        // parameters make the mask cover the whole card.
        View content = inflater.inflate(R.layout.layout_post_middle_land_pic_mask, null);
        addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this);
    }

    /**
     * Overrides the parent's bindDynamic completely and does not call super.
     */
    @Override
    public void bindDynamic(IDynamic<HomeListItem> data, int position, Object... payloads) {
        homeItem = data.getDynamic();

        String cover = homeItem.getSourceCover();

        // Loads the full cover URL center-cropped as a bitmap, with the default cover as
        // placeholder and on error.
        Glide.with(getContext()).load(ImageUrlUtil.buildImageUrl(cover))
                .asBitmap()
                .placeholder(R.drawable.img_default_cover)
                .centerCrop()
                .error(R.drawable.img_default_cover)
                .into(ivPic);

        // The parent's image-type label is hidden on every bind of this card.
        labelPic.setVisibility(GONE);

        // masterSay, evaluate and lottery always show the label with a fixed text. Any other type
        // shows the column name when it is non-empty and hides the label otherwise, so a words
        // item with an empty column shows no label.
        if ("masterSay".equals(homeItem.getSourceType())) {
            tvLabel.setText("");
            tvLabel.setVisibility(VISIBLE);
        } else if("evaluate".equals(homeItem.getSourceType())) {
            tvLabel.setText("");
            tvLabel.setVisibility(VISIBLE);
        } else if("lottery".equals(homeItem.getSourceType())) {
            tvLabel.setText("");
            tvLabel.setVisibility(VISIBLE);
        }  else if (!TextUtils.isEmpty(homeItem.getAttache().source_info.column)) {
            tvLabel.setText(homeItem.getAttache().source_info.column);
            tvLabel.setVisibility(VISIBLE);
        } else {
            tvLabel.setVisibility(GONE);
        }

        // Lottery items take their title from name; every other type uses title.
        if ("lottery".equals(homeItem.getSourceType())){
            tvTitle.setText(homeItem.getAttache().source_info.name);
        } else {
            tvTitle.setText(homeItem.getAttache().source_info.title);
        }



        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // words, masterSay and evaluate all open the essay detail, while cycle, play,
                // roadbook and lottery also pass getAFUrlParam. A source type that matches no
                // branch makes the click do nothing.
                if ("words".equals(homeItem.getSourceType())) {
                    ModuleNavigator.openEssayDetail(getContext(), homeItem.getSourceIdInt());
                } else if ("masterSay".equals(homeItem.getSourceType())){
                    ModuleNavigator.openEssayDetail(getContext(), homeItem.getSourceIdInt());
                } else if ("evaluate".equals(homeItem.getSourceType())){
                    ModuleNavigator.openEssayDetail(getContext(), homeItem.getSourceIdInt());
                } else if ("cycle".equals(homeItem.getSourceType())) {
                    ModuleNavigator.openSelfDriveDetail(getContext(), homeItem.getSourceIdInt(), homeItem.getAFUrlParam());
                } else if ("play".equals(homeItem.getSourceType())) {
                    ModuleNavigator.openTestDriveDetail(getContext(), homeItem.getSourceIdInt(), homeItem.getAFUrlParam());
                } else if ("roadbook".equals(homeItem.getSourceType())) {
                    ModuleNavigator.openRoadBookDetail(getContext(), homeItem.getSourceIdInt(), homeItem.getAFUrlParam());
                } else if ("lottery".equals(homeItem.getSourceType())) {
                    ModuleNavigator.openLotteryInfo(getContext(), homeItem.getSourceIdInt(), homeItem.getAFUrlParam());
                }
            }
        });
    }
}
