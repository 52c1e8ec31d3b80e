/*
 * Builds a vertical feed card for an exhibition discount. The constructors inflate and bind a
 * fixed layout on a grey rounded background. bind casts the item and hands it to bindData, which
 * shows the cover, title and an organizer-or-event line. It then sets the apply button from the
 * event status and adds a click handler that opens the discount detail for the item's source id.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.OvalImageView;

public class PostMiddleSpecialBenefitView extends LinearLayout implements DynamicItemView {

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

    HomeListItem homeItem;

    @Override
    public int getLevel() {
        return 2;
    }

    @Override
    public void bind(Object dynamic, int position, Object... payloads) {
        bindData((IDynamic<HomeListItem>) dynamic, position, payloads);
    }

    public PostMiddleSpecialBenefitView(Context context) {
        super(context);
        initView();
    }

    public PostMiddleSpecialBenefitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PostMiddleSpecialBenefitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_link_benefit, this);
        ButterKnife.bind(this);
        // setBackgroundResource can apply the drawable's own padding, so setPadding(0,0,0,0) comes
        // after it to clear that padding.
        setBackgroundResource(R.drawable.bg_rect_solid_corner_gray2);
        setPadding(0,0,0,0);
    }

    public void bindData(IDynamic<HomeListItem> data, int position, Object... payloads) {
        homeItem = data.getDynamic();
        // source_info is read once and reused; a null attachment throws here.
        HomeListItem.SourceInfo sourceInfo = homeItem.getAttache().source_info;

        String cover = sourceInfo.cover;
        String title = sourceInfo.title;

        Glide.with(getContext())
                .load(ImageUrlUtil.buildImageUrl(cover))
                .asBitmap()
                .placeholder(R.drawable.img_default_cover)
                .centerCrop()
                .error(R.drawable.img_default_cover)
                .into(ivPic);

        tvTitle.setText(title);

        // Show the organizer name, or the event when it is blank
        String desc = sourceInfo.org_name;
        // Falls back to event when org_name is blank by HtmlFontUtil.isBlankText; event is used
        // even if it is blank too, so the line can still come out empty.
        if (HtmlFontUtil.isBlankText(desc)) desc = sourceInfo.event;
        tvDesc.setText(desc);


        // Must run after homeItem is assigned, because updateApplyButton reads it.
        updateApplyButton();


        // The listener reads homeItem at click time, so it follows the latest bind.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleNavigator.openExhibitionDiscountDetail(getContext(), homeItem.getSourceIdInt(), homeItem.getAFUrlParam());
            }
        });

    }

    /**
     * Status 1, 2 and 3 each show the button with the orange background and a fixed text; any
     * other value, such as 0, hides it. Visible branches set VISIBLE again because a reused view
     * may have been hidden by an earlier item.
     */
    private void updateApplyButton() {
        int status = homeItem.getAttache().source_info.event_status;
        if (status == 1) {
            btnApply.setVisibility(VISIBLE);
            btnApply.setText("");
            btnApply.setBackgroundResource(R.drawable.bg_rect_solid_corner_orange2);
        } else if (status == 2) {
            btnApply.setVisibility(VISIBLE);
            btnApply.setText("");
            btnApply.setBackgroundResource(R.drawable.bg_rect_solid_corner_orange2);
        } else if (status == 3) {
            btnApply.setVisibility(VISIBLE);
            btnApply.setText("");
            btnApply.setBackgroundResource(R.drawable.bg_rect_solid_corner_orange2);
        } else {
            btnApply.setVisibility(GONE);
        }
    }

    @Override
    public void refresh() {

    }

}
