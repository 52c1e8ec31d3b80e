/*
 * Renders one search-result row for an item of the moto type: a picture, a keyword-coloured name,
 * a guide price, and up to three count buttons, each shown only when its count is positive.
 * Tapping the row opens CarDiscoveryDetailActivity. Each button opens its own screen through
 * onViewClicked, which the generated binding wires to the three button ids. bindData must run
 * before any tap, because every handler reads the item kept in data.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.cardiscovery.detail.CarDiscoveryDetailActivity;
import com.melvitra.kcwc.me.sale.SaleListActivity;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.SeekDetailsBean;
import com.melvitra.kcwc.see.orgcar.StoreCarActivity;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SRMotoItemView extends RelativeLayout implements BaseRVAdapter.ItemBinder, BaseRVAdapter.EventCallbackHost {

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.btn_self_sale)
    TextView btnSelfSale;
    @BindView(R.id.btn_dynamic)
    TextView btnDynamic;
    @BindView(R.id.btn_shopcar)
    TextView btnShopcar;

    SeekDetailsBean.DataList data;

    BaseRVAdapter.EventCallback eventCallback;
    @BindColor(R.color.bg_10)
    int c_highLight;

    public SRMotoItemView(Context context) {
        super(context);
        initView();
    }

    public SRMotoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SRMotoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.WHITE);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp15);
        setPadding(padding, 0, padding, padding);
        LayoutInflater.from(getContext()).inflate(R.layout.item_search_result_moto, this);
        // No corner radius is applied afterwards, since ivPic here is a plain ImageView.
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Object data, int position, Object... args) {
        bindData((SeekDetailsBean.DataList) data, position, args);
    }

    public void bindData(final SeekDetailsBean.DataList item, int position, Object... args) {
        this.data = item;
        if (position == 0) {
            divider.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
        }
        // Requests a 210 by 140 resized cover and fits it inside the view without cropping, unlike
        // the square centre-cropped covers of the other rows.
        Glide.with(getContext())
                .load(ImageUrlUtil.getResizedUrl(data.cover, 210, 140))
                .asBitmap()
                .placeholder(R.drawable.img_default_cover)
                .fitCenter()
                .into(ivPic);

        String keyword = "";
        if (!ArrayUtils.isEmpty(args)) {
            keyword = (String) args[0];
        }
        tvTitle.setText(TextUtil.highlightKeywordColor(data.name, keyword, c_highLight));
        // An empty or "0" guide_price shows the fixed no-quote text. Otherwise the value is
        // wrapped with the currency sign and unit; for example, "12.5" becomes "￥12.5元".
        price.setText(TextUtils.isEmpty(data.guide_price) || "0".equals(data.guide_price) ? "暂无报价" : "￥" + data.guide_price + "元");

        // Each of the three buttons follows the same rule. A count above 0 sets text with the
        // count in brackets and shows the button; for example, twitter_num 3 gives "相关动态(3)". A
        // count of 0 or below hides it, so a reused row never keeps an earlier item's button.
        if (data.twitter_num > 0) {
            btnDynamic.setText("相关动态(" + data.twitter_num + ")");
            btnDynamic.setVisibility(VISIBLE);
        } else {
            btnDynamic.setVisibility(GONE);
        }

        if (data.threadGoodsTotal > 0) {
            btnSelfSale.setText("车主自售(" + data.threadGoodsTotal + ")");
            btnSelfSale.setVisibility(VISIBLE);
        } else {
            btnSelfSale.setVisibility(GONE);
        }

        if (data.organizationCarTotal > 0) {
            btnShopcar.setText("店内车(" + data.organizationCarTotal + ")");
            btnShopcar.setVisibility(VISIBLE);
        } else {
            btnShopcar.setVisibility(GONE);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The numeric id is turned into text and sent together with the fixed type "moto".
                CarDiscoveryDetailActivity.start(getContext(),data.id+"","moto");
            }
        });
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    /**
     * Reached through the listeners the generated binding installs. The switch picks the action by
     * button id and reads the field data, so an item must already be bound.
     */
    @OnClick({R.id.btn_dynamic, R.id.btn_self_sale, R.id.btn_shopcar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dynamic:
                Intent intent = new Intent(getContext(), TopicCommonDetailActivity.class);
                // Passes topic_id, not the item id, under the extra key "id".
                intent.putExtra("id", data.topic_id);
                getContext().startActivity(intent);
                break;
            case R.id.btn_self_sale:
                // Builds a map with type "moto" and series_id set to the item id as text, then
                // hands it with SaleListActivity.class to ToastUtil.startActivity.
                Map<String, Serializable> args = new HashMap<>();
                args.put("type", "moto");
                args.put("series_id", data.id + "");
                ToastUtil.startActivity(getContext(), args, SaleListActivity.class);
                break;
            case R.id.btn_shopcar:
                // Passes the item id with the type "moto" plus the literal values 0 and 1 as
                // given.
                StoreCarActivity.startWithCityCondition(getContext(), 0, data.id,
                        "moto", 1);
                break;
        }
    }
}
