/*
 * Renders one discount search result row from a SeekDetailsBean.DataList: a rounded cover image, a
 * title with the search keyword tinted, and the creation time. The adapter calls bind, which casts
 * the data and forwards it to bindData. bindData stores the item, sets the divider, loads the
 * image and installs a click listener that opens the discount detail. Every constructor runs
 * initView, which must inflate the layout before ButterKnife.bind so that the bound fields exist.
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
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.SeekDetailsBean;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.view.OvalImageView;

public class SRDiscountItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
    BaseRVAdapter.EventCallback eventCallback;

    /**
     * Last bound row. The click listener reads it when tapped, so a click always acts on the most
     * recent bindData call.
     */
    SeekDetailsBean.DataList item;

    @BindView(R.id.iv_pic)
    OvalImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.divider)
    View divider;

    @BindDimen(R.dimen.dp4)
    int img_radius;
    @BindColor(R.color.bg_10)
    int c_highLight;
    @BindColor(R.color.text_color68)
    int c_price;
    @BindDimen(R.dimen.sp15)
    int d_price;

    @Override
    public void bind(Object data, int position, Object[] param) {
        // Any type other than SeekDetailsBean.DataList throws ClassCastException. param is
        // forwarded unchanged so its first element can carry the keyword.
        bindData((SeekDetailsBean.DataList) data, position, param);
    }

    public SRDiscountItemView(Context context) {
        super(context);
        initView();
    }

    public SRDiscountItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SRDiscountItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.WHITE);
        int dp_15 = getResources().getDimensionPixelSize(R.dimen.dp15);
        // Padding is 15dp on the left, right and bottom only; the top stays 0.
        setPadding(dp_15, 0, dp_15, dp_15);
        LayoutInflater.from(getContext()).inflate(R.layout.item_search_result_discount,this);
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind because that binding fills in both ivPic and img_radius.
        ivPic.setRadius(img_radius);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    public void bindData(SeekDetailsBean.DataList data, int position, Object... param) {
        this.item=data;
        // Both branches set the visibility, so a view bound again at another position does not
        // keep its earlier state. Only row 0 has no divider.
        if(position==0){
            divider.setVisibility(GONE);
        }else{
            divider.setVisibility(VISIBLE);
        }

        // Asks ImageUrlUtil for a 180x180 variant of the cover and center-crops it.
        // img_default_cover shows until the image loads.
        Glide.with(getContext())
                .load(ImageUrlUtil.getResizedUrl(data.cover,180,180))
                .asBitmap()
                .placeholder(R.drawable.img_default_cover)
                .centerCrop().into(ivPic);
        // When ArrayUtils.isEmpty reports param empty, the keyword is "". Otherwise param[0] must
        // be a String or the cast throws.
        String keyword = ArrayUtils.isEmpty(param)?"":(String)param[0];
        tvTitle.setText(TextUtil.highlightKeywordColor(data.title,keyword,c_highLight));
        tvDesc.setText(item.createTime);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is true only when privilegeType equals "limit_time". A null
                // privilegeType gives false rather than an exception, because equals is called on
                // the literal.
                GotoModuleUtils.openDiscountDetail(getContext(), "limit_time".equals(item.privilegeType), item.id);
            }
        });
    }
}
