/*
 * Shows one promotion image in the home new-car row, sized so that three cards fit across the
 * screen. bind casts the bridge to a PromoteItem and passes it to bindPromote, which loads the
 * image with Glide and attaches a click handler. The click logs an analytics event. When the item
 * has an app_extra, the click then lets it perform the action with the item's id and url.
 */
package com.melvitra.kcwc.home.itemview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.BannerExtraModel;
import com.melvitra.kcwc.mvp.model.PromoteModel;
import com.melvitra.kcwc.util.ScreenUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.AutoHeightByWidthLayout;

/**
 * Summary: 新车描述
 */

public class NewCarItemView extends AutoHeightByWidthLayout implements BaseRVAdapter.ItemBinder {
    @BindDimen(R.dimen.dp15) int padding15;
    @BindDimen(R.dimen.dp5) int padding5;
    @BindView(R.id.image) ImageView image;
    @BindView(R.id.tv_bg) TextView tvBg;
    PromoteModel.PromoteItem promote;

    @Override
    public void bind(Object bridge, int position, Object[] extras) {
        // The bridge must be a PromoteItem; any other type fails the cast.
        PromoteModel.PromoteItem promoteItem = (PromoteModel.PromoteItem) bridge;
        bindPromote(promoteItem, position, extras);
    }

    public NewCarItemView(Context context) {
        super(context);
        initView();
    }

    public NewCarItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewCarItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width ignores the parent's spec. It is the screen width minus two 15dp and two 5dp
        // gaps, divided by three. On a 1080px screen where dp15 is 45px and dp5 is 15px, this
        // gives (1080 - 90 - 30) / 3 = 320px.
        int width = ScreenUtil.screenWidth - padding15 * 2 - padding5 * 2;
        int oneWidth = width / 3;
        super.onMeasure(MeasureSpec.makeMeasureSpec(oneWidth, MeasureSpec.EXACTLY),
                heightMeasureSpec);
    }

    private void initView() {
        // Sets the 0.667 ratio on the AutoHeightByWidthLayout parent before the content is
        // inflated.
        setRatioWithoutLayout(0.667f);
        // Inflation comes before ButterKnife.bind so that image and tv_bg can be found.
        LayoutInflater.from(getContext()).inflate(R.layout.item_new_car_in_home, this);
        ButterKnife.bind(this);
    }

    public void bindPromote(PromoteModel.PromoteItem promote, int position, Object... extras) {
        this.promote = promote;
        Glide.with(getContext())
                .load(ImageUrlUtil.getImageUrl(promote.image))
                .dontAnimate()
                .into(image);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The promote field is read at click time, so the tap acts on the most recently
                // bound item.
                BannerExtraModel app_extra = NewCarItemView.this.promote.app_extra;
                AnalyticsEvents.trackEvent(getContext(),
                        "TGF_MainPageHotSpecialAdvClick");

                if (app_extra != null) {
                    // The cast requires this view to have been created with an Activity as its
                    // context.
                    app_extra.onClick((Activity) getContext(), NewCarItemView.this.promote.id,
                            NewCarItemView.this.promote.url);
                }
            }
        });
    }
}
