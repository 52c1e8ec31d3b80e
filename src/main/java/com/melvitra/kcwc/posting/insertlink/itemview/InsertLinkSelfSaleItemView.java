/*
 * Shows one self-sale row: cover image, title with the keyword highlighted, and a price in ￥.
 * Construction inflates item_insert_link_self_sale and binds its views. bind then stores the item,
 * loads the cover, sets title and price, and replaces the click listener that passes event 0 to
 * the callback set through setOnEventCallback.
 */
package com.melvitra.kcwc.posting.insertlink.itemview;

import android.content.Context;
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
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.SeekDetailsBean;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.view.OvalImageView;

public class InsertLinkSelfSaleItemView extends RelativeLayout
        implements BaseRVAdapter.ItemBinder, BaseRVAdapter.EventCallbackHost {

    @BindView(R.id.iv_pic)
    OvalImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.price)
    TextView price;

    @BindColor(R.color.bg_10)
    int highlightColor;
    @BindColor(R.color.text_color68)
    int priceColor;
    /**
     * Pixel size from sp15, bound along with priceColor. The price below is set without either of
     * them.
     */
    @BindDimen(R.dimen.sp15)
    int priceSize;

    BaseRVAdapter.EventCallback eventCallback;
    SeekDetailsBean.DataList item;

    public InsertLinkSelfSaleItemView(Context context) {
        super(context);
        initView();
    }

    public InsertLinkSelfSaleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public InsertLinkSelfSaleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        int padding = getResources().getDimensionPixelSize(R.dimen.dp15);
        setPadding(padding, 0, padding, padding);
        LayoutInflater.from(getContext()).inflate(R.layout.item_insert_link_self_sale, this);
        // Must run after the inflate, since the bound ids are searched among this view's children
        // and a missing one makes binding fail.
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Object data, int position, Object[] payloads) {
        // Data of any type other than SeekDetailsBean.DataList makes the cast throw. payloads
        // passes through as the varargs array.
        bindItem((SeekDetailsBean.DataList) data, position, payloads);
    }

    public void bindItem(SeekDetailsBean.DataList item, int position, Object... payloads) {
        this.item = item;

        Glide.with(getContext()).load(ImageUrlUtil.buildImageUrl(item.cover))
                .error(R.drawable.img_default_cover)
                .dontAnimate()
                .into(ivPic);

        // The keyword is the first payload cast to String, or empty when there are no payloads.
        String key = ArrayUtils.isEmpty(payloads) ? "" : (String) payloads[0];
        tvTitle.setText(TextUtil.highlightKeywordColor(item.title, key, highlightColor));

        // Plain concatenation with the ￥ prefix, for example price 120 shows as ￥120.
        price.setText("￥" + this.item.price);

        // A new listener replaces the old one on each bind. The callback must have been set
        // through setOnEventCallback before a tap reaches it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                eventCallback.onEvent(0);
            }
        });
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }
}
