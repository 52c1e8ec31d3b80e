/*
 * Shows a shared sale item as a vertical card. bindItem stores the HomeListItem in the item field,
 * loads its cover with Glide, and writes a title of brand plus series and a formatted price. It
 * also sets a tap handler that opens the sale detail. The handler reads the item field at tap
 * time, so it follows whatever the latest bind stored.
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
 * 分享的帖子的 商品
 */
public class PostMiddleSaleView extends LinearLayout implements DynamicItemView {


    @BindView(R.id.iv_pic)
    OvalImageView ivPic;
    @BindView(R.id.tv_title)
    TextView      tvTitle;
    @BindView(R.id.tv_price)
    TextView      tvPrice;
    @BindDimen(R.dimen.dp3)
    int           radius;
    @BindDimen(R.dimen.dp15)
    int           padding;

    HomeListItem item;

    public PostMiddleSaleView(Context context) {
        super(context);
        initView();
    }

    public PostMiddleSaleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public PostMiddleSaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        // Gives the card full parent width and content height when it is added without its own
        // params.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_sale, this);

        ButterKnife.bind(this);

        // Setting a background resource can apply the drawable's padding, so the zero padding is
        // set after it.
        setBackgroundResource(R.drawable.bg_rect_solid_corner_gray2);
        setPadding(0, 0, 0, 0);
    }


    @Override
    public void bind(Object dynamic, int seatNo, Object... payloads) {
        bindItem((IDynamic) dynamic, seatNo, payloads);
    }

    public void bindItem(IDynamic<HomeListItem> homeListItem, int seatNo, Object... payloads) {
        // item is kept in a field because the click handler reads it when tapped; the title below
        // appends series to brand only when series is non-empty.
        item = homeListItem.getDynamic();
        // 图片
        String cover = item.getSourceCover();
        // Loads as a bitmap, center-cropped, showing the default cover while loading and on error.
        Glide.with(getContext()).load(ImageUrlUtil.toFullUrl(cover)).asBitmap().placeholder(R.drawable
                .img_default_cover).centerCrop().error(R.drawable.img_default_cover).into(ivPic);
        // 标题
        tvTitle.setText(item.getAttache().source_info.brand + (TextUtils.isEmpty(item.getAttache
                ().source_info.series) ? "" : item.getAttache().source_info.series));

        // 价格
        String price = item.getAttache().source_info.price;
        // An empty or "0" price shows 面议. Otherwise it gets ￥ in front and 万元 for goods_type 4 or
        // 1, else 元: "12.5" with type 4 gives ￥12.5万元, with type 2 ￥12.5元.
        price = !TextUtils.isEmpty(price) && !"0".equals(price) ? "￥" + price + (item.getAttache().source_info.goods_type == 4 || item
                .getAttache().source_info.goods_type == 1 ? "万元" : "元") : "面议";
        tvPrice.setText(price);

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the stored item's source id and its getAFUrlParam value to the sale
                // detail navigator.
                ModuleNavigator.openSaleDetail(getContext(), item.getSourceIdInt(), item
                        .getAFUrlParam());
            }
        });

    }

    @Override
    public int getLevel() {
        return 2;
    }

    @Override
    public void refresh() {

    }
}
