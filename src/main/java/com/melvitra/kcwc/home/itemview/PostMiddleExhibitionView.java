/*
 * Shows a card for an exhibition linked from a home-list item: cover, title, date range, address
 * and an apply button. The constructors inflate the layout into this vertical LinearLayout and
 * bind its views. bindDynamic then fills those views from the item's attached source info and sets
 * a click listener that opens the exhibition detail. The listener reads the item field at click
 * time, so a click after a rebind targets the newest item.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 关联展会
 */
public class PostMiddleExhibitionView extends LinearLayout implements DynamicItemView {
    @BindView(R.id.iv_pic)
    OvalImageView ivPic;
    @BindView(R.id.tv_title)
    TextView      tvTitle;
    @BindView(R.id.tv_location)
    TextView      tvLocation;
    @BindView(R.id.tv_date)
    TextView      tvDate;
    @BindView(R.id.btn_apply)
    TextView      btnApply;
    @BindView(R.id.tv_type)
    TextView      tvType;

    @Override
    public void bind(Object data, int position, Object[] payloads) {
        bindDynamic((IDynamic) data, position, payloads);
    }

    public PostMiddleExhibitionView(Context context) {
        super(context);
        init();
    }

    public PostMiddleExhibitionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PostMiddleExhibitionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_exhibition, this);
        ButterKnife.bind(this);
        setBackgroundResource(R.drawable.bg_rect_solid_corner_gray2);
        setPadding(0, 0, 0, 0);
    }

    @BindDimen(R.dimen.dp15)
    int      padding;
    @BindDimen(R.dimen.dp3)
    int      radius;

    HomeListItem item;

    public void bindDynamic(IDynamic<HomeListItem> dynamic, int pos, Object... payloads) {
        item = dynamic.getDynamic();

        // The cover URL passes through ImageUrlUtil.buildImageUrl before Glide loads it.
        // img_default_cover is shown both while loading and on failure, so the card never shows an
        // empty picture slot.
        String url = item.getSourceCover();

        // 加载图片
        Glide.with(getContext())
                .load(ImageUrlUtil.buildImageUrl(url))
                .asBitmap()
                .placeholder(R.drawable.img_default_cover)
                .centerCrop()
                .error(R.drawable.img_default_cover)
                .into(ivPic);
        // Assumes getAttache() and its source_info are non-null. The same chain is read again,
        // unchecked, for the time, the address and the status.
        tvTitle.setText(item.getAttache().source_info.title); // 标题

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the source id as an int together with the item's getAFUrlParam, both read
                // when the click happens.
                ModuleNavigator.openExhibitDetail(getContext(),
                        item.getSourceIdInt(), item.getAFUrlParam());

            }
        });

        // 时间
        String time = "";
        // Joins start and end with " - " only when both are present. Start A and end B give "A -
        // B", only B gives "B", and neither gives an empty date.
        if (!TextUtils.isEmpty(item.getAttache().source_info.start_time)) {
            time += item.getAttache().source_info.start_time;
        }

        if (!TextUtils.isEmpty(item.getAttache().source_info.end_time)) {
            if (!TextUtils.isEmpty(time)) {
                time += " - ";
            }

            time += item.getAttache().source_info.end_time;
        }

        tvDate.setText(time);

        tvLocation.setText(item.getAttache().source_info.address);

        updateApplyButton();

    }

    /**
     * Maps event_status to the button: 1, 2 and 3 each show it with their own label on the orange
     * background, and any other value hides it. Every branch sets visibility, so a reused card
     * never keeps the previous item's button state.
     */
    private void updateApplyButton() {
        int status = item.getAttache().source_info.event_status;
        if (status == 1) {
            btnApply.setVisibility(VISIBLE);
            btnApply.setText("申领赠票");
            btnApply.setBackgroundResource(R.drawable.bg_rect_solid_corner_orange2);
        } else if (status == 2) {
            btnApply.setVisibility(VISIBLE);
            btnApply.setText("申领证件");
            btnApply.setBackgroundResource(R.drawable.bg_rect_solid_corner_orange2);
        } else if (status == 3) {
            btnApply.setVisibility(VISIBLE);
            btnApply.setText("抢门票");
            btnApply.setBackgroundResource(R.drawable.bg_rect_solid_corner_orange2);
        } else {
            btnApply.setVisibility(GONE);
        }

    }

    @Override
    public int getLevel() {
        return 2;
    }


    @Override
    public void refresh() {

    }
}
