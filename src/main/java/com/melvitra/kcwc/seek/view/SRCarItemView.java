/*
 * Renders one car entry in the search results list: a cover image, the name with the search
 * keyword highlighted, the car level, the price, and up to three count buttons that open related
 * lists. Each constructor inflates the row layout and binds the annotated fields through
 * ButterKnife. The adapter then calls bind, which forwards to bindData with the row's
 * SeekDetailsBean.DataList and its position. bindData stores the item in data, and both the
 * whole-row click and onViewClicked read that field later, so a click acts on the item from the
 * most recent bind.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.content.Intent;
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

import java.util.HashMap;
import java.util.Map;

public class SRCarItemView extends RelativeLayout
        implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.btn_self_sale)
    TextView btnSelfSale;
    @BindView(R.id.btn_dynamic)
    TextView btnDynamic;
    @BindView(R.id.btn_shopcar)
    TextView btnShopcar;
    @BindView(R.id.divider)
    View divider;
    /**
     * Colour resolved from R.color.bg_10 when the view is bound; it tints each match of the search
     * keyword in the title.
     */
    @BindColor(R.color.bg_10)
    int c_highLight;
    /**
     * 事件回调
     */
    BaseRVAdapter.EventCallback eventCallback;

    /**
     * Item from the latest bindData call. It is null until the first bind, and every click path
     * dereferences it.
     */
    SeekDetailsBean.DataList data;

    public SRCarItemView(Context context) {
        super(context);
        init();
    }

    /**
     * All three constructors end here. The view gets a white background and 15dp padding on the
     * left, right and bottom, with none on top. ButterKnife.bind has to run after inflate, because
     * the required child views do not exist before the layout is inflated into this view.
     */
    private void init() {
        setBackgroundColor(0xffffffff);
        setPadding(
                getResources().getDimensionPixelSize(R.dimen.dp15),
                0,
                getResources().getDimensionPixelSize(R.dimen.dp15),
                getResources().getDimensionPixelSize(R.dimen.dp15)
        );
        LayoutInflater.from(getContext()).inflate(R.layout.item_search_result_car, this);
        ButterKnife.bind(this);
    }

    public void bindData(SeekDetailsBean.DataList dataList, int index, Object... extra) {
        this.data = dataList;
        // The first row hides its divider and every later row shows it. Both branches set
        // visibility explicitly because a recycled view may carry the other state.
        if (index == 0) {
            divider.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
        }

        // Requests a 210x140 resized cover and fits it inside the image view, showing the default
        // cover while it loads.
        Glide.with(getContext()).load(ImageUrlUtil.getResizedUrl(dataList.coverOut, 210, 140))
                .asBitmap().placeholder(R.drawable.img_default_cover).fitCenter().into(ivPic);

        // The first extra argument, when present, is the search keyword. With no extras, an empty
        // keyword is passed to the highlighter.
        String keyword = ArrayUtils.isEmpty(extra) ? "" : (String) extra[0];
        tvTitle.setText(TextUtil.highlightKeywordColor(dataList.name, keyword, c_highLight));
        tvType.setText(dataList.carLevel);
        // A priceShow equal to the no-quote placeholder text is shown unchanged. Any other value
        // gets the unit 元 appended, so "12.5" becomes "12.5元".
        price.setText("暂无报价".equals(dataList.priceShow) ? (dataList.priceShow) : (dataList.priceShow+ "元"));
        // Each count button is shown, with its count in parentheses, only when the count is
        // positive. For example, twitter_num 3 appends "(3)" to the label. A zero or negative
        // count sets the button to GONE, which also resets a recycled row.
        if (dataList.twitter_num > 0) {
            btnDynamic.setText("相关动态" + "(" + dataList.twitter_num + ")");
            btnDynamic.setVisibility(VISIBLE);
        }else{
            btnDynamic.setVisibility(GONE);
        }

        if (dataList.threadGoodsTotal > 0) {
            btnSelfSale.setText("车主自售" + "(" + dataList.threadGoodsTotal + ")");
            btnSelfSale.setVisibility(VISIBLE);

        } else {

            btnSelfSale.setVisibility(GONE);
        }
        if (dataList.organizationCarTotal > 0) {
            btnShopcar.setText("店内车" + "(" + dataList.organizationCarTotal + ")");
            btnShopcar.setVisibility(VISIBLE);
        } else {

            btnShopcar.setVisibility(GONE);
        }
        // A new listener is installed on every bind. It opens the car detail screen with the
        // stored item's id as a string and its vehicle_type.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                CarDiscoveryDetailActivity.start(getContext(), data.id + "",data.vehicle_type);
            }
        });
    }

    /**
     * 构造方法
     *
     * @param context
     * @param attrs
     */
    public SRCarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 构造方法
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public SRCarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Adapter entry point. The item must be a SeekDetailsBean.DataList, or the cast throws a
     * ClassCastException.
     */
    @Override
    public void bind(Object o, int position, Object[] extra) {
        bindData((SeekDetailsBean.DataList) o, position, extra);
    }

    /**
     * 增加事件回调
     *
     * @param host
     */
    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback host) {
        this.eventCallback = host;
    }

    /**
     * The generated binding forwards clicks on the three buttons here. Self-sale opens
     * SaleListActivity with type "car" and series_id set to the item id. The dynamic button opens
     * the topic detail for topic_id, and the shop-car button opens StoreCarActivity.
     */
    @OnClick({R.id.btn_self_sale, R.id.btn_dynamic, R.id.btn_shopcar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_self_sale:

                Map<String, String> params = new HashMap<>();
                params.put("type", "car");
                params.put("series_id", data.id + "");
                ToastUtil.startWithParams(getContext(), params, SaleListActivity.class);
                break;
            case R.id.btn_dynamic:
                Intent intent = new Intent(getContext(), TopicCommonDetailActivity.class);
                intent.putExtra("id", data.topic_id);
                getContext().startActivity(intent);
                break;

            // Example: id 42 with vehicle_type "car" passes 0 and then 42. The same id with
            // vehicle_type "moto" passes 42 and then 0.
            case R.id.btn_shopcar:
                // 摩托车 id 放第一个参数，其他车型放第二个参数
                StoreCarActivity.startWithCityCondition(getContext(),"moto".equals(data.vehicle_type)?data.id:0, !"moto".equals(data.vehicle_type)?data.id:0
                        ,data.vehicle_type, 1);
                break;
        }
    }


}
