/*
 * Shows one shop search result from a SeekDetailsBean.DataList: a rounded logo, the shop name with
 * the search keyword highlighted, its address and a star rating. A tap hands the shop id to
 * GotoModuleUtils.openShop. The constructors inflate the shop layout and bind views through
 * ButterKnife. After that, the adapter sets a callback and calls bind for each item; bind forwards
 * to bindData.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.SeekDetailsBean;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.view.OvalImageView;

public class SRShopItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
    @BindView(R.id.iv_pic)
    OvalImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    /**
     * Color used for the search keyword inside the shop name.
     */
    @BindColor(R.color.bg_10)
    int c_highLight;

    /**
     * Pixel radius for the logo's rounded corners.
     */
    @BindDimen(R.dimen.dp4)
    int img_radius;

    /**
     * Item bound last, read by the tap handler when the row is clicked.
     */
    SeekDetailsBean.DataList data;
    BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void bind(Object itemData, int position, Object[] payloads) {
        // Unchecked cast: the adapter must pass SeekDetailsBean.DataList items only.
        bindData((SeekDetailsBean.DataList) itemData, position, payloads);
    }

    public SRShopItemView(Context context) {
        super(context);
        initView();
    }

    public SRShopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SRShopItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflation must precede ButterKnife.bind, and bind must precede setRadius, because bind
     * assigns ivPic and img_radius.
     */
    private void initView() {
        setBackgroundColor(Color.WHITE);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp15);
        // Side and bottom padding of dp15; the top padding is 0.
        setPadding(padding, 0, padding, padding);

        LayoutInflater.from(getContext()).inflate(R.layout.item_search_result_shop, this);
        ButterKnife.bind(this);

        ivPic.setRadius(img_radius);
    }

    public void bindData(SeekDetailsBean.DataList data1, int position, Object... payloads) {
        data = data1;
        // The first row hides its divider; later rows show it.
        if (position == 0) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        // Loads the logo, rather than a cover, resized to 180 by 180, with the default cover as
        // placeholder and center-cropped.
        Glide.with(getContext()).load(ImageUrlUtil.resizeUrl(data.logo, 180, 180)).asBitmap().placeholder(R.drawable.img_default_cover).centerCrop().into(ivPic);
        // the first payload, if any, is the search keyword to highlight
        String keyword = ArrayUtils.isEmpty(payloads) ? "" : (String) payloads[0];
        tvTitle.setText(TextUtil.highlightKeywordColor(data.name, keyword, c_highLight));

        // The view named tvDate shows the shop's address here.
        tvDate.setText(data.address);

        // The shop's star value is handed straight to the rating bar.
        ratingBar.setStar(data.star);

        // Each bind replaces the row's listener; the listener reads the data field when clicked.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoModuleUtils.openShop(getContext(),data.id);
            }
        });
    }
}
