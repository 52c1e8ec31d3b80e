/*
 * Renders one coupon entry in the search results: a rounded cover, the title with the search
 * keyword highlighted, and a value line whose amount is coloured and resized. Constructors inflate
 * the layout, bind colours, dimensions and views, and then set the cover's corner radius. The
 * adapter calls bind, and bindData stores the item and fills the views. A click on the row opens
 * the coupon detail with the stored item's id.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.content.Intent;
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
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.mvp.model.SeekDetailsBean;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.view.OvalImageView;

public class SRCouponItemView extends RelativeLayout
        implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
    @BindView(R.id.iv_pic)
    OvalImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.divider)
    View divider;
    /**
     * Highlight colour for the search keyword in the title.
     */
    @BindColor(R.color.bg_10)
    int c_highLight;
    /**
     * c_price and d_price style only the amount part of the value line.
     */
    @BindColor(R.color.text_color68)
    int c_price;
    
    @BindDimen(R.dimen.sp15)
    int d_price;
    /**
     * 4dp in pixels, used as the cover's corner radius.
     */
    @BindDimen(R.dimen.dp4)
    int img_radius;
    /**
     * 事件回调
     */
    BaseRVAdapter.EventCallback eventCallback;

    /**
     * Latest bound item. The row click reads its id, and the value line reads its denomination.
     */
    SeekDetailsBean.DataList data;

    public SRCouponItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setBackgroundColor(0xffffffff);
        // 15dp on the left, right and bottom, with no top padding.
        setPadding(
                getResources().getDimensionPixelSize(R.dimen.dp15),
                0,
                getResources().getDimensionPixelSize(R.dimen.dp15),
                getResources().getDimensionPixelSize(R.dimen.dp15)
        );
        LayoutInflater.from(getContext()).inflate(R.layout.item_search_result_coupon, this);
        ButterKnife.bind(this);
        ivPic.setRadius(img_radius);

    }

    public void bindData(SeekDetailsBean.DataList data, int index, Object... extra) {
        this.data = data;
        // Only the first row hides its divider. Both branches set visibility because views are
        // recycled.
        if (index == 0) {
            divider.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
        }

        // Requests a 180x180 cover and centre-crops it, showing the default cover while it loads.
        Glide.with(getContext()).load(ImageUrlUtil.getResizedUrl(data.cover, 180, 180)).asBitmap()
                .placeholder(R.drawable.img_default_cover).centerCrop()
                .into(ivPic);

        // The first extra argument, when present, is the keyword. With no extras, an empty keyword
        // is passed to the highlighter.
        String keyword = ArrayUtils.isEmpty(extra) ? "" : (String) extra[0];
        tvTitle.setText(TextUtil.highlightKeywordColor(data.title, keyword, c_highLight));
        // Highlights the ￥-prefixed amount inside the full text. For example, denomination 50
        // gives the line "价值￥50", with "￥50" drawn in c_price at size d_price.
        price.setText(TextUtil.highlightKeyword("价值￥"+this.data.denomination , "￥"+this.data.denomination, c_price , d_price));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new  Intent(getContext(),  CouponDetailActivity.class);
                intent.putExtra("id",SRCouponItemView.this.data.id);
                getContext().startActivity(intent);

            }
        });
    }

    /**
     * 构造方法
     *
     * @param context
     * @param attrs
     */
    public SRCouponItemView(Context context, AttributeSet attrs) {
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
    public SRCouponItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void bind(Object o, int position, Object[] extra) {
        // The item must be a SeekDetailsBean.DataList, or the cast throws a ClassCastException.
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


}
